/*
 * Declares the typed handle for one schedule row of the customer-show list. It holds the
 * organisation-name, start-label and start-content text views, an included common-address binding,
 * and the bound item view model. setViewModel is abstract, so a subclass stores and applies the
 * view model. The static inflate and bind methods create or attach an instance for the
 * menu_profile_taxifix_civic_customer_show_schedule_list_item layout, using DataBindingUtil's
 * default component when none is given.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MenuProfileTaxifixCivicCustomerShowScheduleListItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView civicOrganisationName;
    /**
     * The address section is a nested binding object, so its views and variables are reached
     * through that binding's own members.
     */
    @NonNull
    public final dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBinding civicScheduleAddress;
    @NonNull
    public final android.widget.TextView componentStartContent;
    @NonNull
    public final android.widget.TextView componentStartLabel;
    /**
     * Returned by getViewModel. It is null until a view model is set.
     */
    @Bindable
    protected dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerShow.MenuTaxifixCivicCustomerShowScheduleItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers. The views arrive
     * already cast from its bindings array.
     */
    protected MenuProfileTaxifixCivicCustomerShowScheduleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView civicOrganisationName
        , dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBinding civicScheduleAddress
        , android.widget.TextView componentStartContent
        , android.widget.TextView componentStartLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civicOrganisationName = civicOrganisationName;
        this.civicScheduleAddress = civicScheduleAddress;
        this.componentStartContent = componentStartContent;
        this.componentStartLabel = componentStartLabel;
    }
    public abstract void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerShow.MenuTaxifixCivicCustomerShowScheduleItemViewModel viewModel);
    @Nullable
    public dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerShow.MenuTaxifixCivicCustomerShowScheduleItemViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static MenuProfileTaxifixCivicCustomerShowScheduleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MenuProfileTaxifixCivicCustomerShowScheduleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here selects the binding class that inflateInternal creates.
        return ViewDataBinding.<MenuProfileTaxifixCivicCustomerShowScheduleListItemBinding>inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_civic_customer_show_schedule_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static MenuProfileTaxifixCivicCustomerShowScheduleListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MenuProfileTaxifixCivicCustomerShowScheduleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MenuProfileTaxifixCivicCustomerShowScheduleListItemBinding>inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_civic_customer_show_schedule_list_item, null, false, component);
    }
    @NonNull
    public static MenuProfileTaxifixCivicCustomerShowScheduleListItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MenuProfileTaxifixCivicCustomerShowScheduleListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (MenuProfileTaxifixCivicCustomerShowScheduleListItemBinding)bind(component, view, dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_civic_customer_show_schedule_list_item);
    }
}
