/*
 * Abstract binding for the inner main order layout. It holds fixed references to a scroll view, a
 * call button, a button panel and three nested bindings for payment, price and swipe, and it keeps
 * a bindable view model that concrete subclasses store through setViewModel. Each inflate and bind
 * overload goes to the main_order_now_1_inner_main_component layout, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The card binding in this document holds one
 * of these and passes its own top-level view model into it.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderNow1ChooseDestinationViewModel;

public abstract class MainOrderNow1InnerMainComponentBinding extends ViewDataBinding {
    @NonNull
    public final ScrollView mainCardScroll;
    @NonNull
    public final Button mainOrderButtonCall;
    @NonNull
    public final FrameLayout mainOrderButtonPanel;
    @NonNull
    public final MainOrderCommonPaymentMethodEditableBinding mainOrderCommonPayment;
    @NonNull
    public final View mainOrderCommonPaymentTop;
    @NonNull
    public final MainOrderCommonPriceBinding mainOrderCommonPrice;
    @NonNull
    public final MainOrderSwipeComponentBinding mainOrderSwipeComponent;
    @Bindable
    protected MainOrderNow1ChooseDestinationViewModel mViewModel;

    protected MainOrderNow1InnerMainComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ScrollView mainCardScroll, Button mainOrderButtonCall, FrameLayout mainOrderButtonPanel,
        MainOrderCommonPaymentMethodEditableBinding mainOrderCommonPayment,
        View mainOrderCommonPaymentTop, MainOrderCommonPriceBinding mainOrderCommonPrice,
        MainOrderSwipeComponentBinding mainOrderSwipeComponent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainCardScroll = mainCardScroll;
        this.mainOrderButtonCall = mainOrderButtonCall;
        this.mainOrderButtonPanel = mainOrderButtonPanel;
        this.mainOrderCommonPayment = mainOrderCommonPayment;
        this.mainOrderCommonPaymentTop = mainOrderCommonPaymentTop;
        this.mainOrderCommonPrice = mainOrderCommonPrice;
        this.mainOrderSwipeComponent = mainOrderSwipeComponent;
    }

    /**
     * Concrete subclasses decide how the view model is stored and when the layout is rebound.
     */
    public abstract void setViewModel(@Nullable MainOrderNow1ChooseDestinationViewModel viewModel);

    @Nullable
    public MainOrderNow1ChooseDestinationViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent. root and attachToRoot follow LayoutInflater rules, so
     * when attachToRoot is true the inflated layout is added to root.
     */
    @NonNull
    public static MainOrderNow1InnerMainComponentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainOrderNow1InnerMainComponentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainOrderNow1InnerMainComponentBinding>inflateInternal(inflater, R.layout.main_order_now_1_inner_main_component, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to the hierarchy itself.
     */
    @NonNull
    public static MainOrderNow1InnerMainComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainOrderNow1InnerMainComponentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<MainOrderNow1InnerMainComponentBinding>inflateInternal(inflater, R.layout.main_order_now_1_inner_main_component, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from this layout, using the default component.
     */
    @NonNull
    public static MainOrderNow1InnerMainComponentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainOrderNow1InnerMainComponentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Finds the binding through the main_order_now_1_inner_main_component layout id and casts
        // the result to this type.
        return (MainOrderNow1InnerMainComponentBinding)bind(component, view, R.layout.main_order_now_1_inner_main_component);
    }
}
