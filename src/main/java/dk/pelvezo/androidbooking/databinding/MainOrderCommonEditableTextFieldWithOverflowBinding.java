/*
 * Declares the binding for the main_order_common_editable_text_field_with_overflow layout: it
 * exposes the edit icon and text field views and holds an EditableTextWithOverflowViewModel, with
 * setViewModel and the binding logic left to a concrete subclass. The static inflate and bind
 * methods create an instance for that layout or attach one to an existing view, using
 * DataBindingUtil's default component when none is given.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.androidviews.EditField;
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.EditableTextWithOverflowViewModel;

public abstract class MainOrderCommonEditableTextFieldWithOverflowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView commentEditIcon;
    @NonNull
    public final EditField textField;

    /**
     * The subclass passes how many observables it watches; the two views come from the array it
     * found in the layout.
     */
    protected MainOrderCommonEditableTextFieldWithOverflowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView commentEditIcon
        , EditField textField
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentEditIcon = commentEditIcon;
        this.textField = textField;
    }
    @Nullable
    public EditableTextWithOverflowViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.EditableTextWithOverflowViewModel ViewModel);
    @Bindable
    @Nullable
    protected EditableTextWithOverflowViewModel mViewModel;

    @NonNull
    public static MainOrderCommonEditableTextFieldWithOverflowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The overloads that take a component are deprecated; the others pass the default component.
     */
    @NonNull
    @Deprecated
    public static MainOrderCommonEditableTextFieldWithOverflowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id and casts the result; attachToRoot decides whether the new view is
        // added to root.
        return (MainOrderCommonEditableTextFieldWithOverflowBinding)ViewDataBinding.inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.main_order_common_editable_text_field_with_overflow, root, attachToRoot, component);
    }
    @NonNull
    public static MainOrderCommonEditableTextFieldWithOverflowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainOrderCommonEditableTextFieldWithOverflowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must place the view itself.
        return (MainOrderCommonEditableTextFieldWithOverflowBinding)ViewDataBinding.inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.main_order_common_editable_text_field_with_overflow, null, false, component);
    }
    @NonNull
    public static MainOrderCommonEditableTextFieldWithOverflowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainOrderCommonEditableTextFieldWithOverflowBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view already inflated from this layout instead of inflating a
        // new one.
        return (MainOrderCommonEditableTextFieldWithOverflowBinding)bind(component, view, dk.pelvezo.androidbooking.R.layout.main_order_common_editable_text_field_with_overflow);
    }
}
