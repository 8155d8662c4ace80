/*
 * Declares the views of one business-account list row, its bindable view model, and static inflate
 * and bind factories for the row layout. A concrete subclass implements setViewModel and the
 * rebinding. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The four view fields are final and are assigned once in
 * the constructor from the views the subclass resolves.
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
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderBusinessAccountChoiceListItemViewModel;

public abstract class ModalOrderBusinessAccountChoiceListItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView componentInfoAccountName;

    @NonNull
    public final TextView componentInfoLabel;

    @NonNull
    public final ImageView taxifixBusinessButtonIcon;

    @NonNull
    public final ImageView taxifixBusinessRightArrowIcon;

    @Bindable
    protected MainOrderBusinessAccountChoiceListItemViewModel mViewModel;

    /**
     * The subclass passes the resolved views in this order: account name text, label text, button
     * icon, then right arrow icon.
     */
    protected ModalOrderBusinessAccountChoiceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView componentInfoAccountName, TextView componentInfoLabel, ImageView taxifixBusinessButtonIcon,
        ImageView taxifixBusinessRightArrowIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.componentInfoAccountName = componentInfoAccountName;
        this.componentInfoLabel = componentInfoLabel;
        this.taxifixBusinessButtonIcon = taxifixBusinessButtonIcon;
        this.taxifixBusinessRightArrowIcon = taxifixBusinessRightArrowIcon;
    }

    /**
     * Implementations store the row's view model and schedule a rebind of the row views.
     */
    public abstract void setViewModel(@Nullable MainOrderBusinessAccountChoiceListItemViewModel viewModel);

    @Nullable
    public MainOrderBusinessAccountChoiceListItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ModalOrderBusinessAccountChoiceListItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // This overload keeps the parent and attach choice and adds the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModalOrderBusinessAccountChoiceListItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent, @Nullable final Object bindingComponent) {
        return (ModalOrderBusinessAccountChoiceListItemBinding)inflateInternal(inflater, R.layout.modal_order_business_account_choice_list_item, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ModalOrderBusinessAccountChoiceListItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModalOrderBusinessAccountChoiceListItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object bindingComponent) {
        // The row is inflated detached, without a parent.
        return (ModalOrderBusinessAccountChoiceListItemBinding)inflateInternal(inflater, R.layout.modal_order_business_account_choice_list_item, null, false, bindingComponent);
    }
    @NonNull
    public static ModalOrderBusinessAccountChoiceListItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModalOrderBusinessAccountChoiceListItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view passed in must be the root of the row layout for the cast to this type to hold.
        return (ModalOrderBusinessAccountChoiceListItemBinding)bind(bindingComponent, view, R.layout.modal_order_business_account_choice_list_item);
    }
}
