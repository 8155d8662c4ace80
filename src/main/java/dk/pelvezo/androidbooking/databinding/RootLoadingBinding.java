/*
 * Declares the binding for the root_loading layout, which holds the loading screen's view model
 * and the static ways to create that binding. Each inflate and bind overload without a component
 * fetches DataBindingUtil's default component and forwards to the overload that takes one. That
 * overload hands R.layout.root_loading to ViewDataBinding, which returns a concrete subclass. The
 * subclass stores a model in mViewModel through setViewModel.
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
import dk.pelvezo.androidbooking.gui.viewmodel.loading.LoadingScreenViewModel;

/**
 * Holds the views of layout root_loading.
 * The layout has no view fields; only the variables change after construction.
 */
public abstract class RootLoadingBinding extends ViewDataBinding {
    /**
     * Written only by the subclass's setViewModel, so it stays null until a model is set.
     */
    @Bindable
    protected LoadingScreenViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass listens on; the subclass
     * passes 1.
     */
    protected RootLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation also marks the binding dirty and requests a rebind, so the screen
     * refreshes after each new model.
     */
    public abstract void setViewModel(@Nullable LoadingScreenViewModel viewModel);

    @Nullable
    public LoadingScreenViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RootLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true, the inflated view is added to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RootLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RootLoadingBinding>inflateInternal(inflater, R.layout.root_loading, root, attachToRoot, component);
    }

    @NonNull
    public static RootLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RootLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root view is left unattached.
        return ViewDataBinding.<RootLoadingBinding>inflateInternal(inflater, R.layout.root_loading, null, false, component);
    }

    @NonNull
    public static RootLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RootLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated root_loading view; the layout id passed along decides which
        // binding class is created, hence the cast.
        return (RootLoadingBinding)bind(component, view, R.layout.root_loading);
    }
}
