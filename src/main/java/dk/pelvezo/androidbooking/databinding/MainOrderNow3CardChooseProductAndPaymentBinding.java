/*
 * Abstract base binding for the product-and-payment card layout. It exposes the inner main
 * component, an extension LinearLayout, and the product and product-note includes as public
 * fields, plus a bindable view model that subclasses assign in setViewModel. Each static inflate
 * and bind overload chains into ViewDataBinding with this layout's resource id and casts the
 * result to this type.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MainOrderNow3CardChooseProductAndPaymentBinding extends ViewDataBinding {

    @NonNull
    public final MainOrderNow3InnerMainComponentBinding mainCardComponent;

    @NonNull
    public final LinearLayout mainDoubleCardComponentExtension;

    @NonNull
    public final MainOrderProductComponentBinding mainOrderNow2ExtensibleComponent;

    @NonNull
    public final MainOrderProductNoteComponentBinding mainOrderNow2ProductNote;

    @Bindable
    protected dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderNow3ChooseProductAndPaymentViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will track; the four views
     * are stored as given.
     */
    protected MainOrderNow3CardChooseProductAndPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MainOrderNow3InnerMainComponentBinding mainCardComponent
        , LinearLayout mainDoubleCardComponentExtension
        , MainOrderProductComponentBinding mainOrderNow2ExtensibleComponent
        , MainOrderProductNoteComponentBinding mainOrderNow2ProductNote
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainCardComponent = mainCardComponent;
        this.mainDoubleCardComponentExtension = mainDoubleCardComponentExtension;
        this.mainOrderNow2ExtensibleComponent = mainOrderNow2ExtensibleComponent;
        this.mainOrderNow2ProductNote = mainOrderNow2ProductNote;
    }

    public abstract void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderNow3ChooseProductAndPaymentViewModel viewModel);

    @Nullable
    public dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderNow3ChooseProductAndPaymentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MainOrderNow3CardChooseProductAndPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil; attachToRoot decides whether the
        // inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainOrderNow3CardChooseProductAndPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((MainOrderNow3CardChooseProductAndPaymentBinding)ViewDataBinding.inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.main_order_now_3_card_choose_product_and_payment, root, attachToRoot, component));
    }
    @NonNull
    public static MainOrderNow3CardChooseProductAndPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainOrderNow3CardChooseProductAndPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ((MainOrderNow3CardChooseProductAndPaymentBinding)ViewDataBinding.inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.main_order_now_3_card_choose_product_and_payment, null, false, component));
    }
    @Nullable
    public static MainOrderNow3CardChooseProductAndPaymentBinding bind(@NonNull View view) {
        // The view must be the root of this layout; the result is nullable, and the cast assumes
        // the binding created is of this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static MainOrderNow3CardChooseProductAndPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        return (MainOrderNow3CardChooseProductAndPaymentBinding)bind(component, view, dk.pelvezo.androidbooking.R.layout.main_order_now_3_card_choose_product_and_payment);
    }
}
