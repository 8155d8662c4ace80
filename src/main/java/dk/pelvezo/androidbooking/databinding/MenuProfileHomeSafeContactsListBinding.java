/*
 * Abstract binding for the menu_profile_home_safe_contacts_list layout, which holds the views
 * listed as public fields and a bindable MenuHomeSafeContactListViewModel. The static inflate and
 * bind methods create the concrete binding through ViewDataBinding for that layout id. The
 * subclass supplies setViewModel, and any data binding component given is passed along unchanged.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.pelvezo.androidbooking.gui.viewmodel.menu.homeSafe.MenuHomeSafeContactListViewModel;

public abstract class MenuProfileHomeSafeContactsListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout menuContentContainer;

    @NonNull
    public final View menuContentTopDivider;

    @NonNull
    public final MenuHeaderBinding menuHeaderContainer;

    @NonNull
    public final LinearLayout menuHomeSafeBottomButtons;

    @NonNull
    public final ImageView menuHomeSafeContactEmptyIcon;

    @NonNull
    public final TextView menuHomeSafeContactIntroductionText;

    @NonNull
    public final RecyclerView menuHomeSafeContactList;

    @NonNull
    public final ConstraintLayout menuRoot;

    /**
     * Holds the current view model for getViewModel; setViewModel in the subclass is expected to
     * assign it, since nothing in this class writes to it.
     */
    @Bindable
    protected MenuHomeSafeContactListViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will track; the view
     * arguments are stored as given.
     */
    protected MenuProfileHomeSafeContactsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout menuContentContainer, View menuContentTopDivider,
        MenuHeaderBinding menuHeaderContainer, LinearLayout menuHomeSafeBottomButtons,
        ImageView menuHomeSafeContactEmptyIcon, TextView menuHomeSafeContactIntroductionText,
        RecyclerView menuHomeSafeContactList, ConstraintLayout menuRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuContentContainer = menuContentContainer;
        this.menuContentTopDivider = menuContentTopDivider;
        this.menuHeaderContainer = menuHeaderContainer;
        this.menuHomeSafeBottomButtons = menuHomeSafeBottomButtons;
        this.menuHomeSafeContactEmptyIcon = menuHomeSafeContactEmptyIcon;
        this.menuHomeSafeContactIntroductionText = menuHomeSafeContactIntroductionText;
        this.menuHomeSafeContactList = menuHomeSafeContactList;
        this.menuRoot = menuRoot;
    }

    public abstract void setViewModel(@Nullable MenuHomeSafeContactListViewModel viewModel);

    @Nullable
    public MenuHomeSafeContactListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MenuProfileHomeSafeContactsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MenuProfileHomeSafeContactsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaches it only when attachToRoot is
        // true, and returns the matching binding.
        return (MenuProfileHomeSafeContactsListBinding)ViewDataBinding.<MenuProfileHomeSafeContactsListBinding>inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.menu_profile_home_safe_contacts_list, root, attachToRoot, component);
    }

    @NonNull
    public static MenuProfileHomeSafeContactsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MenuProfileHomeSafeContactsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (MenuProfileHomeSafeContactsListBinding)ViewDataBinding.<MenuProfileHomeSafeContactsListBinding>inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.menu_profile_home_safe_contacts_list, null, false, component);
    }

    public static MenuProfileHomeSafeContactsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MenuProfileHomeSafeContactsListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view that was already inflated from this layout; the cast fails if the view came
        // from a different layout.
        return (MenuProfileHomeSafeContactsListBinding)bind(component, view, dk.pelvezo.androidbooking.R.layout.menu_profile_home_safe_contacts_list);
    }
}
