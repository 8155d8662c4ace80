/*
 * Connects the main_header_no_centrals layout to a MainHeaderViewModel, the same view model type
 * that MainHeaderBinding takes, so a model of that type can drive either header. It exposes three
 * fixed views: an image view, a text view and a ConstraintLayout. Only the view model changes
 * afterwards, through the abstract setViewModel. Each inflate and bind overload without a
 * component passes DataBindingUtil.getDefaultComponent() on to the overload that takes one.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.header.MainHeaderViewModel;

/**
 * Holds the views of layout main_header_no_centrals.
 * Every view field is fixed at construction; only the variables change afterwards.
 */
public abstract class MainHeaderNoCentralsBinding extends ViewDataBinding {
    /**
     * Image view of this header; the reference stays the same after construction.
     */
    @NonNull
    public final ImageView mainHeaderNoCentralsMoveMap;
    /**
     * Text view of this header, reachable directly for code that sets its text.
     */
    @NonNull
    public final TextView mainHeaderNoCentralsText;
    /**
     * Typed ConstraintLayout; the field name stands as it is.
     */
    @NonNull
    public final ConstraintLayout relativeLayout;
    @Bindable
    protected MainHeaderViewModel mViewModel;

    /**
     * The views are stored in argument order: image view, text view, then the ConstraintLayout.
     */
    protected MainHeaderNoCentralsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView mainHeaderNoCentralsMoveMap, TextView mainHeaderNoCentralsText, ConstraintLayout relativeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainHeaderNoCentralsMoveMap = mainHeaderNoCentralsMoveMap;
        this.mainHeaderNoCentralsText = mainHeaderNoCentralsText;
        this.relativeLayout = relativeLayout;
    }

    public abstract void setViewModel(@Nullable MainHeaderViewModel viewModel);

    @Nullable
    public MainHeaderViewModel getViewModel() {
        // Returns the field directly; null is possible.
        return mViewModel;
    }

    @NonNull
    public static MainHeaderNoCentralsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the header to root; false only reads layout parameters from a
        // non-null root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainHeaderNoCentralsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // R.layout.main_header_no_centrals fixes the inflated layout; component replaces the
        // default.
        return ViewDataBinding.<MainHeaderNoCentralsBinding>inflateInternal(inflater, R.layout.main_header_no_centrals, root, attachToRoot, component);
    }

    @NonNull
    public static MainHeaderNoCentralsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout parameters are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainHeaderNoCentralsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes root null and attachToRoot false to inflateInternal.
        return ViewDataBinding.<MainHeaderNoCentralsBinding>inflateInternal(inflater, R.layout.main_header_no_centrals, null, false, component);
    }

    @NonNull
    public static MainHeaderNoCentralsBinding bind(@NonNull View view) {
        // Binds a view tree that was already inflated from main_header_no_centrals.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainHeaderNoCentralsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on view being the root of a main_header_no_centrals layout.
        return (MainHeaderNoCentralsBinding)bind(component, view, R.layout.main_header_no_centrals);
    }
}
