/*
 * Binds two image views of a payment card list row to a per-item view model. Rows are created by
 * inflating this layout or by wrapping a view already inflated from it. Overloads without a
 * component read the default component and delegate to the deprecated ones that take it. The
 * concrete subclass supplies setViewModel and is responsible for filling mViewModel.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCardList.MenuPaymentCardListItemViewModel;

/**
 * Holds the views of layout menu_payment_card_list_entry.
 * Every view field is fixed at construction; only the variables change afterwards.
 */
public abstract class MenuPaymentCardListEntryBinding extends ViewDataBinding {
    /**
     * Fixed at construction and never reassigned, so a row keeps the same view objects when its
     * model changes.
     */
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final ImageView cardLogo;
    /**
     * Null until assigned. Its type is the per-item model, so one binding serves one row at a
     * time.
     */
    @Bindable
    protected MenuPaymentCardListItemViewModel mViewModel;

    /**
     * arrow and cardLogo are the only views exposed. Any other views in the row are reached only
     * by the subclass.
     */
    protected MenuPaymentCardListEntryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrow, ImageView cardLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.cardLogo = cardLogo;
    }

    /**
     * Calling this again with another item is how a reused row shows different data.
     */
    public abstract void setViewModel(@Nullable MenuPaymentCardListItemViewModel viewModel);

    @Nullable
    public MenuPaymentCardListItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MenuPaymentCardListEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Example: for a list row, pass the list as root and false so the row gets the list's
        // layout params without being added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MenuPaymentCardListEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflation paths end here or in the parentless overload, both with this layout's id.
        return ViewDataBinding.<MenuPaymentCardListEntryBinding>inflateInternal(inflater, R.layout.menu_payment_card_list_entry, root, attachToRoot, component);
    }

    @NonNull
    public static MenuPaymentCardListEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false).
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MenuPaymentCardListEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MenuPaymentCardListEntryBinding>inflateInternal(inflater, R.layout.menu_payment_card_list_entry, null, false, component);
    }

    @NonNull
    public static MenuPaymentCardListEntryBinding bind(@NonNull View view) {
        // Wraps an already inflated row rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MenuPaymentCardListEntryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of this layout, since the layout id keys the lookup.
        return (MenuPaymentCardListEntryBinding)bind(component, view, R.layout.menu_payment_card_list_entry);
    }
}
