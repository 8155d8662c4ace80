/*
 * Connects the main_order_common_double_info layout to two MainOrderCommonInfoViewModel variables,
 * left and right. It exposes two nested MainOrderCommonInfoBinding groups and two plain separator
 * views, all stored once by the constructor. After construction only the two variables change,
 * each through its own abstract setter, and both are nullable. The inflate and bind factories use
 * R.layout.main_order_common_double_info and pass DataBindingUtil.getDefaultComponent() when the
 * caller gives no component.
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
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel;

/**
 * Holds the views of layout main_order_common_double_info.
 * Every view field is fixed at construction; only the variables change afterwards.
 */
public abstract class MainOrderCommonDoubleInfoBinding extends ViewDataBinding {
    /**
     * Plain View; it is a separate view from mainOrderCommonTimeVerticalSeparator.
     */
    @NonNull
    public final View doubleInfoDivider;
    /**
     * Left group as its own binding, with its own variables and views.
     */
    @NonNull
    public final MainOrderCommonInfoBinding mainOrderCommonLeftGroup;
    /**
     * Right group; it has the same type as the left group, so only the name tells them apart.
     */
    @NonNull
    public final MainOrderCommonInfoBinding mainOrderCommonRightGroup;
    /**
     * A second plain View, alongside doubleInfoDivider.
     */
    @NonNull
    public final View mainOrderCommonTimeVerticalSeparator;
    @Bindable
    protected MainOrderCommonInfoViewModel mRight;
    /**
     * Shares its type with mRight, so the compiler cannot catch a model passed to the wrong
     * setter.
     */
    @Bindable
    protected MainOrderCommonInfoViewModel mLeft;

    /**
     * Two groups and two plain Views share types here, so the argument order alone decides which
     * field receives each view.
     */
    protected MainOrderCommonDoubleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, View doubleInfoDivider, MainOrderCommonInfoBinding mainOrderCommonLeftGroup, MainOrderCommonInfoBinding mainOrderCommonRightGroup, View mainOrderCommonTimeVerticalSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doubleInfoDivider = doubleInfoDivider;
        this.mainOrderCommonLeftGroup = mainOrderCommonLeftGroup;
        this.mainOrderCommonRightGroup = mainOrderCommonRightGroup;
        this.mainOrderCommonTimeVerticalSeparator = mainOrderCommonTimeVerticalSeparator;
    }

    public abstract void setRight(@Nullable MainOrderCommonInfoViewModel right);

    @Nullable
    public MainOrderCommonInfoViewModel getRight() {
        // Returns the stored right model; it can be null.
        return mRight;
    }

    public abstract void setLeft(@Nullable MainOrderCommonInfoViewModel left);

    @Nullable
    public MainOrderCommonInfoViewModel getLeft() {
        // Returns the stored left model; it can be null.
        return mLeft;
    }

    @NonNull
    public static MainOrderCommonDoubleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false only takes layout parameters from a
        // non-null root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderCommonDoubleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.main_order_common_double_info with the given component.
        return ViewDataBinding.<MainOrderCommonDoubleInfoBinding>inflateInternal(inflater, R.layout.main_order_common_double_info, root, attachToRoot, component);
    }

    @NonNull
    public static MainOrderCommonDoubleInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a tree with no parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderCommonDoubleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes root null and attachToRoot false to inflateInternal.
        return ViewDataBinding.<MainOrderCommonDoubleInfoBinding>inflateInternal(inflater, R.layout.main_order_common_double_info, null, false, component);
    }

    @NonNull
    public static MainOrderCommonDoubleInfoBinding bind(@NonNull View view) {
        // Wraps a tree already inflated from main_order_common_double_info.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderCommonDoubleInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when view is the root of this layout.
        return (MainOrderCommonDoubleInfoBinding)bind(component, view, R.layout.main_order_common_double_info);
    }
}
