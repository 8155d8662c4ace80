/*
 * Holds the binding for R.layout.main_order_start_internet_not_available: an icon, a text view and
 * a MainOrderStartViewModel variable. The two views are fixed when the object is built, while the
 * view model is replaced through the abstract setViewModel and read through getViewModel. The
 * inflate and bind forms without a component fill in DataBindingUtil.getDefaultComponent() and
 * hand off to the deprecated forms taking one. Those forms call ViewDataBinding.inflateInternal or
 * bind with this layout's id.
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
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderStart.MainOrderStartViewModel;

/**
 * Holds the views of layout main_order_start_internet_not_available.
 * Every view field is fixed at construction; only the variables change afterwards.
 */
public abstract class MainOrderStartInternetNotAvailableBinding extends ViewDataBinding {
    /**
     * The icon's image can be changed through this reference.
     */
    @NonNull
    public final ImageView mainOrderStartInternetNotAvailableIcon;
    /**
     * The text's content can be changed through this reference.
     */
    @NonNull
    public final TextView mainOrderStartInternetNotAvailableText;
    @Bindable
    protected MainOrderStartViewModel mViewModel;

    /**
     * The icon and text are stored in the order passed, and _localFieldCount sets how many
     * observed fields the base class tracks.
     */
    protected MainOrderStartInternetNotAvailableBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView mainOrderStartInternetNotAvailableIcon, TextView mainOrderStartInternetNotAvailableText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainOrderStartInternetNotAvailableIcon = mainOrderStartInternetNotAvailableIcon;
        this.mainOrderStartInternetNotAvailableText = mainOrderStartInternetNotAvailableText;
    }

    /**
     * This is abstract, so the concrete binding decides how a new view model is applied to the
     * icon and text.
     */
    public abstract void setViewModel(@Nullable MainOrderStartViewModel viewModel);

    @Nullable
    public MainOrderStartViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MainOrderStartInternetNotAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot set to true the result is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderStartInternetNotAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainOrderStartInternetNotAvailableBinding>inflateInternal(inflater, R.layout.main_order_start_internet_not_available, root, attachToRoot, component);
    }

    @NonNull
    public static MainOrderStartInternetNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderStartInternetNotAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This inflates with no parent and does not attach, so the caller must place the root
        // view.
        return ViewDataBinding.<MainOrderStartInternetNotAvailableBinding>inflateInternal(inflater, R.layout.main_order_start_internet_not_available, null, false, component);
    }

    @NonNull
    public static MainOrderStartInternetNotAvailableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderStartInternetNotAvailableBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from this layout.
        return (MainOrderStartInternetNotAvailableBinding)bind(component, view, R.layout.main_order_start_internet_not_available);
    }
}
