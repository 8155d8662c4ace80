/*
 * Builds the screen model for one civic customer: a header titled with the customer name, an
 * optional external-id label, and one flat list of schedule rows covering all the customer's
 * organisations. The init block runs updateContent once, which stores the customer, sets the
 * header title and replaces scheduleItems through updateAll. The header's empty title therefore
 * lasts only until that call.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerShow

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.extensions.emptyToNull
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.updateAll
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel
import dk.pelvezo.androidbooking.managers.profileCivic.model.customer.CivicCustomer

import kotlinx.collections.immutable.toPersistentList

import me.tatarka.bindingcollectionadapter2.ItemBinding

class MenuTaxifixCivicCustomerShowViewModel(
    val app: ViewModelComponent,
    customer: CivicCustomer,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit
) : ViewModel() {

    var customer: CivicCustomer = customer
        private set

    val header = MenuHeaderViewModel(
        title = "",
        onClickCommonButtonAction = onClickCommonButtonAction
    )

    /**
     * Computed once from the constructor's customer and not touched by updateContent; when
     * emptyToNull yields null the field holds null, otherwise the id is formatted into the string
     * resource.
     */
    val externalId = customer.customerExternalId
        .emptyToNull()
        ?.let { R.string.MenuTaxifixCivic_CustomerSchedule_customerExternalId.resToString(it) }
        .let {
            ObservableField(it)
        }

    val scheduleItems: ObservableList<MenuTaxifixCivicCustomerShowScheduleItemViewModel> = ObservableArrayList()

    // 6 is the data binding variable id of the list item layout
    val scheduleItemBinding = ItemBinding.of<MenuTaxifixCivicCustomerShowScheduleItemViewModel>(6, R.layout.menu_profile_taxifix_civic_customer_show_schedule_list_item)

    init {
        updateContent(customer)
    }

    private fun updateContent(customer: CivicCustomer) {
        this.customer = customer

        header.updateTitle(customer.customerName)

        // Only the first schedule of each organisation carries its name, so the name shows once
        // per group. Organisation A with schedules s1 and s2, then B with s3, gives rows named A,
        // null, B in that order. An organisation with no schedules adds no rows.
        customer.organisations.map { organisation ->
            organisation.schedules.mapIndexed { index, schedule ->
                MenuTaxifixCivicCustomerShowScheduleItemViewModel(
                    app,
                    organisationName = if (index == 0) organisation.organisationName else null,
                    schedule = schedule
                )
            }.toPersistentList()
        }.flatten().let { list ->
            scheduleItems.updateAll(list)
        }
    }

}
