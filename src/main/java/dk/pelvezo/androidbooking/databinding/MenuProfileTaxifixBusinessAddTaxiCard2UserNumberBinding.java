/*
 * Declares the typed view fields and static factories for the add-taxi-card user-number screen,
 * whose root holds an included header binding, a content container, a logo and an add-card button.
 * inflate overloads create the binding from the layout resource, and bind attaches one to an
 * already inflated view. All of these route to the library's inflateInternal or bind with the same
 * layout id, so the concrete instance returned carries the wiring, and callers cast-free receive
 * this type.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard2UserNumberViewModel;

/**
 * Concrete behaviour, such as setViewModel and change tracking, lives in a subclass; callers only
 * see the fields and the view model accessor.
 */
public abstract class MenuProfileTaxifixBusinessAddTaxiCard2UserNumberBinding extends ViewDataBinding {
    @NonNull
    public final ImageView menuAddTaxiCardLogo;
    @NonNull
    public final ConstraintLayout menuContentContainer;
    @NonNull
    public final dk.pelvezo.androidbooking.databinding.MenuHeaderNoLabelAutoResizeBinding menuHeaderContainer;
    @NonNull
    public final ConstraintLayout menuRoot;
    @NonNull
    public final Button paymentSelectorAddCard;
    @Bindable
    protected MenuTaxifixBusinessAddTaxiCard2UserNumberViewModel mViewModel;

    /**
     * Every view argument is stored as is, so the subclass must pass the already located views in
     * this order; _localFieldCount sizes the base class's observable slots.
     */
    protected MenuProfileTaxifixBusinessAddTaxiCard2UserNumberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView menuAddTaxiCardLogo
        , ConstraintLayout menuContentContainer
        , dk.pelvezo.androidbooking.databinding.MenuHeaderNoLabelAutoResizeBinding menuHeaderContainer
        , ConstraintLayout menuRoot
        , Button paymentSelectorAddCard
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuAddTaxiCardLogo = menuAddTaxiCardLogo;
        this.menuContentContainer = menuContentContainer;
        this.menuHeaderContainer = menuHeaderContainer;
        this.menuRoot = menuRoot;
        this.paymentSelectorAddCard = paymentSelectorAddCard;
    }
    /**
     * Setting the model is left abstract because only the subclass knows which dirty bits and
     * included bindings to refresh.
     */
    public abstract void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard2UserNumberViewModel ViewModel);
    /**
     * Returns whatever was last set, or null before any model is given.
     */
    @Nullable
    public dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard2UserNumberViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component, which callers get unless they pass one to the deprecated
     * overload.
     */
    @NonNull
    public static MenuProfileTaxifixBusinessAddTaxiCard2UserNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MenuProfileTaxifixBusinessAddTaxiCard2UserNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the new view is added to root; root may be null only if
        // attachToRoot is false.
        return (MenuProfileTaxifixBusinessAddTaxiCard2UserNumberBinding)ViewDataBinding.inflateInternal
            (inflater, R.layout.menu_profile_taxifix_business_add_taxi_card2_user_number, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MenuProfileTaxifixBusinessAddTaxiCard2UserNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout parameters from a container are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MenuProfileTaxifixBusinessAddTaxiCard2UserNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes null and false so the layout is inflated detached, for callers that add the view
        // themselves.
        return (MenuProfileTaxifixBusinessAddTaxiCard2UserNumberBinding)ViewDataBinding.inflateInternal(inflater, R.layout.menu_profile_taxifix_business_add_taxi_card2_user_number, null, false, bindingComponent);
    }
    @NonNull
    public static MenuProfileTaxifixBusinessAddTaxiCard2UserNumberBinding bind(@NonNull View view) {
        // Used when the view was inflated elsewhere; the view must come from this same layout or
        // the cast in the overload below can fail.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MenuProfileTaxifixBusinessAddTaxiCard2UserNumberBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MenuProfileTaxifixBusinessAddTaxiCard2UserNumberBinding)bind(bindingComponent, view, R.layout.menu_profile_taxifix_business_add_taxi_card2_user_number);
    }
}
