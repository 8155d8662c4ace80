/*
 * Holds the binding for R.layout.main_order_product_component: one LinearLayout row container and
 * a DefaultMainOrderChooseProductComponentViewModel variable. The container is fixed when the
 * object is built, while the view model is replaced through the abstract setViewModel and read
 * back with getViewModel. The static inflate and bind methods without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms, which call
 * ViewDataBinding.inflateInternal or bind with this layout's id.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.product.DefaultMainOrderChooseProductComponentViewModel;

/**
 * Holds the views of layout main_order_product_component.
 * Every view field is fixed at construction; only the variables change afterwards.
 */
public abstract class MainOrderProductComponentBinding extends ViewDataBinding {
    /**
     * Container for the product rows. Because it is typed as LinearLayout, callers can add or
     * remove child views through it.
     */
    @NonNull
    public final LinearLayout mainProductRowContainer;
    @Bindable
    protected DefaultMainOrderChooseProductComponentViewModel mViewModel;

    /**
     * _localFieldCount goes to the base class, and the container is stored as it is given.
     */
    protected MainOrderProductComponentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout mainProductRowContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainProductRowContainer = mainProductRowContainer;
    }

    /**
     * This is abstract, so the concrete binding decides how the view model is applied.
     */
    public abstract void setViewModel(@Nullable DefaultMainOrderChooseProductComponentViewModel viewModel);

    @Nullable
    public DefaultMainOrderChooseProductComponentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MainOrderProductComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default-component form. attachToRoot decides whether the result is added to root or
        // root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderProductComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainOrderProductComponentBinding>inflateInternal(inflater, R.layout.main_order_product_component, root, attachToRoot, component);
    }

    @NonNull
    public static MainOrderProductComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderProductComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller places the root view.
        return ViewDataBinding.<MainOrderProductComponentBinding>inflateInternal(inflater, R.layout.main_order_product_component, null, false, component);
    }

    @NonNull
    public static MainOrderProductComponentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderProductComponentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (MainOrderProductComponentBinding)bind(component, view, R.layout.main_order_product_component);
    }
}
