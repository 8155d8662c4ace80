/*
 * Abstract base for the receipt menu binding. It holds final references to the views and included
 * bindings of the menu_receipt layout and the receipt view model, while a subclass supplies
 * setViewModel. Every static inflate and bind method ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.menu_receipt. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.menu.receipt.MenuReceiptViewModel;

public abstract class MenuReceiptBinding extends ViewDataBinding {
    /**
     * Each field is filled once by the constructor and never changes. The fields whose type ends
     * in Binding hold bindings of included layouts, not plain views.
     */
    @NonNull
    public final FrameLayout driveDetailsMapContainer;
    @NonNull
    public final MainOrderCommonInfoWithCentralBinding mainOrderCommonCentral;
    @NonNull
    public final MainOrderCommonPriceTotalBinding mainOrderCommonPrice;
    @NonNull
    public final ScrollView menuContentContainer;
    @NonNull
    public final ConstraintLayout menuHeaderContainer;
    @NonNull
    public final TextView menuHeaderLabel;
    @NonNull
    public final ImageView menuHeaderLeftAction;
    @NonNull
    public final MenuHeaderRightIconTextButtonBinding menuHeaderRightIconTextButton;
    @NonNull
    public final TextView menuPaymentInformationLabel;
    @NonNull
    public final ConstraintLayout menuRoot;
    @NonNull
    public final MapOnReceiptBinding menuShowMapContainerGroup;
    @NonNull
    public final TextView menuTaxiInformationLabel;
    @NonNull
    public final RatingBar trackRating;
    @NonNull
    public final TextView trackRatingLabel;
    /**
     * Written by the subclass's setViewModel. It is null until a model is set, and getViewModel
     * returns it as is.
     */
    @Bindable
    protected MenuReceiptViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers. The view
     * arguments are stored one to one in the fields of the same names.
     */
    protected MenuReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout driveDetailsMapContainer, MainOrderCommonInfoWithCentralBinding mainOrderCommonCentral,
        MainOrderCommonPriceTotalBinding mainOrderCommonPrice, ScrollView menuContentContainer,
        ConstraintLayout menuHeaderContainer, TextView menuHeaderLabel, ImageView menuHeaderLeftAction,
        MenuHeaderRightIconTextButtonBinding menuHeaderRightIconTextButton,
        TextView menuPaymentInformationLabel, ConstraintLayout menuRoot,
        MapOnReceiptBinding menuShowMapContainerGroup, TextView menuTaxiInformationLabel,
        RatingBar trackRating, TextView trackRatingLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.driveDetailsMapContainer = driveDetailsMapContainer;
        this.mainOrderCommonCentral = mainOrderCommonCentral;
        this.mainOrderCommonPrice = mainOrderCommonPrice;
        this.menuContentContainer = menuContentContainer;
        this.menuHeaderContainer = menuHeaderContainer;
        this.menuHeaderLabel = menuHeaderLabel;
        this.menuHeaderLeftAction = menuHeaderLeftAction;
        this.menuHeaderRightIconTextButton = menuHeaderRightIconTextButton;
        this.menuPaymentInformationLabel = menuPaymentInformationLabel;
        this.menuRoot = menuRoot;
        this.menuShowMapContainerGroup = menuShowMapContainerGroup;
        this.menuTaxiInformationLabel = menuTaxiInformationLabel;
        this.trackRating = trackRating;
        this.trackRatingLabel = trackRatingLabel;
    }

    public abstract void setViewModel(@Nullable MenuReceiptViewModel viewModel);

    @Nullable
    public MenuReceiptViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller adds the
     * returned root view itself; root may be null.
     */
    @NonNull
    public static MenuReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MenuReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.menu_receipt and returns the binding created for it.
        return ViewDataBinding.<MenuReceiptBinding>inflateInternal(inflater, R.layout.menu_receipt, root, attachToRoot, component);
    }

    @NonNull
    public static MenuReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MenuReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MenuReceiptBinding>inflateInternal(inflater, R.layout.menu_receipt, null, false, component);
    }

    @NonNull
    public static MenuReceiptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MenuReceiptBinding bind(@NonNull View view, @Nullable Object component) {
        return (MenuReceiptBinding)bind(component, view, R.layout.menu_receipt);
    }
}
