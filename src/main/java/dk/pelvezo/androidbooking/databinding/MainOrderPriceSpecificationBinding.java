/*
 * Provides the binding type for R.layout.main_order_price_specification, which has no view fields
 * and only a MainOrderPriceSpecificationViewModel variable. The inflate and bind forms without a
 * component fill in DataBindingUtil.getDefaultComponent() and pass on to the forms that take one.
 * Those forms call ViewDataBinding.inflateInternal or bind with this layout's id.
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
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderPriceSpecificationViewModel;

/**
 * Holds the views of layout main_order_price_specification.
 * The layout has no view fields; only the variables change after construction.
 */
public abstract class MainOrderPriceSpecificationBinding extends ViewDataBinding {
    @Bindable
    protected MainOrderPriceSpecificationViewModel mViewModel;

    /**
     * Only the base class state is set up here, and _localFieldCount sets how many observed fields
     * it tracks.
     */
    protected MainOrderPriceSpecificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * This is abstract, so each concrete binding decides how a new view model reaches the layout.
     */
    public abstract void setViewModel(@Nullable MainOrderPriceSpecificationViewModel viewModel);

    @Nullable
    public MainOrderPriceSpecificationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MainOrderPriceSpecificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot set to true the result is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderPriceSpecificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainOrderPriceSpecificationBinding>inflateInternal(inflater, R.layout.main_order_price_specification, root, attachToRoot, component);
    }

    @NonNull
    public static MainOrderPriceSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderPriceSpecificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This inflates detached with no parent, so the caller places the returned root view.
        return ViewDataBinding.<MainOrderPriceSpecificationBinding>inflateInternal(inflater, R.layout.main_order_price_specification, null, false, component);
    }

    @NonNull
    public static MainOrderPriceSpecificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderPriceSpecificationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from this layout.
        return (MainOrderPriceSpecificationBinding)bind(component, view, R.layout.main_order_price_specification);
    }
}
