/*
 * Holds the binding for R.layout.main_order_product_component_list: a RecyclerView for the product
 * list and a MainOrderProductListViewModel variable. The RecyclerView is fixed at construction,
 * while the view model is set through the abstract setViewModel and read back by getViewModel. The
 * static factories without a component fill in DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated forms, which inflate or bind with this layout's id.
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
import androidx.recyclerview.widget.RecyclerView;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.product.MainOrderProductListViewModel;

/**
 * Holds the views of layout main_order_product_component_list.
 * Every view field is fixed at construction; only the variables change afterwards.
 */
public abstract class MainOrderProductComponentListBinding extends ViewDataBinding {
    /**
     * It is typed as RecyclerView, so callers can set its adapter and other list settings through
     * this field.
     */
    @NonNull
    public final RecyclerView mainProductList;
    @Bindable
    protected MainOrderProductListViewModel mViewModel;

    /**
     * The RecyclerView is stored as it is passed, and _localFieldCount sets how many observed
     * fields the base class tracks.
     */
    protected MainOrderProductComponentListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView mainProductList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainProductList = mainProductList;
    }

    /**
     * This is abstract, so the concrete binding decides how the view model reaches the list.
     */
    public abstract void setViewModel(@Nullable MainOrderProductListViewModel viewModel);

    @Nullable
    public MainOrderProductListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MainOrderProductComponentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot set to true adds the result to root. With false, root is used only for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderProductComponentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainOrderProductComponentListBinding>inflateInternal(inflater, R.layout.main_order_product_component_list, root, attachToRoot, component);
    }

    @NonNull
    public static MainOrderProductComponentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderProductComponentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent or attaching, so the caller places the returned root view.
        return ViewDataBinding.<MainOrderProductComponentListBinding>inflateInternal(inflater, R.layout.main_order_product_component_list, null, false, component);
    }

    @NonNull
    public static MainOrderProductComponentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderProductComponentListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from this layout.
        return (MainOrderProductComponentListBinding)bind(component, view, R.layout.main_order_product_component_list);
    }
}
