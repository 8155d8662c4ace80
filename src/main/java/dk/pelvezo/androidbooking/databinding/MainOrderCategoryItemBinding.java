/*
 * Declares the binding for the main_order_category_item layout, which holds a
 * MainOrderCategoryItemViewModel that each subclass applies in setViewModel. Every inflate
 * overload funnels into ViewDataBinding's inflateInternal and every bind overload into its bind,
 * using that layout id. Overloads without a component argument supply DataBindingUtil's default
 * component.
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
import dk.pelvezo.androidbooking.gui.viewmodel.main.productExtras.MainOrderCategoryItemViewModel;

public abstract class MainOrderCategoryItemBinding extends ViewDataBinding {
    @Bindable
    protected MainOrderCategoryItemViewModel mViewModel;

    protected MainOrderCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable MainOrderCategoryItemViewModel viewModel);

    @Nullable
    public MainOrderCategoryItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MainOrderCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root with attachToRoot false lets the layout take root's layout params without
        // being added to it, while true also adds the inflated view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainOrderCategoryItemBinding>inflateInternal(inflater,
                R.layout.main_order_category_item, root, attachToRoot, component);
    }

    @NonNull
    public static MainOrderCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // No parent is given, so the inflated view stays detached and gets no layout params from a
        // parent.
        return ViewDataBinding.<MainOrderCategoryItemBinding>inflateInternal(inflater,
                R.layout.main_order_category_item, null, false, component);
    }

    public static MainOrderCategoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainOrderCategoryItemBinding bind(@NonNull View view,
                                                    @Nullable Object component) {
        // The cast relies on view being the root of a main_order_category_item layout. The layout
        // id tells bind which binding to build.
        return (MainOrderCategoryItemBinding)bind(component, view, R.layout.main_order_category_item);
    }
}
