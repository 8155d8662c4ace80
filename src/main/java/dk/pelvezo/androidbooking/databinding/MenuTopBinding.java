/*
 * Abstract base for the top menu binding. It holds final references to every view of the menu_top
 * layout and the top menu view model, while a subclass supplies setViewModel and the updates.
 * Unlike the receipt binding, every reference here is a plain view or layout; none is the binding
 * of an included layout. The static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.menu_top. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopViewModel;

public abstract class MenuTopBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Barrier positions itself at the edge of the views it references, so it
     * has no content of its own to bind.
     */
    @NonNull
    public final Barrier bottomHorizontalBarrier;
    /**
     * A LinearLayout container, so this field references a group of views, not a single button.
     */
    @NonNull
    public final LinearLayout debugButtons;
    /**
     * Typed as a plain View, so only generic view properties such as visibility or background can
     * be set through it.
     */
    @NonNull
    public final View mainHeaderCircleCounterBackground;
    @NonNull
    public final TextView mainHeaderCircleCounterText;
    @NonNull
    public final ConstraintLayout menuContentContainer;
    /**
     * This container and the one below are separate ConstraintLayouts inside the content area;
     * each is referenced on its own so code can act on either one.
     */
    @NonNull
    public final ConstraintLayout menuContentContainerLoginRequired;
    @NonNull
    public final ConstraintLayout menuContentContainerMenuOptions;
    @NonNull
    public final ConstraintLayout menuHeaderContainer;
    @NonNull
    public final ImageView menuHeaderLeftAction;
    @NonNull
    public final ConstraintLayout menuRoot;
    @NonNull
    public final ImageView menuTopBusinessIcon;
    @NonNull
    public final TextView menuTopBusinessLabel;
    @NonNull
    public final ImageView menuTopCardsIcon;
    @NonNull
    public final TextView menuTopCardsLabel;
    @NonNull
    public final ImageView menuTopCivicIcon;
    @NonNull
    public final TextView menuTopCivicLabel;
    @NonNull
    public final ImageView menuTopDiscountsIcon;
    @NonNull
    public final TextView menuTopDiscountsLabel;
    @NonNull
    public final ImageView menuTopHomeSafeIcon;
    /**
     * The only Button among the fields; the icons and labels next to it are ImageView and TextView
     * references.
     */
    @NonNull
    public final Button menuTopLoginLogoutButton;
    @NonNull
    public final ImageView menuTopLoginRequiredIcon;
    @NonNull
    public final TextView menuTopLoginRequiredText;
    @NonNull
    public final TextView menuTopLoginRequiredTitle;
    @NonNull
    public final ImageView menuTopPreBookingsIcon;
    @NonNull
    public final TextView menuTopPreBookingsLabel;
    @NonNull
    public final TextView menuTopProfileEmail;
    @NonNull
    public final ImageView menuTopProfileIcon;
    @NonNull
    public final TextView menuTopProfileLabel;
    @NonNull
    public final TextView menuTopProfileServer;
    @NonNull
    public final ImageView menuTopReceiptsIcon;
    @NonNull
    public final TextView menuTopReceiptsLabel;
    @NonNull
    public final TextView menuTopSafeHomeLabel;
    @NonNull
    public final TextView termsAndConditions;
    @NonNull
    public final TextView version;
    /**
     * Written by the subclass's setViewModel. It is null until a model is set, and getViewModel
     * returns it as is.
     */
    @Bindable
    protected MenuTopViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers. The thirty-four
     * view arguments are stored one to one in the fields of the same names, so the argument order
     * must match the field order used by the subclass.
     */
    protected MenuTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier bottomHorizontalBarrier, LinearLayout debugButtons,
        View mainHeaderCircleCounterBackground, TextView mainHeaderCircleCounterText,
        ConstraintLayout menuContentContainer, ConstraintLayout menuContentContainerLoginRequired,
        ConstraintLayout menuContentContainerMenuOptions, ConstraintLayout menuHeaderContainer,
        ImageView menuHeaderLeftAction, ConstraintLayout menuRoot, ImageView menuTopBusinessIcon,
        TextView menuTopBusinessLabel, ImageView menuTopCardsIcon, TextView menuTopCardsLabel,
        ImageView menuTopCivicIcon, TextView menuTopCivicLabel, ImageView menuTopDiscountsIcon,
        TextView menuTopDiscountsLabel, ImageView menuTopHomeSafeIcon,
        Button menuTopLoginLogoutButton, ImageView menuTopLoginRequiredIcon,
        TextView menuTopLoginRequiredText, TextView menuTopLoginRequiredTitle,
        ImageView menuTopPreBookingsIcon, TextView menuTopPreBookingsLabel,
        TextView menuTopProfileEmail, ImageView menuTopProfileIcon, TextView menuTopProfileLabel,
        TextView menuTopProfileServer, ImageView menuTopReceiptsIcon,
        TextView menuTopReceiptsLabel, TextView menuTopSafeHomeLabel, TextView termsAndConditions,
        TextView version) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomHorizontalBarrier = bottomHorizontalBarrier;
        this.debugButtons = debugButtons;
        this.mainHeaderCircleCounterBackground = mainHeaderCircleCounterBackground;
        this.mainHeaderCircleCounterText = mainHeaderCircleCounterText;
        this.menuContentContainer = menuContentContainer;
        this.menuContentContainerLoginRequired = menuContentContainerLoginRequired;
        this.menuContentContainerMenuOptions = menuContentContainerMenuOptions;
        this.menuHeaderContainer = menuHeaderContainer;
        this.menuHeaderLeftAction = menuHeaderLeftAction;
        this.menuRoot = menuRoot;
        this.menuTopBusinessIcon = menuTopBusinessIcon;
        this.menuTopBusinessLabel = menuTopBusinessLabel;
        this.menuTopCardsIcon = menuTopCardsIcon;
        this.menuTopCardsLabel = menuTopCardsLabel;
        this.menuTopCivicIcon = menuTopCivicIcon;
        this.menuTopCivicLabel = menuTopCivicLabel;
        this.menuTopDiscountsIcon = menuTopDiscountsIcon;
        this.menuTopDiscountsLabel = menuTopDiscountsLabel;
        this.menuTopHomeSafeIcon = menuTopHomeSafeIcon;
        this.menuTopLoginLogoutButton = menuTopLoginLogoutButton;
        this.menuTopLoginRequiredIcon = menuTopLoginRequiredIcon;
        this.menuTopLoginRequiredText = menuTopLoginRequiredText;
        this.menuTopLoginRequiredTitle = menuTopLoginRequiredTitle;
        this.menuTopPreBookingsIcon = menuTopPreBookingsIcon;
        this.menuTopPreBookingsLabel = menuTopPreBookingsLabel;
        this.menuTopProfileEmail = menuTopProfileEmail;
        this.menuTopProfileIcon = menuTopProfileIcon;
        this.menuTopProfileLabel = menuTopProfileLabel;
        this.menuTopProfileServer = menuTopProfileServer;
        this.menuTopReceiptsIcon = menuTopReceiptsIcon;
        this.menuTopReceiptsLabel = menuTopReceiptsLabel;
        this.menuTopSafeHomeLabel = menuTopSafeHomeLabel;
        this.termsAndConditions = termsAndConditions;
        this.version = version;
    }

    public abstract void setViewModel(@Nullable MenuTopViewModel viewModel);

    @Nullable
    public MenuTopViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller adds the
     * returned root view itself; root may be null.
     */
    @NonNull
    public static MenuTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MenuTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.menu_top and returns the binding created for it.
        return ViewDataBinding.<MenuTopBinding>inflateInternal(inflater, R.layout.menu_top, root, attachToRoot, component);
    }

    @NonNull
    public static MenuTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MenuTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MenuTopBinding>inflateInternal(inflater, R.layout.menu_top, null, false, component);
    }

    @NonNull
    public static MenuTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MenuTopBinding bind(@NonNull View view, @Nullable Object component) {
        // Both bind overloads lead here; the component argument may be null.
        return (MenuTopBinding)bind(component, view, R.layout.menu_top);
    }
}
