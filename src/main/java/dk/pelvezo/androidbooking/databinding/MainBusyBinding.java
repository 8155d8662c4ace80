/*
 * Connects the main_busy layout, which holds one ProgressBar, to a MainBusyViewModel. The
 * constructor fixes the busy view, and setViewModel, which a concrete subclass implements, changes
 * the model afterwards. The inflate factories create the layout through
 * ViewDataBinding.inflateInternal and the bind factories wrap an existing tree. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel;

/**
 * Holds the views of layout main_busy.
 * Every view field is fixed at construction; only the variables change afterwards.
 */
public abstract class MainBusyBinding extends ViewDataBinding {
    /**
     * The progress indicator; callers can reach it directly as well as through bound expressions.
     */
    @NonNull
    public final ProgressBar busy;
    @Bindable
    protected MainBusyViewModel mViewModel;

    protected MainBusyBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar busy) {
        super(_bindingComponent, _root, _localFieldCount);
        // The ProgressBar reference is final, so it is assigned once here and never changed.
        this.busy = busy;
    }

    public abstract void setViewModel(@Nullable MainBusyViewModel viewModel);

    @Nullable
    public MainBusyViewModel getViewModel() {
        // Returns the stored model without a check; it can be null.
        return mViewModel;
    }

    @NonNull
    public static MainBusyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the progress view tree to root; false only uses root for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainBusyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id R.layout.main_busy decides what is inflated; component replaces the
        // default one.
        return ViewDataBinding.<MainBusyBinding>inflateInternal(inflater, R.layout.main_busy, root, attachToRoot, component);
    }

    @NonNull
    public static MainBusyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainBusyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes root null and attachToRoot false to inflateInternal.
        return ViewDataBinding.<MainBusyBinding>inflateInternal(inflater, R.layout.main_busy, null, false, component);
    }

    @NonNull
    public static MainBusyBinding bind(@NonNull View view) {
        // Binds a view tree that is already inflated from main_busy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainBusyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for the root of a main_busy layout.
        return (MainBusyBinding)bind(component, view, R.layout.main_busy);
    }
}
