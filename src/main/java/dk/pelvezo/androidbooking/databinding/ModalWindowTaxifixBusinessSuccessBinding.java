/*
 * Base type for a success window's binding, carrying only a view model and no public views.
 * Inflation and attach factories all resolve to one layout id. The component-free ones fetch the
 * default component and delegate to the deprecated ones. The subclass below keeps its own private
 * view references and implements setViewModel.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxifixBusiness.ModalTaxifixBusinessSuccessViewModel;

/**
 * Holds the views of layout modal_window_taxifix_business_success.
 * The layout has no view fields; only the variables change after construction.
 */
public abstract class ModalWindowTaxifixBusinessSuccessBinding extends ViewDataBinding {
    /**
     * Read by getViewModel and by the subclass when it binds or handles a click. Null until
     * setViewModel stores a value.
     */
    @Bindable
    protected ModalTaxifixBusinessSuccessViewModel mViewModel;

    /**
     * Takes no view arguments because nothing in the layout is exposed by id.
     */
    protected ModalWindowTaxifixBusinessSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * In the subclass, this also marks bindings dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable ModalTaxifixBusinessSuccessViewModel viewModel);

    @Nullable
    public ModalTaxifixBusinessSuccessViewModel getViewModel() {
        // Returns the stored model without checking it. Null before the first setViewModel.
        return mViewModel;
    }

    @NonNull
    public static ModalWindowTaxifixBusinessSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Example: passing a parent and false gives an unattached view with layout params built
        // for that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModalWindowTaxifixBusinessSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Builds the view tree and the matching binding type in one call.
        return ViewDataBinding.<ModalWindowTaxifixBusinessSuccessBinding>inflateInternal(inflater, R.layout.modal_window_taxifix_business_success, root, attachToRoot, component);
    }

    @NonNull
    public static ModalWindowTaxifixBusinessSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false).
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModalWindowTaxifixBusinessSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ModalWindowTaxifixBusinessSuccessBinding>inflateInternal(inflater, R.layout.modal_window_taxifix_business_success, null, false, component);
    }

    @NonNull
    public static ModalWindowTaxifixBusinessSuccessBinding bind(@NonNull View view) {
        // Wraps an existing root of this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModalWindowTaxifixBusinessSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup uses this layout's id, so the view must come from that layout.
        return (ModalWindowTaxifixBusinessSuccessBinding)bind(component, view, R.layout.modal_window_taxifix_business_success);
    }
}
