/*
 * Adds the BookingApplication and redeclares headerProvider as var, so holders of this component
 * can replace it.
 */
package dk.pelvezo.androidbooking.application.injection

import dk.pelvezo.androidbooking.application.BookingApplication
import dk.pelvezo.androidbooking.server.webOttInvocation.header.HeaderProvider

interface AppRootLegacyComponentBase: AppRootComponentBase {
    val application: BookingApplication
    override var headerProvider: HeaderProvider
}
