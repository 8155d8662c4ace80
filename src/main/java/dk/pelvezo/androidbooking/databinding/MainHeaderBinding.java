/*
 * Connects the main_header layout to a MainHeaderViewModel and exposes thirteen final references
 * taken from it. These are image views, text views, plain views, a ConstraintLayout Barrier, a
 * ConstraintLayout and a nested MainOrderCommonOrderHeaderProgressBinding for an included progress
 * layout. The constructor stores all of them once, and only the view model changes afterwards,
 * through setViewModel. The static inflate and bind factories lead to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.main_header. The overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.header.MainHeaderViewModel;

/**
 * Holds the views of layout main_header.
 * Every view field is fixed at construction; only the variables change afterwards.
 */
public abstract class MainHeaderBinding extends ViewDataBinding {
    /**
     * Logo image of the central header area.
     */
    @NonNull
    public final ImageView mainHeaderCentralLogo;
    /**
     * A ConstraintLayout Barrier takes the position of the outermost edge among the views it
     * references, so moving or hiding those views shifts whatever is constrained to it.
     */
    @NonNull
    public final Barrier mainHeaderCentralLogoBarrier;
    /**
     * Arrow image in the central header area, next to mainHeaderCentralText in this list of
     * fields.
     */
    @NonNull
    public final ImageView mainHeaderCentralOpenCloseArrow;
    @NonNull
    public final TextView mainHeaderCentralText;
    /**
     * Background view of the circle counter; the number itself is shown in
     * mainHeaderCircleCounterText.
     */
    @NonNull
    public final View mainHeaderCircleCounterBackground;
    @NonNull
    public final TextView mainHeaderCircleCounterText;
    @NonNull
    public final ImageView mainHeaderLeftButton;
    /**
     * Typed as plain View, unlike the Barrier above, so only View methods are available through
     * this field.
     */
    @NonNull
    public final View mainHeaderLeftIconBarrier;
    @NonNull
    public final ImageView mainHeaderMenu;
    @NonNull
    public final View mainHeaderRightIconBarrier;
    /**
     * A nested binding rather than a View. It has its own variables, and its views are reached
     * through its fields, for example mainOrderLaterProgress.getRoot().
     */
    @NonNull
    public final MainOrderCommonOrderHeaderProgressBinding mainOrderLaterProgress;
    /**
     * Typed ConstraintLayout; the field name stands as it is.
     */
    @NonNull
    public final ConstraintLayout relativeLayout;
    @NonNull
    public final TextView textView4;
    @Bindable
    protected MainHeaderViewModel mViewModel;

    /**
     * The constructor takes thirteen positional view arguments, and several of them share a type:
     * five ImageViews and TextViews in total, and three plain Views. Reordering arguments of the
     * same type would compile but would put views in the wrong fields.
     */
    protected MainHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView mainHeaderCentralLogo, Barrier mainHeaderCentralLogoBarrier, ImageView mainHeaderCentralOpenCloseArrow, TextView mainHeaderCentralText, View mainHeaderCircleCounterBackground, TextView mainHeaderCircleCounterText, ImageView mainHeaderLeftButton, View mainHeaderLeftIconBarrier, ImageView mainHeaderMenu, View mainHeaderRightIconBarrier, MainOrderCommonOrderHeaderProgressBinding mainOrderLaterProgress, ConstraintLayout relativeLayout, TextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainHeaderCentralLogo = mainHeaderCentralLogo;
        this.mainHeaderCentralLogoBarrier = mainHeaderCentralLogoBarrier;
        this.mainHeaderCentralOpenCloseArrow = mainHeaderCentralOpenCloseArrow;
        this.mainHeaderCentralText = mainHeaderCentralText;
        this.mainHeaderCircleCounterBackground = mainHeaderCircleCounterBackground;
        this.mainHeaderCircleCounterText = mainHeaderCircleCounterText;
        this.mainHeaderLeftButton = mainHeaderLeftButton;
        this.mainHeaderLeftIconBarrier = mainHeaderLeftIconBarrier;
        this.mainHeaderMenu = mainHeaderMenu;
        this.mainHeaderRightIconBarrier = mainHeaderRightIconBarrier;
        this.mainOrderLaterProgress = mainOrderLaterProgress;
        this.relativeLayout = relativeLayout;
        this.textView4 = textView4;
    }

    public abstract void setViewModel(@Nullable MainHeaderViewModel viewModel);

    @Nullable
    public MainHeaderViewModel getViewModel() {
        // Returns the stored model as it is, possibly null.
        return mViewModel;
    }

    @NonNull
    public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the header to root; false takes only layout parameters from a
        // non-null root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.main_header with the caller's component in place of the default one.
        return ViewDataBinding.<MainHeaderBinding>inflateInternal(inflater, R.layout.main_header, root, attachToRoot, component);
    }

    @NonNull
    public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached header that has no parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The same as the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<MainHeaderBinding>inflateInternal(inflater, R.layout.main_header, null, false, component);
    }

    @NonNull
    public static MainHeaderBinding bind(@NonNull View view) {
        // Binds a header that is already inflated, such as one included in a larger layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a main_header layout.
        return (MainHeaderBinding)bind(component, view, R.layout.main_header);
    }
}
