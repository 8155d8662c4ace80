/*
 * Connects the main_active_trips layout to a MainActiveTripsViewModel. The static inflate and bind
 * factories build an instance whose one view reference, orderStartCard, is set once in the
 * constructor, while the view model can be swapped later through setViewModel. Every factory ends
 * in one of two ViewDataBinding entry points: inflateInternal creates new views and bind wraps
 * views that already exist. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() instead.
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
import dk.pelvezo.androidbooking.androidviews.RoundedView;
import dk.pelvezo.androidbooking.gui.viewmodel.main.activeTrips.MainActiveTripsViewModel;

/**
 * Holds the views of layout main_active_trips.
 * Every view field is fixed at construction; only the variables change afterwards.
 */
public abstract class MainActiveTripsBinding extends ViewDataBinding {
    /**
     * Set only in the constructor, so changing the view model never replaces this view.
     */
    @NonNull
    public final RoundedView orderStartCard;
    @Bindable
    protected MainActiveTripsViewModel mViewModel;

    protected MainActiveTripsBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedView orderStartCard) {
        // The base class uses _localFieldCount to size its table of observed local fields, so the
        // value is passed on unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.orderStartCard = orderStartCard;
    }

    public abstract void setViewModel(@Nullable MainActiveTripsViewModel viewModel);

    @Nullable
    public MainActiveTripsViewModel getViewModel() {
        // Returns the field as it is, with no check, so callers must handle null.
        return mViewModel;
    }

    @NonNull
    public static MainActiveTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root. With false, a non-null root
        // only supplies layout parameters for the new root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainActiveTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // R.layout.main_active_trips fixes which layout is inflated; component replaces the
        // default binding component.
        return ViewDataBinding.<MainActiveTripsBinding>inflateInternal(inflater, R.layout.main_active_trips, root, attachToRoot, component);
    }

    @NonNull
    public static MainActiveTripsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the new root view gets no layout parameters until something adds
        // it to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainActiveTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Behaves like the four-argument form called with root null and attachToRoot false.
        return ViewDataBinding.<MainActiveTripsBinding>inflateInternal(inflater, R.layout.main_active_trips, null, false, component);
    }

    @NonNull
    public static MainActiveTripsBinding bind(@NonNull View view) {
        // For a view tree already inflated from main_active_trips, such as one passed to
        // setContentView.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainActiveTripsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of a main_active_trips layout, because the layout
        // id picks which binding class is built.
        return (MainActiveTripsBinding)bind(component, view, R.layout.main_active_trips);
    }
}
