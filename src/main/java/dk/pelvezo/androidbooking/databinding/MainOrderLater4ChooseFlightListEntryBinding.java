/*
 * Provides an abstract data-binding holder for the main_order_later_4_choose_flight_list_entry
 * layout, which has two text views for a flight and a time. It stores the current
 * MainOrderLater4ChooseFlightListItemViewModel for a concrete subclass to bind through
 * setViewModel. All inflate and bind factories resolve through
 * R.layout.main_order_later_4_choose_flight_list_entry, and the short overloads supply
 * DataBindingUtil's default component.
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
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater4ChooseFlightListItemViewModel;

/**
 * Holds the views of layout main_order_later_4_choose_flight_list_entry.
 * Every view field is fixed at construction; only the variables change afterwards.
 */
public abstract class MainOrderLater4ChooseFlightListEntryBinding extends ViewDataBinding {
    /**
     * The flight and time texts are public and final, so callers reach them directly and each
     * refers to one view for the binding's lifetime.
     */
    @NonNull
    public final TextView flightPlansEntryTextFlight;
    @NonNull
    public final TextView flightPlansEntryTextTime;
    /**
     * Set by the subclass's setViewModel and returned by getViewModel; null until assigned.
     */
    @Bindable
    protected MainOrderLater4ChooseFlightListItemViewModel mViewModel;

    /**
     * The flight view comes before the time view; both are TextView, so swapping them still
     * compiles but fills the wrong fields.
     */
    protected MainOrderLater4ChooseFlightListEntryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView flightPlansEntryTextFlight, TextView flightPlansEntryTextTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flightPlansEntryTextFlight = flightPlansEntryTextFlight;
        this.flightPlansEntryTextTime = flightPlansEntryTextTime;
    }

    public abstract void setViewModel(@Nullable MainOrderLater4ChooseFlightListItemViewModel viewModel);

    @Nullable
    public MainOrderLater4ChooseFlightListItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MainOrderLater4ChooseFlightListEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; the optional root is used as the parent and
        // attached only if attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderLater4ChooseFlightListEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainOrderLater4ChooseFlightListEntryBinding>inflateInternal(inflater, R.layout.main_order_later_4_choose_flight_list_entry, root, attachToRoot, component);
    }

    @NonNull
    public static MainOrderLater4ChooseFlightListEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderLater4ChooseFlightListEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view is returned unattached and without container layout
        // parameters.
        return ViewDataBinding.<MainOrderLater4ChooseFlightListEntryBinding>inflateInternal(inflater, R.layout.main_order_later_4_choose_flight_list_entry, null, false, component);
    }

    @NonNull
    public static MainOrderLater4ChooseFlightListEntryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderLater4ChooseFlightListEntryBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding tagged on an existing view of this layout, or creates one, cast to
        // this type.
        return (MainOrderLater4ChooseFlightListEntryBinding)bind(component, view, R.layout.main_order_later_4_choose_flight_list_entry);
    }
}
