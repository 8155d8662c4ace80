/*
 * Provides an abstract data-binding holder for the main_order_later_4_choose_flight layout. It has
 * no public view fields, so only the MainOrderLater4ChooseFlightViewModel is exposed, and the
 * concrete binding keeps its own private view references. The static factories inflate or bind
 * R.layout.main_order_later_4_choose_flight, with the short overloads using DataBindingUtil's
 * default component.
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
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater4ChooseFlightViewModel;

/**
 * Holds the views of layout main_order_later_4_choose_flight.
 * The layout has no view fields; only the variables change after construction.
 */
public abstract class MainOrderLater4ChooseFlightBinding extends ViewDataBinding {
    /**
     * Written by the concrete setViewModel, which also marks the view model bit dirty; it is null
     * before the first call.
     */
    @Bindable
    protected MainOrderLater4ChooseFlightViewModel mViewModel;

    /**
     * Only the root and slot count are passed; no views are handed to this class, so all view
     * access stays in the subclass.
     */
    protected MainOrderLater4ChooseFlightBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable MainOrderLater4ChooseFlightViewModel viewModel);

    @Nullable
    public MainOrderLater4ChooseFlightViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MainOrderLater4ChooseFlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload with the default component; attachToRoot decides
        // whether the views are added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderLater4ChooseFlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainOrderLater4ChooseFlightBinding>inflateInternal(inflater, R.layout.main_order_later_4_choose_flight, root, attachToRoot, component);
    }

    @NonNull
    public static MainOrderLater4ChooseFlightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderLater4ChooseFlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent container, so the returned root view is not attached anywhere.
        return ViewDataBinding.<MainOrderLater4ChooseFlightBinding>inflateInternal(inflater, R.layout.main_order_later_4_choose_flight, null, false, component);
    }

    @NonNull
    public static MainOrderLater4ChooseFlightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderLater4ChooseFlightBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view of this layout and casts it to this type.
        return (MainOrderLater4ChooseFlightBinding)bind(component, view, R.layout.main_order_later_4_choose_flight);
    }
}
