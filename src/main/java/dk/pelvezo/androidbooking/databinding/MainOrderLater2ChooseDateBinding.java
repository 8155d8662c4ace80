/*
 * Provides an abstract data-binding holder for the main_order_later_2_choose_date layout. It
 * exposes a button, a date and time picker, two plain views, and two nested bindings for included
 * address and date-time layouts. It keeps the current MainOrderLater2ChooseDateViewModel for a
 * concrete subclass to bind. All factories inflate or bind
 * R.layout.main_order_later_2_choose_date, and the short overloads pass DataBindingUtil's default
 * component.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater2ChooseDateViewModel;

/**
 * Holds the views of layout main_order_later_2_choose_date.
 * Every view field is fixed at construction; only the variables change afterwards.
 */
public abstract class MainOrderLater2ChooseDateBinding extends ViewDataBinding {
    @NonNull
    public final Button mainOrderButton;
    /**
     * A binding of an included layout rather than a view; its own views and view model are reached
     * through this object.
     */
    @NonNull
    public final MainOrderCommonAddressBinding mainOrderCommonAddress;
    /**
     * Typed only as View, so any widget-specific calls need a cast by the caller.
     */
    @NonNull
    public final View mainOrderCommonEtaBottom;
    @NonNull
    public final View mainOrderCommonEtaTop;
    /**
     * Nested binding for an included date-time layout, exposed under the name
     * mainOrderCommonTimeRight.
     */
    @NonNull
    public final MainOrderCommonDateTimeBinding mainOrderCommonTimeRight;
    /**
     * Picker widget from the singledateandtimepicker library, bound as its concrete type.
     */
    @NonNull
    public final SingleDateAndTimePicker mainOrderDatePicker;
    /**
     * Holds the model last passed to the subclass's setViewModel; null until then.
     */
    @Bindable
    protected MainOrderLater2ChooseDateViewModel mViewModel;

    /**
     * Views and nested bindings arrive in alphabetical order of their ids, and each argument is
     * stored in the field of the same name.
     */
    protected MainOrderLater2ChooseDateBinding(Object _bindingComponent, View _root, int _localFieldCount, Button mainOrderButton, MainOrderCommonAddressBinding mainOrderCommonAddress, View mainOrderCommonEtaBottom, View mainOrderCommonEtaTop, MainOrderCommonDateTimeBinding mainOrderCommonTimeRight, SingleDateAndTimePicker mainOrderDatePicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainOrderButton = mainOrderButton;
        this.mainOrderCommonAddress = mainOrderCommonAddress;
        this.mainOrderCommonEtaBottom = mainOrderCommonEtaBottom;
        this.mainOrderCommonEtaTop = mainOrderCommonEtaTop;
        this.mainOrderCommonTimeRight = mainOrderCommonTimeRight;
        this.mainOrderDatePicker = mainOrderDatePicker;
    }

    public abstract void setViewModel(@Nullable MainOrderLater2ChooseDateViewModel viewModel);

    @Nullable
    public MainOrderLater2ChooseDateViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MainOrderLater2ChooseDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderLater2ChooseDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout into the optional root, attaching only when attachToRoot is true.
        return ViewDataBinding.<MainOrderLater2ChooseDateBinding>inflateInternal(inflater, R.layout.main_order_later_2_choose_date, root, attachToRoot, component);
    }

    @NonNull
    public static MainOrderLater2ChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderLater2ChooseDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MainOrderLater2ChooseDateBinding>inflateInternal(inflater, R.layout.main_order_later_2_choose_date, null, false, component);
    }

    @NonNull
    public static MainOrderLater2ChooseDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderLater2ChooseDateBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding already tagged on the view or builds one for this layout id, then
        // casts it to this type.
        return (MainOrderLater2ChooseDateBinding)bind(component, view, R.layout.main_order_later_2_choose_date);
    }
}
