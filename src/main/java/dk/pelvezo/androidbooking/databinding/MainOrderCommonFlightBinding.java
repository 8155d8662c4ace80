/*
 * Connects the main_order_common_flight layout to a MainOrderCommonFlightViewModel and exposes an
 * image view and two text views, all fixed in the constructor. Changes after construction go
 * through the abstract setViewModel, which replaces the one bindable variable. The inflate
 * factories build a new tree through ViewDataBinding.inflateInternal, and the bind factories wrap
 * an existing one. The overloads without a component argument delegate with
 * DataBindingUtil.getDefaultComponent().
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
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonFlightViewModel;

/**
 * Holds the views of layout main_order_common_flight.
 * Every view field is fixed at construction; only the variables change afterwards.
 */
public abstract class MainOrderCommonFlightBinding extends ViewDataBinding {
    /**
     * Image view of the flight row; its reference stays the same for the binding's life.
     */
    @NonNull
    public final ImageView mainOrderFlightIcon;
    /**
     * Label text view, separate from the mainOrderMainFlight1 text view.
     */
    @NonNull
    public final TextView mainOrderFlightLabel;
    /**
     * Second text view; both text views share a type, so only the name distinguishes them.
     */
    @NonNull
    public final TextView mainOrderMainFlight1;
    @Bindable
    protected MainOrderCommonFlightViewModel mViewModel;

    /**
     * Arguments are stored in order, so swapping the two TextView arguments would compile but
     * would store each view in the wrong field.
     */
    protected MainOrderCommonFlightBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView mainOrderFlightIcon, TextView mainOrderFlightLabel, TextView mainOrderMainFlight1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainOrderFlightIcon = mainOrderFlightIcon;
        this.mainOrderFlightLabel = mainOrderFlightLabel;
        this.mainOrderMainFlight1 = mainOrderMainFlight1;
    }

    public abstract void setViewModel(@Nullable MainOrderCommonFlightViewModel viewModel);

    @Nullable
    public MainOrderCommonFlightViewModel getViewModel() {
        // Returns the stored model directly; it can be null.
        return mViewModel;
    }

    @NonNull
    public static MainOrderCommonFlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false only takes layout parameters from a
        // non-null root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderCommonFlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.main_order_common_flight with the caller's component in place of the
        // default.
        return ViewDataBinding.<MainOrderCommonFlightBinding>inflateInternal(inflater, R.layout.main_order_common_flight, root, attachToRoot, component);
    }

    @NonNull
    public static MainOrderCommonFlightBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderCommonFlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The same as the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<MainOrderCommonFlightBinding>inflateInternal(inflater, R.layout.main_order_common_flight, null, false, component);
    }

    @NonNull
    public static MainOrderCommonFlightBinding bind(@NonNull View view) {
        // Binds a tree that is already inflated from main_order_common_flight.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderCommonFlightBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on view being the root of a main_order_common_flight layout.
        return (MainOrderCommonFlightBinding)bind(component, view, R.layout.main_order_common_flight);
    }
}
