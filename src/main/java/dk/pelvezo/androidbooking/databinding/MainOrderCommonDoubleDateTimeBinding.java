/*
 * Connects the main_order_common_double_date_time layout to two MainOrderCommonDateTimeViewModel
 * variables, left and right. The left and right halves are exposed as nested
 * MainOrderCommonDateTimeBinding instances with a separator view between them, all fixed by the
 * constructor. The two variables are set independently through the abstract setLeft and setRight,
 * and either may be null. The static factories inflate or bind
 * R.layout.main_order_common_double_date_time and fall back to
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonDateTimeViewModel;

/**
 * Holds the views of layout main_order_common_double_date_time.
 * Every view field is fixed at construction; only the variables change afterwards.
 */
public abstract class MainOrderCommonDoubleDateTimeBinding extends ViewDataBinding {
    /**
     * Left half as its own binding, with its own variables and views; this outer binding holds the
     * reference only.
     */
    @NonNull
    public final MainOrderCommonDateTimeBinding mainOrderCommonTimeLeft;
    /**
     * Right half; it has the same binding type as the left half, so the two fields are told apart
     * only by name.
     */
    @NonNull
    public final MainOrderCommonDateTimeBinding mainOrderCommonTimeRight;
    /**
     * A plain View placed between the two halves in this list of fields.
     */
    @NonNull
    public final View mainOrderCommonTimeVerticalSeparator;
    @Bindable
    protected MainOrderCommonDateTimeViewModel mRight;
    /**
     * Same type as mRight, so passing a model to the wrong setter compiles but fills the other
     * side.
     */
    @Bindable
    protected MainOrderCommonDateTimeViewModel mLeft;

    /**
     * The two nested bindings have the same type, so their argument order decides which becomes
     * left and which becomes right.
     */
    protected MainOrderCommonDoubleDateTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, MainOrderCommonDateTimeBinding mainOrderCommonTimeLeft, MainOrderCommonDateTimeBinding mainOrderCommonTimeRight, View mainOrderCommonTimeVerticalSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainOrderCommonTimeLeft = mainOrderCommonTimeLeft;
        this.mainOrderCommonTimeRight = mainOrderCommonTimeRight;
        this.mainOrderCommonTimeVerticalSeparator = mainOrderCommonTimeVerticalSeparator;
    }

    public abstract void setRight(@Nullable MainOrderCommonDateTimeViewModel right);

    @Nullable
    public MainOrderCommonDateTimeViewModel getRight() {
        // Returns the right model as stored, possibly null.
        return mRight;
    }

    public abstract void setLeft(@Nullable MainOrderCommonDateTimeViewModel left);

    @Nullable
    public MainOrderCommonDateTimeViewModel getLeft() {
        // Returns the left model as stored, possibly null.
        return mLeft;
    }

    @NonNull
    public static MainOrderCommonDoubleDateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false takes only layout parameters from a
        // non-null root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderCommonDoubleDateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.main_order_common_double_date_time with the caller's component.
        return ViewDataBinding.<MainOrderCommonDoubleDateTimeBinding>inflateInternal(inflater, R.layout.main_order_common_double_date_time, root, attachToRoot, component);
    }

    @NonNull
    public static MainOrderCommonDoubleDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderCommonDoubleDateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The same as the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<MainOrderCommonDoubleDateTimeBinding>inflateInternal(inflater, R.layout.main_order_common_double_date_time, null, false, component);
    }

    @NonNull
    public static MainOrderCommonDoubleDateTimeBinding bind(@NonNull View view) {
        // Binds a tree already inflated from this layout, such as an include inside a larger
        // screen.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderCommonDoubleDateTimeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for the root view of main_order_common_double_date_time.
        return (MainOrderCommonDoubleDateTimeBinding)bind(component, view, R.layout.main_order_common_double_date_time);
    }
}
