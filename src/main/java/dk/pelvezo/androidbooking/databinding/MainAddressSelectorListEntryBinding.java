/*
 * Declares the views of one address selector list row that callers reach directly, plus the
 * @Bindable view model the row shows. It also offers static factories that inflate the
 * main_address_selector_list_entry layout or bind a view already inflated from it. A subclass
 * implements setViewModel and does the actual binding. The non-deprecated factories pass
 * DataBindingUtil's default component on to the deprecated overloads, which call into
 * ViewDataBinding.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MainAddressSelectorListEntryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView addressTypeIcon;
    @NonNull
    public final android.widget.ImageView editIcon;
    @NonNull
    public final android.widget.TextView flightPlansEntryTextTime;
    @NonNull
    public final android.widget.TextView headlineText;
    @NonNull
    public final android.widget.ImageView removeAddressButton;
    /**
     * Written by the subclass in setViewModel. getViewModel returns whatever was last set, which
     * is null before the first call.
     */
    @Bindable
    protected dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorAbstractListItemViewModel mViewModel;
    /**
     * _localFieldCount is the number of observable fields the subclass watches. The five views
     * arrive already located by the subclass's view mapping.
     */
    protected MainAddressSelectorListEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView addressTypeIcon
        , android.widget.ImageView editIcon
        , android.widget.TextView flightPlansEntryTextTime
        , android.widget.TextView headlineText
        , android.widget.ImageView removeAddressButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressTypeIcon = addressTypeIcon;
        this.editIcon = editIcon;
        this.flightPlansEntryTextTime = flightPlansEntryTextTime;
        this.headlineText = headlineText;
        this.removeAddressButton = removeAddressButton;
    }
    public abstract void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorAbstractListItemViewModel ViewModel);
    @Nullable
    public dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorAbstractListItemViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static MainAddressSelectorListEntryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainAddressSelectorListEntryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainAddressSelectorListEntryBinding>inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.main_address_selector_list_entry, root, attachToRoot, component);
    }
    @NonNull
    public static MainAddressSelectorListEntryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainAddressSelectorListEntryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MainAddressSelectorListEntryBinding>inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.main_address_selector_list_entry, null, false, component);
    }
    @NonNull
    public static MainAddressSelectorListEntryBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainAddressSelectorListEntryBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (MainAddressSelectorListEntryBinding)bind(component, view, dk.pelvezo.androidbooking.R.layout.main_address_selector_list_entry);
    }
}
