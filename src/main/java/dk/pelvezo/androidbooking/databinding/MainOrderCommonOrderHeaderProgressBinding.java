/*
 * Provides an abstract data-binding holder for the main_order_common_order_header_progress layout,
 * which holds five circle images and five text views that pair by their numeric suffix. The
 * current MainOrderProgressBarViewModel is stored for a concrete subclass to bind. Static inflate
 * and bind factories all resolve through R.layout.main_order_common_order_header_progress, and the
 * overloads without a component fall back to DataBindingUtil's default component.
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
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderProgressBarViewModel;

/**
 * Holds the views of layout main_order_common_order_header_progress.
 * Every view field is fixed at construction; only the variables change afterwards.
 */
public abstract class MainOrderCommonOrderHeaderProgressBinding extends ViewDataBinding {
    /**
     * Circles 1 to 5 and texts 1 to 5 form matching pairs, so circle 3 sits with text 3.
     */
    @NonNull
    public final ImageView progressbarCircle1;
    @NonNull
    public final ImageView progressbarCircle2;
    @NonNull
    public final ImageView progressbarCircle3;
    @NonNull
    public final ImageView progressbarCircle4;
    @NonNull
    public final ImageView progressbarCircle5;
    @NonNull
    public final TextView progressbarText1;
    @NonNull
    public final TextView progressbarText2;
    @NonNull
    public final TextView progressbarText3;
    @NonNull
    public final TextView progressbarText4;
    @NonNull
    public final TextView progressbarText5;
    /**
     * Assigned through the subclass's setViewModel and read back by getViewModel; it stays null
     * until then.
     */
    @Bindable
    protected MainOrderProgressBarViewModel mViewModel;

    /**
     * Takes all five circles first and then all five texts. Swapping any two arguments of the same
     * type still compiles but binds the wrong view, so the order must match the field names.
     */
    protected MainOrderCommonOrderHeaderProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView progressbarCircle1, ImageView progressbarCircle2, ImageView progressbarCircle3, ImageView progressbarCircle4, ImageView progressbarCircle5, TextView progressbarText1, TextView progressbarText2, TextView progressbarText3, TextView progressbarText4, TextView progressbarText5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressbarCircle1 = progressbarCircle1;
        this.progressbarCircle2 = progressbarCircle2;
        this.progressbarCircle3 = progressbarCircle3;
        this.progressbarCircle4 = progressbarCircle4;
        this.progressbarCircle5 = progressbarCircle5;
        this.progressbarText1 = progressbarText1;
        this.progressbarText2 = progressbarText2;
        this.progressbarText3 = progressbarText3;
        this.progressbarText4 = progressbarText4;
        this.progressbarText5 = progressbarText5;
    }

    public abstract void setViewModel(@Nullable MainOrderProgressBarViewModel viewModel);

    @Nullable
    public MainOrderProgressBarViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MainOrderCommonOrderHeaderProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and the given parent; attachToRoot decides whether
        // the inflated root is added to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderCommonOrderHeaderProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainOrderCommonOrderHeaderProgressBinding>inflateInternal(inflater, R.layout.main_order_common_order_header_progress, root, attachToRoot, component);
    }

    @NonNull
    public static MainOrderCommonOrderHeaderProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderCommonOrderHeaderProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the root view.
        return ViewDataBinding.<MainOrderCommonOrderHeaderProgressBinding>inflateInternal(inflater, R.layout.main_order_common_order_header_progress, null, false, component);
    }

    @NonNull
    public static MainOrderCommonOrderHeaderProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderCommonOrderHeaderProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view inflated from this layout, cast from the base
        // ViewDataBinding type.
        return (MainOrderCommonOrderHeaderProgressBinding)bind(component, view, R.layout.main_order_common_order_header_progress);
    }
}
