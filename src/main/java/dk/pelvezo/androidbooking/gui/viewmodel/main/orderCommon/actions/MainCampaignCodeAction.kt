/*
 * Models campaign code actions: a text change, confirmation with Enter and removal. Each action
 * prints as its name plus its code.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.actions

sealed class MainCampaignCodeAction {
    /**
     * Only Changed allows a null code, and it is the one action isLoggable rejects.
     */
    data class Changed(val code: String?):MainCampaignCodeAction(){
        override fun toString(): String {
            return "Changed $code"
        }
    }
    data class UpdatedWithEnter(val code:String):MainCampaignCodeAction(){
        override fun toString(): String {
            return "UpdatedWithEnter $code"
        }
    }
    data object Removed:MainCampaignCodeAction(){
        override fun toString(): String {
            return "Removed"
        }
    }

    fun isLoggable():Boolean = this !is Changed
}
