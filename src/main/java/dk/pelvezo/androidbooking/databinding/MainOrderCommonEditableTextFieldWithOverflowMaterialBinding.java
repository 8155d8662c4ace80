/*
 * Declares the binding type for the material variant of the editable text field layout. It holds
 * the TextInputLayout from that layout and the bindable view model, and it offers static ways to
 * inflate or bind the layout. Subclasses must implement setViewModel.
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

import com.google.android.material.textfield.TextInputLayout;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.EditableTextWithOverflowViewModel;

public abstract class MainOrderCommonEditableTextFieldWithOverflowMaterialBinding extends ViewDataBinding {
    @NonNull
    public final TextInputLayout editable;
    @Bindable
    protected EditableTextWithOverflowViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass will track, and it is passed
     * straight to ViewDataBinding.
     */
    protected MainOrderCommonEditableTextFieldWithOverflowMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputLayout editable
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editable = editable;
    }
    public abstract void setViewModel(@Nullable EditableTextWithOverflowViewModel viewModel);

    @Nullable
    public EditableTextWithOverflowViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MainOrderCommonEditableTextFieldWithOverflowMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent; attachToRoot has the usual
        // LayoutInflater meaning of adding the view to root when true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainOrderCommonEditableTextFieldWithOverflowMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainOrderCommonEditableTextFieldWithOverflowMaterialBinding>inflateInternal(inflater, R.layout.main_order_common_editable_text_field_with_overflow_material, root, attachToRoot, component);
    }

    @NonNull
    public static MainOrderCommonEditableTextFieldWithOverflowMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the new view is neither attached to anything nor given a
        // parent's layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainOrderCommonEditableTextFieldWithOverflowMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MainOrderCommonEditableTextFieldWithOverflowMaterialBinding>inflateInternal(inflater, R.layout.main_order_common_editable_text_field_with_overflow_material, null, false, component);
    }

    public static MainOrderCommonEditableTextFieldWithOverflowMaterialBinding bind(@NonNull View view) {
        // Binds a view that is already inflated; the cast in the overload below requires that view
        // to come from this layout resource.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainOrderCommonEditableTextFieldWithOverflowMaterialBinding bind(@NonNull View view, @Nullable Object component) {
        return (MainOrderCommonEditableTextFieldWithOverflowMaterialBinding)bind(component, view, R.layout.main_order_common_editable_text_field_with_overflow_material);
    }
}
