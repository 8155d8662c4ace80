/*
 * Defines the actions the civic customer list reports: associating an account by Otc, or showing
 * one customer, whose string form is only the customer name.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerList

import dk.pelvezo.androidbooking.managers.profileCivic.model.customer.CivicCustomer

sealed class MenuTaxifixCivicCustomerListActions {

    data object AssociateAccountByOtc : MenuTaxifixCivicCustomerListActions()

    data class Show(val customer: CivicCustomer) : MenuTaxifixCivicCustomerListActions() {
        override fun toString() = "Show: ${customer.customerName}"
    }

}
