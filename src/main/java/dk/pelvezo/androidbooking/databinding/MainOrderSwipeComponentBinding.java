/*
 * Holds the binding for R.layout.main_order_swipe_component: a text view, a SwipeableView and a
 * DefaultMainOrderSwipeComponentViewModel variable. The ride-sharing approval binding in this
 * package holds an instance of this type as a nested binding. The view fields are fixed at
 * construction, while the view model is replaced through the abstract setViewModel. The static
 * factories without a component use DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated forms, which inflate or bind with this layout's id.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.androidviews.SwipeableView;
import dk.pelvezo.androidbooking.gui.viewmodel.main.swipe.DefaultMainOrderSwipeComponentViewModel;

/**
 * Holds the views of layout main_order_swipe_component.
 * Every view field is fixed at construction; only the variables change afterwards.
 */
public abstract class MainOrderSwipeComponentBinding extends ViewDataBinding {
    /**
     * The text view shown with the swipe control.
     */
    @NonNull
    public final TextView mainOrderSwipeText;
    /**
     * Typed as the project's SwipeableView, so its own methods can be called without a cast.
     */
    @NonNull
    public final SwipeableView mainOrderSwipeable;
    @Bindable
    protected DefaultMainOrderSwipeComponentViewModel mViewModel;

    /**
     * Stores the text view and the swipeable view in the order given. _localFieldCount sets how
     * many observed fields the base class tracks.
     */
    protected MainOrderSwipeComponentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView mainOrderSwipeText, SwipeableView mainOrderSwipeable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainOrderSwipeText = mainOrderSwipeText;
        this.mainOrderSwipeable = mainOrderSwipeable;
    }

    /**
     * This is abstract, so the concrete binding decides how the view model reaches the text and
     * the swipe control.
     */
    public abstract void setViewModel(@Nullable DefaultMainOrderSwipeComponentViewModel viewModel);

    @Nullable
    public DefaultMainOrderSwipeComponentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MainOrderSwipeComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot set to true adds the result to root. With false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderSwipeComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainOrderSwipeComponentBinding>inflateInternal(inflater, R.layout.main_order_swipe_component, root, attachToRoot, component);
    }

    @NonNull
    public static MainOrderSwipeComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderSwipeComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so the caller places the returned root view.
        return ViewDataBinding.<MainOrderSwipeComponentBinding>inflateInternal(inflater, R.layout.main_order_swipe_component, null, false, component);
    }

    @NonNull
    public static MainOrderSwipeComponentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderSwipeComponentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from this layout.
        return (MainOrderSwipeComponentBinding)bind(component, view, R.layout.main_order_swipe_component);
    }
}
