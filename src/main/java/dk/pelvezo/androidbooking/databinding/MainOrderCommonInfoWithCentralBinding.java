/*
 * Provides an abstract data-binding holder for the main_order_common_info_with_central layout,
 * pairing two text views with an image view. It stores the current
 * MainOrderCommonInfoWithCentralIconViewModel, which a concrete subclass sets and binds. Both the
 * inflate and the bind factories resolve through R.layout.main_order_common_info_with_central, and
 * the overloads lacking a component pass the default one from DataBindingUtil.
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
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoWithCentralIconViewModel;

/**
 * Holds the views of layout main_order_common_info_with_central.
 * Every view field is fixed at construction; only the variables change afterwards.
 */
public abstract class MainOrderCommonInfoWithCentralBinding extends ViewDataBinding {
    @NonNull
    public final TextView componentInfoDetails;
    @NonNull
    public final ImageView componentInfoIcon;
    @NonNull
    public final TextView componentInfoLabel;
    /**
     * Holds the last model given to the subclass's setViewModel, and is null before that.
     */
    @Bindable
    protected MainOrderCommonInfoWithCentralIconViewModel mViewModel;

    /**
     * The arguments arrive in alphabetical order of the view ids, details, icon and label, so
     * callers must keep that order or the wrong views land in the fields.
     */
    protected MainOrderCommonInfoWithCentralBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView componentInfoDetails, ImageView componentInfoIcon, TextView componentInfoLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.componentInfoDetails = componentInfoDetails;
        this.componentInfoIcon = componentInfoIcon;
        this.componentInfoLabel = componentInfoLabel;
    }

    public abstract void setViewModel(@Nullable MainOrderCommonInfoWithCentralIconViewModel viewModel);

    @Nullable
    public MainOrderCommonInfoWithCentralIconViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MainOrderCommonInfoWithCentralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, which is marked deprecated, with the default
        // component, so both paths inflate the same layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderCommonInfoWithCentralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainOrderCommonInfoWithCentralBinding>inflateInternal(inflater, R.layout.main_order_common_info_with_central, root, attachToRoot, component);
    }

    @NonNull
    public static MainOrderCommonInfoWithCentralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderCommonInfoWithCentralBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the caller places the returned root view and
        // its layout parameters are not taken from any container.
        return ViewDataBinding.<MainOrderCommonInfoWithCentralBinding>inflateInternal(inflater, R.layout.main_order_common_info_with_central, null, false, component);
    }

    @NonNull
    public static MainOrderCommonInfoWithCentralBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderCommonInfoWithCentralBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for an existing view of this layout; the cast turns the
        // base-class result into this type.
        return (MainOrderCommonInfoWithCentralBinding)bind(component, view, R.layout.main_order_common_info_with_central);
    }
}
