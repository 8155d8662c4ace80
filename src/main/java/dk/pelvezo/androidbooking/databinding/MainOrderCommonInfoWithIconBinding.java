/*
 * Provides an abstract data-binding holder for the main_order_common_info_with_icon layout, with a
 * details text, an icon image and a label text. The current MainOrderCommonInfoWithIconViewModel
 * is kept for getViewModel and applied by a concrete subclass through setViewModel. Every static
 * factory passes R.layout.main_order_common_info_with_icon to ViewDataBinding, and the short
 * overloads supply DataBindingUtil's default component.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoWithIconViewModel;

/**
 * Holds the views of layout main_order_common_info_with_icon.
 * Every view field is fixed at construction; only the variables change afterwards.
 */
public abstract class MainOrderCommonInfoWithIconBinding extends ViewDataBinding {
    @NonNull
    public final TextView componentInfoDetails;
    @NonNull
    public final ImageView componentInfoIcon;
    @NonNull
    public final TextView componentInfoLabel;
    /**
     * Set only by the subclass's setViewModel; getViewModel returns it, or null before the first
     * call.
     */
    @Bindable
    protected MainOrderCommonInfoWithIconViewModel mViewModel;

    /**
     * The views are passed in the order details, icon, label; a different argument order would
     * store views in the wrong fields.
     */
    protected MainOrderCommonInfoWithIconBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView componentInfoDetails, ImageView componentInfoIcon, TextView componentInfoLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.componentInfoDetails = componentInfoDetails;
        this.componentInfoIcon = componentInfoIcon;
        this.componentInfoLabel = componentInfoLabel;
    }

    public abstract void setViewModel(@Nullable MainOrderCommonInfoWithIconViewModel viewModel);

    @Nullable
    public MainOrderCommonInfoWithIconViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MainOrderCommonInfoWithIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root is handed on to the layout inflater. When attachToRoot is true the new views
        // are added to it; otherwise it only shapes the layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderCommonInfoWithIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainOrderCommonInfoWithIconBinding>inflateInternal(inflater, R.layout.main_order_common_info_with_icon, root, attachToRoot, component);
    }

    @NonNull
    public static MainOrderCommonInfoWithIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderCommonInfoWithIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent container, so the caller must attach the returned root view.
        return ViewDataBinding.<MainOrderCommonInfoWithIconBinding>inflateInternal(inflater, R.layout.main_order_common_info_with_icon, null, false, component);
    }

    @NonNull
    public static MainOrderCommonInfoWithIconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderCommonInfoWithIconBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout, returning the existing binding if one is
        // tagged on it.
        return (MainOrderCommonInfoWithIconBinding)bind(component, view, R.layout.main_order_common_info_with_icon);
    }
}
