/*
 * Provides an abstract data-binding holder for the main_order_common_info layout. It keeps the
 * detail and label text views and the current MainOrderCommonInfoViewModel, and offers static
 * inflate and bind factories. Each factory ends in the ViewDataBinding inflateInternal or bind
 * call with R.layout.main_order_common_info, which yields the concrete subclass that implements
 * setViewModel. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel;

/**
 * Holds the views of layout main_order_common_info.
 * Every view field is fixed at construction; only the variables change afterwards.
 */
public abstract class MainOrderCommonInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView componentInfoDetails;
    @NonNull
    public final TextView componentInfoLabel;
    /**
     * Only the concrete subclass's setViewModel writes this field, so getViewModel returns null
     * until that call.
     */
    @Bindable
    protected MainOrderCommonInfoViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The two views come
     * from the inflated layout and are stored as given.
     */
    protected MainOrderCommonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView componentInfoDetails, TextView componentInfoLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.componentInfoDetails = componentInfoDetails;
        this.componentInfoLabel = componentInfoLabel;
    }

    public abstract void setViewModel(@Nullable MainOrderCommonInfoViewModel viewModel);

    @Nullable
    public MainOrderCommonInfoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MainOrderCommonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root only supplies layout parameters, and the caller must
        // add the returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderCommonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainOrderCommonInfoBinding>inflateInternal(inflater, R.layout.main_order_common_info, root, attachToRoot, component);
    }

    @NonNull
    public static MainOrderCommonInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderCommonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root view gets no layout
        // parameters from a container.
        return ViewDataBinding.<MainOrderCommonInfoBinding>inflateInternal(inflater, R.layout.main_order_common_info, null, false, component);
    }

    @NonNull
    public static MainOrderCommonInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderCommonInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses a binding already attached to the view or creates one for this layout id; the
        // cast narrows the general ViewDataBinding result to this type.
        return (MainOrderCommonInfoBinding)bind(component, view, R.layout.main_order_common_info);
    }
}
