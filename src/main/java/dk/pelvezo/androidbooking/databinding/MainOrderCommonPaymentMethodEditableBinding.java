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
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPaymentMethodEditableViewModel;

/**
 * <p>Binding class for the layout <code>main_order_common_payment_method_editable</code>.</p>
 */
public abstract class MainOrderCommonPaymentMethodEditableBinding extends ViewDataBinding {
    /**
     * This is the binding of the included reference layout, not a view. The subclass sets its view
     * model from viewModel.referenceViewModel.
     */
    public final dk.pelvezo.androidbooking.databinding.MainOrderCommonPaymentReferenceEditableBinding mainOrderCommonPaymentReference;
    public final android.widget.TextView mainOrderPaymentLabel;
    public final android.widget.TextView mainOrderPaymentLine2;
    public final android.widget.Button mainOrderPaymentSelect;
    @Bindable
    protected MainOrderCommonPaymentMethodEditableViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots a subclass may register. Slot ids passed
     * to updateRegistration must stay below it.
     */
    protected MainOrderCommonPaymentMethodEditableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , dk.pelvezo.androidbooking.databinding.MainOrderCommonPaymentReferenceEditableBinding mainOrderCommonPaymentReference
        , android.widget.TextView mainOrderPaymentLabel
        , android.widget.TextView mainOrderPaymentLine2
        , android.widget.Button mainOrderPaymentSelect
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainOrderCommonPaymentReference = mainOrderCommonPaymentReference;
        this.mainOrderPaymentLabel = mainOrderPaymentLabel;
        this.mainOrderPaymentLine2 = mainOrderPaymentLine2;
        this.mainOrderPaymentSelect = mainOrderPaymentSelect;
    }
    /**
     * Implementations store the view model, mark it dirty and request a rebind. Passing null
     * clears the bound values on the next pass.
     */
    public abstract void setViewModel(@Nullable MainOrderCommonPaymentMethodEditableViewModel viewModel);
    @Nullable
    public MainOrderCommonPaymentMethodEditableViewModel getViewModel() {
        // Returns null until setViewModel has been called.
        return mViewModel;
    }

    /**
     * Inflates the layout with the default binding component and no parent.
     *
     * <p>The method then calls {@link #inflate(android.view.LayoutInflater, Object)}.
     *
     * @param inflater A LayoutInflater to inflate the View for the class.
     * @return The inflated ViewDataBinding associated with the generated class
     */
    @NonNull
    public static MainOrderCommonPaymentMethodEditableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with the given binding component and no parent.
     *
     * @param inflater A LayoutInflater to inflate the View for the class.
     * @param bindingComponent Any databinding components to be bound to the associated ViewDataBinding.
     * @return The inflated ViewDataBinding associated with the generated class
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static MainOrderCommonPaymentMethodEditableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The layout is inflated with no parent and not attached, so the caller must add getRoot()
        // to a view hierarchy itself.
        return (MainOrderCommonPaymentMethodEditableBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_order_common_payment_method_editable, null, false, bindingComponent);
    }

    /**
     * Inflates the layout into the given parent with the default binding component.
     *
     * <p>The method then calls {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean, Object)}.
     *
     * @param inflater A LayoutInflater to inflate the View for the class.
     * @param container A ViewGroup that is the parent for the inflated View.
     * @param attachToParent A boolean that indicates whether or not we want to attach the
     * inflated View to the parent ViewGroup.
     * @return The inflated ViewDataBinding associated with the generated class
     */
    @NonNull
    public static MainOrderCommonPaymentMethodEditableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into the given parent with the given binding component.
     *
     * @param inflater A LayoutInflater to inflate the View for the class.
     * @param container A ViewGroup that is the parent for the inflated View.
     * @param attachToParent A boolean that indicates whether or not we want to attach the
     * inflated View to the parent ViewGroup.
     * @param bindingComponent Any databinding components to be bound to the associated ViewDataBinding.
     * @return The inflated ViewDataBinding associated with the generated class
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static MainOrderCommonPaymentMethodEditableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true, the root is added to container during inflation.
        return (MainOrderCommonPaymentMethodEditableBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_order_common_payment_method_editable, container, attachToParent, bindingComponent);
    }

    /**
     * This method calls {@link #bind(android.view.View, Object)} method.
     *
     * @param view The View that the DataBindingUtil class will associate with the ViewDataBinding
     * @return The ViewDataBinding associated with the generated class, or null.
     */
    public static MainOrderCommonPaymentMethodEditableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method returns the ViewDataBinding associated with the generated class.
     *
     * @param view The View that the DataBindingUtil class will associate with the
     * ViewDataBinding
     * @param bindingComponent Any databinding components to be bound to the associated
     * ViewDataBinding.
     * @return The ViewDataBinding associated with the generated class
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static MainOrderCommonPaymentMethodEditableBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of a view inflated from main_order_common_payment_method_editable.
        return (MainOrderCommonPaymentMethodEditableBinding)bind(bindingComponent, view, R.layout.main_order_common_payment_method_editable);
    }
}
