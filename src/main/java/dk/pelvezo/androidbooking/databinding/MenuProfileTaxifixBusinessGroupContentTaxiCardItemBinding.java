/*
 * Gives the taxi-card row layout a typed binding: non-null references to its add button, card
 * container, start label and content text, divider, title and arrow icon, plus the row's item view
 * model. Instances are made by the static inflate methods, which inflate the row layout through
 * ViewDataBinding.inflateInternal, or by bind, which wraps a view already inflated from that
 * layout. setViewModel is abstract, so the concrete subclass decides how a new view model
 * schedules a refresh, while getViewModel only returns the stored field.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessViewModelTaxiCardItemViewModel;

public abstract class MenuProfileTaxifixBusinessGroupContentTaxiCardItemBinding extends ViewDataBinding {
  @NonNull
  public final Button businessAddTaxiCardButton;

  @NonNull
  public final ConstraintLayout businessShowTaxiCard;

  @NonNull
  public final TextView componentStartContent;

  @NonNull
  public final TextView componentStartLabel;

  @NonNull
  public final View taxiCardItemBottomDivider;

  @NonNull
  public final TextView taxiCardTitle;

  @NonNull
  public final ImageView taxifixBusinessRightArrowIcon;

  @Bindable
  protected MenuTaxifixBusinessViewModelTaxiCardItemViewModel mViewModel;

  /**
   * Only stores the view references; the base constructor receives the binding component, the root
   * view and the number of observable fields the subclass will watch.
   */
  protected MenuProfileTaxifixBusinessGroupContentTaxiCardItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Button businessAddTaxiCardButton,
      ConstraintLayout businessShowTaxiCard, TextView componentStartContent,
      TextView componentStartLabel, View taxiCardItemBottomDivider, TextView taxiCardTitle,
      ImageView taxifixBusinessRightArrowIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessAddTaxiCardButton = businessAddTaxiCardButton;
    this.businessShowTaxiCard = businessShowTaxiCard;
    this.componentStartContent = componentStartContent;
    this.componentStartLabel = componentStartLabel;
    this.taxiCardItemBottomDivider = taxiCardItemBottomDivider;
    this.taxiCardTitle = taxiCardTitle;
    this.taxifixBusinessRightArrowIcon = taxifixBusinessRightArrowIcon;
  }

  public abstract void setViewModel(
      @Nullable MenuTaxifixBusinessViewModelTaxiCardItemViewModel viewModel);

  @Nullable
  public MenuTaxifixBusinessViewModelTaxiCardItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MenuProfileTaxifixBusinessGroupContentTaxiCardItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component; when
    // attachToRoot is true the inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuProfileTaxifixBusinessGroupContentTaxiCardItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<MenuProfileTaxifixBusinessGroupContentTaxiCardItemBinding>inflateInternal(inflater, R.layout.menu_profile_taxifix_business_group_content_taxi_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static MenuProfileTaxifixBusinessGroupContentTaxiCardItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Goes through the overload below, which inflates with no parent and without attaching, so the
    // caller must add the returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuProfileTaxifixBusinessGroupContentTaxiCardItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MenuProfileTaxifixBusinessGroupContentTaxiCardItemBinding>inflateInternal(inflater, R.layout.menu_profile_taxifix_business_group_content_taxi_card_item, null, false, component);
  }

  public static MenuProfileTaxifixBusinessGroupContentTaxiCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuProfileTaxifixBusinessGroupContentTaxiCardItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from the taxi-card row layout; the layout id is passed so
    // the base class can choose the matching binding for it.
    return (MenuProfileTaxifixBusinessGroupContentTaxiCardItemBinding)bind(component, view, R.layout.menu_profile_taxifix_business_group_content_taxi_card_item);
  }
}
