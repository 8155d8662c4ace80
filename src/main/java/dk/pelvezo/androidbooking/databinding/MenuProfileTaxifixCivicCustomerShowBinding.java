/*
 * Declares the typed handle for the customer-show layout: public references to its mapped views
 * and the included header binding, plus the bound view model. setViewModel is abstract, so storing
 * and applying the view model is left to a subclass. The static inflate and bind methods create or
 * attach an instance for the menu_profile_taxifix_civic_customer_show layout. The overloads that
 * take no component use DataBindingUtil's default component.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MenuProfileTaxifixCivicCustomerShowBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout civicCustomerExternal;
    @NonNull
    public final android.view.View civicCustomerExternalDivider;
    @NonNull
    public final android.widget.TextView componentExternalIdLabel;
    @NonNull
    public final android.view.View groupListTopDivider;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout menuContentContainer;
    @NonNull
    public final dk.pelvezo.androidbooking.databinding.MenuHeaderNoLabelAutoResizeBinding menuHeaderContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout menuRoot;
    /**
     * Held here so getViewModel can return it. It is null until setViewModel is called.
     */
    @Bindable
    protected dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerShow.MenuTaxifixCivicCustomerShowViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers. The view
     * arguments arrive already cast from the subclass's bindings array.
     */
    protected MenuProfileTaxifixCivicCustomerShowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout civicCustomerExternal
        , android.view.View civicCustomerExternalDivider
        , android.widget.TextView componentExternalIdLabel
        , android.view.View groupListTopDivider
        , androidx.constraintlayout.widget.ConstraintLayout menuContentContainer
        , dk.pelvezo.androidbooking.databinding.MenuHeaderNoLabelAutoResizeBinding menuHeaderContainer
        , androidx.constraintlayout.widget.ConstraintLayout menuRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civicCustomerExternal = civicCustomerExternal;
        this.civicCustomerExternalDivider = civicCustomerExternalDivider;
        this.componentExternalIdLabel = componentExternalIdLabel;
        this.groupListTopDivider = groupListTopDivider;
        this.menuContentContainer = menuContentContainer;
        this.menuHeaderContainer = menuHeaderContainer;
        this.menuRoot = menuRoot;
    }
    public abstract void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerShow.MenuTaxifixCivicCustomerShowViewModel viewModel);
    @Nullable
    public dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerShow.MenuTaxifixCivicCustomerShowViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static MenuProfileTaxifixCivicCustomerShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MenuProfileTaxifixCivicCustomerShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here selects the binding class that is created.
        return ViewDataBinding.<MenuProfileTaxifixCivicCustomerShowBinding>inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_civic_customer_show, root, attachToRoot, component);
    }
    @NonNull
    public static MenuProfileTaxifixCivicCustomerShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MenuProfileTaxifixCivicCustomerShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MenuProfileTaxifixCivicCustomerShowBinding>inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_civic_customer_show, null, false, component);
    }
    @NonNull
    public static MenuProfileTaxifixCivicCustomerShowBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MenuProfileTaxifixCivicCustomerShowBinding bind(@NonNull View view, @Nullable Object component) {
        return (MenuProfileTaxifixCivicCustomerShowBinding)bind(component, view, dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_civic_customer_show);
    }
}
