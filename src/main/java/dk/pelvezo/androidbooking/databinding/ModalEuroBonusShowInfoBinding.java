/*
 * Declares the view references and the bindable view model for the Euro Bonus info modal layout,
 * along with static helpers to inflate or bind it. Every inflate and bind overload ends in
 * ViewDataBinding with layout modal_euro_bonus_show_info, and overloads without a component
 * argument pass DataBindingUtil's default component. Storing the model and refreshing the views is
 * left to a subclass through the abstract setViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusCentrals.ModalEuroBonusShowCentralsViewModel;

public abstract class ModalEuroBonusShowInfoBinding extends ViewDataBinding {

  @NonNull
  public final TextView bullet1;

  @NonNull
  public final TextView bullet1Text;

  @NonNull
  public final TextView bullet2;

  @NonNull
  public final TextView bullet2Text;

  @NonNull
  public final TextView bullet3;

  @NonNull
  public final TextView bullet3Text;

  @NonNull
  public final Button bulletSubmitButton;

  @NonNull
  public final TextView centralsHeader;

  @NonNull
  public final RecyclerView centralsList;

  @NonNull
  public final View centralsTopDivider;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView obosSubtitle;

  @NonNull
  public final ImageView topImage;

  @Bindable
  protected ModalEuroBonusShowCentralsViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable registration slots the base class allocates; each
   * view argument is kept as-is in the matching final field.
   */
  protected ModalEuroBonusShowInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bullet1, TextView bullet1Text, TextView bullet2, TextView bullet2Text,
      TextView bullet3, TextView bullet3Text, Button bulletSubmitButton, TextView centralsHeader,
      RecyclerView centralsList, View centralsTopDivider, ImageView close, TextView obosSubtitle,
      ImageView topImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bullet1 = bullet1;
    this.bullet1Text = bullet1Text;
    this.bullet2 = bullet2;
    this.bullet2Text = bullet2Text;
    this.bullet3 = bullet3;
    this.bullet3Text = bullet3Text;
    this.bulletSubmitButton = bulletSubmitButton;
    this.centralsHeader = centralsHeader;
    this.centralsList = centralsList;
    this.centralsTopDivider = centralsTopDivider;
    this.close = close;
    this.obosSubtitle = obosSubtitle;
    this.topImage = topImage;
  }

  public abstract void setViewModel(@Nullable ModalEuroBonusShowCentralsViewModel viewModel);

  @Nullable
  public ModalEuroBonusShowCentralsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModalEuroBonusShowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static ModalEuroBonusShowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModalEuroBonusShowInfoBinding>inflateInternal(inflater, R.layout.modal_euro_bonus_show_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ModalEuroBonusShowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalEuroBonusShowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModalEuroBonusShowInfoBinding>inflateInternal(inflater, R.layout.modal_euro_bonus_show_info, null, false, component);
  }

  /**
   * Binds a view already inflated from modal_euro_bonus_show_info, using the default component.
   */
  public static ModalEuroBonusShowInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModalEuroBonusShowInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModalEuroBonusShowInfoBinding)bind(component, view, R.layout.modal_euro_bonus_show_info);
  }
}
