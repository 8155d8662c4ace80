/*
 * Base of the data binding for one row of the central selector list,
 * main_central_selector_list_entry. It holds the row's logo and radio-button images, its name and
 * phone texts, and the CentralSelectorListItemViewModel bound to it. Its static inflate and bind
 * overloads delegate to ViewDataBinding for that layout, using DataBindingUtil's default component
 * unless the deprecated forms are given one. setViewModel is abstract and is left to a concrete
 * subclass.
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
import dk.pelvezo.androidbooking.gui.viewmodel.main.centralSelector.CentralSelectorListItemViewModel;

public abstract class MainCentralSelectorListEntryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView centralItemLogo;

  @NonNull
  public final ImageView centralSelectorLineRadioButton;

  @NonNull
  public final TextView mainHeaderCentralName;

  @NonNull
  public final TextView mainHeaderCentralPhone;

  /**
   * Written through the subclass's setViewModel; getViewModel just returns it, so it is null
   * before any model is set.
   */
  @Bindable
  protected CentralSelectorListItemViewModel mViewModel;

  /**
   * The subclass supplies the four views once its layout views are mapped; _localFieldCount sets
   * how many observables it can track.
   */
  protected MainCentralSelectorListEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView centralItemLogo, ImageView centralSelectorLineRadioButton,
      TextView mainHeaderCentralName, TextView mainHeaderCentralPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centralItemLogo = centralItemLogo;
    this.centralSelectorLineRadioButton = centralSelectorLineRadioButton;
    this.mainHeaderCentralName = mainHeaderCentralName;
    this.mainHeaderCentralPhone = mainHeaderCentralPhone;
  }

  public abstract void setViewModel(@Nullable CentralSelectorListItemViewModel viewModel);

  @Nullable
  public CentralSelectorListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainCentralSelectorListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainCentralSelectorListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout and returns its binding, attaching it to root only
    // when attachToRoot is true.
    return ViewDataBinding.<MainCentralSelectorListEntryBinding>inflateInternal(inflater, R.layout.main_central_selector_list_entry, root, attachToRoot, component);
  }

  @NonNull
  public static MainCentralSelectorListEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainCentralSelectorListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row comes back detached and without parent layout params.
    return ViewDataBinding.<MainCentralSelectorListEntryBinding>inflateInternal(inflater, R.layout.main_central_selector_list_entry, null, false, component);
  }

  @NonNull
  public static MainCentralSelectorListEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainCentralSelectorListEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast presumes the view came from the list-entry layout.
    return (MainCentralSelectorListEntryBinding)bind(component, view, R.layout.main_central_selector_list_entry);
  }
}
