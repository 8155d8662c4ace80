/*
 * Holds typed references to the views and nested bindings of the ride-sharing approval layout,
 * plus the MainOrderLater5ApproveRideSharingViewModel variable. The static inflate and bind
 * methods build an instance for R.layout.main_order_later_5_approve_ride_sharing or attach one to
 * an existing view. The forms without a component fill in DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated forms that take one. Included layouts are exposed as their own
 * binding types, so their views are reached through those objects rather than through this class.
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
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater5ApproveRideSharingViewModel;

/**
 * Holds the views of layout main_order_later_5_approve_ride_sharing.
 * Every view field is fixed at construction; only the variables change afterwards.
 */
public abstract class MainOrderLater5ApproveRideSharingBinding extends ViewDataBinding {
    /**
     * This is the binding of an included layout, and its own views and variables are reached
     * through this object.
     */
    @NonNull
    public final MainOrderCommonAddressBinding mainOrderCommonAddress;
    /**
     * It is typed only as View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final View mainOrderCommonEtaBottom;
    @NonNull
    public final View mainOrderCommonEtaTop;
    @NonNull
    public final MainOrderCommonFlightBinding mainOrderCommonFlight;
    @NonNull
    public final View mainOrderCommonFlightBottom;
    @NonNull
    public final MainOrderCommonPaymentMethodEditableBinding mainOrderCommonPayment;
    @NonNull
    public final View mainOrderCommonPaymentBottom;
    @NonNull
    public final View mainOrderCommonPaymentTop;
    @NonNull
    public final MainOrderCommonPriceTotalBinding mainOrderCommonPrice;
    @NonNull
    public final View mainOrderCommonRidesharingBaggage;
    /**
     * The left and right time slots are two separate instances of the same included layout type,
     * each with its own binding.
     */
    @NonNull
    public final MainOrderCommonDateTimeBinding mainOrderCommonTimeLeft;
    @NonNull
    public final MainOrderCommonDateTimeBinding mainOrderCommonTimeRight;
    @NonNull
    public final View mainOrderCommonTimeVerticalSeparator;
    /**
     * This is the nested MainOrderSwipeComponentBinding, which holds its own swipe text and
     * SwipeableView.
     */
    @NonNull
    public final MainOrderSwipeComponentBinding mainOrderSwipeComponent;
    @Bindable
    protected MainOrderLater5ApproveRideSharingViewModel mViewModel;

    /**
     * Each argument is stored under the field of the same name, so callers must pass them in this
     * exact order. _localFieldCount goes to the base class and sets how many observed fields it
     * tracks.
     */
    protected MainOrderLater5ApproveRideSharingBinding(Object _bindingComponent, View _root, int _localFieldCount, MainOrderCommonAddressBinding mainOrderCommonAddress, View mainOrderCommonEtaBottom, View mainOrderCommonEtaTop, MainOrderCommonFlightBinding mainOrderCommonFlight, View mainOrderCommonFlightBottom, MainOrderCommonPaymentMethodEditableBinding mainOrderCommonPayment, View mainOrderCommonPaymentBottom, View mainOrderCommonPaymentTop, MainOrderCommonPriceTotalBinding mainOrderCommonPrice, View mainOrderCommonRidesharingBaggage, MainOrderCommonDateTimeBinding mainOrderCommonTimeLeft, MainOrderCommonDateTimeBinding mainOrderCommonTimeRight, View mainOrderCommonTimeVerticalSeparator, MainOrderSwipeComponentBinding mainOrderSwipeComponent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainOrderCommonAddress = mainOrderCommonAddress;
        this.mainOrderCommonEtaBottom = mainOrderCommonEtaBottom;
        this.mainOrderCommonEtaTop = mainOrderCommonEtaTop;
        this.mainOrderCommonFlight = mainOrderCommonFlight;
        this.mainOrderCommonFlightBottom = mainOrderCommonFlightBottom;
        this.mainOrderCommonPayment = mainOrderCommonPayment;
        this.mainOrderCommonPaymentBottom = mainOrderCommonPaymentBottom;
        this.mainOrderCommonPaymentTop = mainOrderCommonPaymentTop;
        this.mainOrderCommonPrice = mainOrderCommonPrice;
        this.mainOrderCommonRidesharingBaggage = mainOrderCommonRidesharingBaggage;
        this.mainOrderCommonTimeLeft = mainOrderCommonTimeLeft;
        this.mainOrderCommonTimeRight = mainOrderCommonTimeRight;
        this.mainOrderCommonTimeVerticalSeparator = mainOrderCommonTimeVerticalSeparator;
        this.mainOrderSwipeComponent = mainOrderSwipeComponent;
    }

    /**
     * This is abstract, so the concrete binding decides how a new view model is stored and applied
     * to the views.
     */
    public abstract void setViewModel(@Nullable MainOrderLater5ApproveRideSharingViewModel viewModel);

    @Nullable
    public MainOrderLater5ApproveRideSharingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MainOrderLater5ApproveRideSharingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot set to true the inflated layout is added to root. With false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderLater5ApproveRideSharingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is given this layout's id. The generic argument only fixes the static
        // type of the result.
        return ViewDataBinding.<MainOrderLater5ApproveRideSharingBinding>inflateInternal(inflater, R.layout.main_order_later_5_approve_ride_sharing, root, attachToRoot, component);
    }

    @NonNull
    public static MainOrderLater5ApproveRideSharingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderLater5ApproveRideSharingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This inflates with no parent and without attaching, so the caller must place the
        // returned root view.
        return ViewDataBinding.<MainOrderLater5ApproveRideSharingBinding>inflateInternal(inflater, R.layout.main_order_later_5_approve_ride_sharing, null, false, component);
    }

    @NonNull
    public static MainOrderLater5ApproveRideSharingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderLater5ApproveRideSharingBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from this layout. The cast relies on bind
        // returning this layout's binding type.
        return (MainOrderLater5ApproveRideSharingBinding)bind(component, view, R.layout.main_order_later_5_approve_ride_sharing);
    }
}
