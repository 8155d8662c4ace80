/*
 * Holds the binding for R.layout.main_payment_selector_list_entry, a row with a card logo, a
 * radio-button view and two text lines, plus a PaymentSelectorListItemViewModel variable. The four
 * view fields are fixed when the object is built, while the view model is set through the abstract
 * setViewModel and read back by getViewModel. The inflate and bind forms without a component fill
 * in DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms that take one.
 * Those forms call ViewDataBinding.inflateInternal or bind with this layout's id.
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
import dk.pelvezo.androidbooking.gui.viewmodel.main.paymentSelector.PaymentSelectorListItemViewModel;

/**
 * Holds the views of layout main_payment_selector_list_entry.
 * Every view field is fixed at construction; only the variables change afterwards.
 */
public abstract class MainPaymentSelectorListEntryBinding extends ViewDataBinding {
    /**
     * The card logo's image can be changed through this reference.
     */
    @NonNull
    public final ImageView cardLogo;
    /**
     * The radio button is typed only as View, so using any checked state would need a cast.
     */
    @NonNull
    public final View paymentSelectorLineRadioButton;
    /**
     * First text line of the row.
     */
    @NonNull
    public final TextView paymentSelectorLineText1;
    /**
     * Second text line of the row.
     */
    @NonNull
    public final TextView paymentSelectorLineText2;
    @Bindable
    protected PaymentSelectorListItemViewModel mViewModel;

    /**
     * The four views are stored in parameter order, so callers must match it. _localFieldCount
     * goes to the base class.
     */
    protected MainPaymentSelectorListEntryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cardLogo, View paymentSelectorLineRadioButton, TextView paymentSelectorLineText1, TextView paymentSelectorLineText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLogo = cardLogo;
        this.paymentSelectorLineRadioButton = paymentSelectorLineRadioButton;
        this.paymentSelectorLineText1 = paymentSelectorLineText1;
        this.paymentSelectorLineText2 = paymentSelectorLineText2;
    }

    /**
     * This is abstract, so the concrete binding decides how the view model is applied to the row.
     */
    public abstract void setViewModel(@Nullable PaymentSelectorListItemViewModel viewModel);

    @Nullable
    public PaymentSelectorListItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MainPaymentSelectorListEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot set to true the row is added to root. With false, root only supplies
        // layout parameters, which suits adapters that attach rows themselves.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainPaymentSelectorListEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainPaymentSelectorListEntryBinding>inflateInternal(inflater, R.layout.main_payment_selector_list_entry, root, attachToRoot, component);
    }

    @NonNull
    public static MainPaymentSelectorListEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainPaymentSelectorListEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller places the returned root
        // view.
        return ViewDataBinding.<MainPaymentSelectorListEntryBinding>inflateInternal(inflater, R.layout.main_payment_selector_list_entry, null, false, component);
    }

    @NonNull
    public static MainPaymentSelectorListEntryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainPaymentSelectorListEntryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from this layout.
        return (MainPaymentSelectorListEntryBinding)bind(component, view, R.layout.main_payment_selector_list_entry);
    }
}
