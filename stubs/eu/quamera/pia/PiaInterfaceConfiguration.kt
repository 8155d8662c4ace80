// Stand-in for the PiA payment SDK's PiaInterfaceConfiguration: settings of the payment screens.
package eu.quamera.pia

class PiaInterfaceConfiguration private constructor() {

    /** Whether card scanning with the camera is off on the card form. */
    @Volatile internal var isCardIODisabled = false
        private set

    fun setDisableCardIO(disable: Boolean) {
        isCardIODisabled = disable
    }

    companion object {
        private val instance = PiaInterfaceConfiguration()

        fun getInstance(): PiaInterfaceConfiguration = instance
    }
}
