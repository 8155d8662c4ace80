/*
 * Declares the typed views and factories for a business agreement list row, with three TextViews
 * reachable from callers: the central agreement text and a start label with its content. Inflate
 * overloads and bind all resolve the same layout resource through the library, which returns the
 * concrete subclass that does the actual value wiring; this type only stores the views and the
 * last set view model.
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
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessViewModelAgreementEntryViewModel;

/**
 * Only these three views are public; other text views in the row exist solely in the concrete
 * subclass.
 */
public abstract class MenuProfileTaxifixBusinessGroupContentListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView businessAgreementCentral;
    @NonNull
    public final TextView componentStartContent;
    @NonNull
    public final TextView componentStartLabel;
    @Bindable
    protected MenuTaxifixBusinessViewModelAgreementEntryViewModel mViewModel;

    /**
     * The subclass must pass the located views in this order; _localFieldCount sizes the
     * observable slots, four in the subclass shown.
     */
    protected MenuProfileTaxifixBusinessGroupContentListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView businessAgreementCentral
        , TextView componentStartContent
        , TextView componentStartLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.businessAgreementCentral = businessAgreementCentral;
        this.componentStartContent = componentStartContent;
        this.componentStartLabel = componentStartLabel;
    }
    /**
     * Left abstract so the subclass can mark its own dirty bit and request a rebind.
     */
    public abstract void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessViewModelAgreementEntryViewModel ViewModel);
    /**
     * Null until a model has been set.
     */
    @Nullable
    public dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessViewModelAgreementEntryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MenuProfileTaxifixBusinessGroupContentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the default binding component; root may be null only when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MenuProfileTaxifixBusinessGroupContentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The deprecated overload lets callers supply a specific binding component.
        return (MenuProfileTaxifixBusinessGroupContentListItemBinding)ViewDataBinding.inflateInternal
            (inflater, R.layout.menu_profile_taxifix_business_group_content_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MenuProfileTaxifixBusinessGroupContentListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the caller to add the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MenuProfileTaxifixBusinessGroupContentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (MenuProfileTaxifixBusinessGroupContentListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.menu_profile_taxifix_business_group_content_list_item, null, false, bindingComponent);
    }
    @NonNull
    public static MenuProfileTaxifixBusinessGroupContentListItemBinding bind(@NonNull View view) {
        // The view must come from this row layout, otherwise the cast in the overload below can
        // fail.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MenuProfileTaxifixBusinessGroupContentListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MenuProfileTaxifixBusinessGroupContentListItemBinding)bind(bindingComponent, view, R.layout.menu_profile_taxifix_business_group_content_list_item);
    }
}
