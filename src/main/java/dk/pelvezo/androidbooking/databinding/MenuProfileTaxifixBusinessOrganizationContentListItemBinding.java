/*
 * Abstract binding type for the organization list-item layout. It holds the layout's label and two
 * icon views plus the bindable view model, and gives static inflate and bind factories. Each
 * factory ends in ViewDataBinding with
 * R.layout.menu_profile_taxifix_business_organization_content_list_item and casts the result to
 * this type, while subclasses supply setViewModel.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessOrganizationList.MenuTaxifixBusinessOrganizationListItemViewModel;

public abstract class MenuProfileTaxifixBusinessOrganizationContentListItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected MenuTaxifixBusinessOrganizationListItemViewModel mViewModel;


    // view holders
    public final android.widget.TextView componentInfoLabel;

    public final android.widget.ImageView taxifixBusinessButtonIcon;

    public final android.widget.ImageView taxifixBusinessRightArrowIcon;


    /**
     * Subclasses pass views they have already located, plus the number of observable slots they
     * register.
     */
    protected MenuProfileTaxifixBusinessOrganizationContentListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView componentInfoLabel, android.widget.ImageView taxifixBusinessButtonIcon, android.widget.ImageView taxifixBusinessRightArrowIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.componentInfoLabel = componentInfoLabel;
        this.taxifixBusinessButtonIcon = taxifixBusinessButtonIcon;
        this.taxifixBusinessRightArrowIcon = taxifixBusinessRightArrowIcon;
    }

    /**
     * Returns the last value stored by setViewModel; this is null before the first call.
     */
    public MenuTaxifixBusinessOrganizationListItemViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(MenuTaxifixBusinessOrganizationListItemViewModel viewModel);


    public static MenuProfileTaxifixBusinessOrganizationContentListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil. As with LayoutInflater, root
        // provides layout parameters, and the view is added to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MenuProfileTaxifixBusinessOrganizationContentListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds because this layout id resolves to this binding type.
        return (MenuProfileTaxifixBusinessOrganizationContentListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.menu_profile_taxifix_business_organization_content_list_item, root, attachToRoot, bindingComponent);
    }
    public static MenuProfileTaxifixBusinessOrganizationContentListItemBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching it, so the root view's layout parameters
        // are not resolved against a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MenuProfileTaxifixBusinessOrganizationContentListItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (MenuProfileTaxifixBusinessOrganizationContentListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.menu_profile_taxifix_business_organization_content_list_item, null, false, bindingComponent);
    }
    public static MenuProfileTaxifixBusinessOrganizationContentListItemBinding bind(View view) {
        // Binds a view already inflated from this layout; a view from another layout would not
        // resolve to this type.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MenuProfileTaxifixBusinessOrganizationContentListItemBinding bind(View view, Object bindingComponent) {
        return (MenuProfileTaxifixBusinessOrganizationContentListItemBinding)bind(bindingComponent, view, R.layout.menu_profile_taxifix_business_organization_content_list_item);
    }
}
