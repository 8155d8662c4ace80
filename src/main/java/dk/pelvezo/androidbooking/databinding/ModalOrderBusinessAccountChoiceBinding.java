/*
 * Declares the view fields, the bindable view model and the static inflate and bind factories for
 * the business-account choice modal layout. A concrete subclass supplies setViewModel and the
 * rebinding work. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its overload.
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
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderBusinessAccountChoiceViewModel;

public abstract class ModalOrderBusinessAccountChoiceBinding extends ViewDataBinding {

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView title;

    @Bindable
    protected MainOrderBusinessAccountChoiceViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve for field
     * registration.
     */
    protected ModalOrderBusinessAccountChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView text, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
        this.title = title;
    }

    /**
     * Implementations store the value in mViewModel, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable MainOrderBusinessAccountChoiceViewModel viewModel);

    @Nullable
    public MainOrderBusinessAccountChoiceViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ModalOrderBusinessAccountChoiceBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // parent and attachToParent go straight to inflateInternal, together with this class's
        // fixed layout resource.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModalOrderBusinessAccountChoiceBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent, @Nullable final Object bindingComponent) {
        return (ModalOrderBusinessAccountChoiceBinding)inflateInternal(inflater, R.layout.modal_order_business_account_choice, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ModalOrderBusinessAccountChoiceBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModalOrderBusinessAccountChoiceBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object bindingComponent) {
        // The layout is inflated with no parent and is not attached.
        return (ModalOrderBusinessAccountChoiceBinding)inflateInternal(inflater, R.layout.modal_order_business_account_choice, null, false, bindingComponent);
    }
    @NonNull
    public static ModalOrderBusinessAccountChoiceBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModalOrderBusinessAccountChoiceBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view must be the root of this layout for the cast to this type to hold.
        return (ModalOrderBusinessAccountChoiceBinding)bind(bindingComponent, view, R.layout.modal_order_business_account_choice);
    }
}
