/*
 * Contract for supplying the Bnr request headers, where the nullable getters mark headers that may
 * be absent.
 */
package dk.pelvezo.androidbooking.server.webOttInvocation.header

interface HeaderProvider {

    fun getBnrAppVersion(): Header

    fun getBnrUserPhone(): Header?

    fun getBnrUuid(): Header?

    fun getBnrDeviceInfo(): Header

    fun getBnrDeviceAttestToken(): Header?

    fun getBnrDeviceId(): Header

}
