/*
 * Gives the business group list screen a typed binding: the root and content ConstraintLayouts,
 * two divider views, the LinearLayout that holds the group list, and two nested bindings, one for
 * the header and one for the taxi-card row. Instances come from inflate, which inflates the group
 * list layout, or from bind on a view already inflated from it; the overloads without a component
 * use DataBindingUtil's default. setViewModel is abstract, and getViewModel returns the stored
 * field, which may be null.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessGroupListViewModel;

public abstract class MenuProfileTaxifixBusinessGroupListBinding extends ViewDataBinding {
  @NonNull
  public final View groupListTopDivider;

  @NonNull
  public final ConstraintLayout menuContentContainer;

  /**
   * menuHeaderContainer and taxiCardItem are bindings, not views; their own views and view models
   * are reached through them, e.g. taxiCardItem.setViewModel for the row.
   */
  @NonNull
  public final MenuHeaderNoLabelAutoResizeBinding menuHeaderContainer;

  @NonNull
  public final ConstraintLayout menuRoot;

  @NonNull
  public final MenuProfileTaxifixBusinessGroupContentTaxiCardItemBinding taxiCardItem;

  @NonNull
  public final View taxiCardItemBottomDividerSpacing;

  @NonNull
  public final LinearLayout taxifixBusinessGroupsList;

  /**
   * Null until a view model is set; it is the screen's list view model, separate from the
   * taxi-card row's own item view model.
   */
  @Bindable
  protected MenuTaxifixBusinessGroupListViewModel mViewModel;

  /**
   * Only stores the references, the two nested bindings among them as they are passed in; nothing
   * is bound until a view model is set.
   */
  protected MenuProfileTaxifixBusinessGroupListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View groupListTopDivider, ConstraintLayout menuContentContainer,
      MenuHeaderNoLabelAutoResizeBinding menuHeaderContainer, ConstraintLayout menuRoot,
      MenuProfileTaxifixBusinessGroupContentTaxiCardItemBinding taxiCardItem,
      View taxiCardItemBottomDividerSpacing, LinearLayout taxifixBusinessGroupsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupListTopDivider = groupListTopDivider;
    this.menuContentContainer = menuContentContainer;
    this.menuHeaderContainer = menuHeaderContainer;
    this.menuRoot = menuRoot;
    this.taxiCardItem = taxiCardItem;
    this.taxiCardItemBottomDividerSpacing = taxiCardItemBottomDividerSpacing;
    this.taxifixBusinessGroupsList = taxifixBusinessGroupsList;
  }

  public abstract void setViewModel(@Nullable MenuTaxifixBusinessGroupListViewModel viewModel);

  @Nullable
  public MenuTaxifixBusinessGroupListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MenuProfileTaxifixBusinessGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuProfileTaxifixBusinessGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuProfileTaxifixBusinessGroupListBinding>inflateInternal(inflater, R.layout.menu_profile_taxifix_business_group_list, root, attachToRoot, component);
  }

  @NonNull
  public static MenuProfileTaxifixBusinessGroupListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuProfileTaxifixBusinessGroupListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<MenuProfileTaxifixBusinessGroupListBinding>inflateInternal(inflater, R.layout.menu_profile_taxifix_business_group_list, null, false, component);
  }

  public static MenuProfileTaxifixBusinessGroupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuProfileTaxifixBusinessGroupListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Assumes that view was inflated from the group list layout; the cast is applied to whatever
    // binding the base class returns for that layout id.
    return (MenuProfileTaxifixBusinessGroupListBinding)bind(component, view, R.layout.menu_profile_taxifix_business_group_list);
  }
}
