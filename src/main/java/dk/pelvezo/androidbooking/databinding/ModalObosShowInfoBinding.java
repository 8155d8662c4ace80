/*
 * Holds typed references to the views of the modal_obos_show_info layout and the
 * ModalObosShowInfoModel bound to them, and offers the static inflate and bind entry points that
 * build an instance. Each overload without a component argument fetches DataBindingUtil's default
 * component and forwards to the overload that takes one. That overload passes the layout id to
 * ViewDataBinding.inflateInternal, or to the base bind for an existing view. A subclass
 * constructor fills the view fields once, and setViewModel is left abstract so the subclass
 * decides how a new model triggers rebinding.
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
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosShowInfo.ModalObosShowInfoModel;

public abstract class ModalObosShowInfoBinding extends ViewDataBinding {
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
  public final TextView bullet4;

  @NonNull
  public final TextView bullet4Text;

  @NonNull
  public final TextView bullet5;

  @NonNull
  public final TextView bullet5Text;

  @NonNull
  public final TextView bullet6;

  @NonNull
  public final TextView bullet6Text;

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
  public final View firstBulletSpacing;

  @NonNull
  public final TextView obosSubtitle;

  @NonNull
  public final ImageView topImage;

  /**
   * Null until a setViewModel implementation stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected ModalObosShowInfoModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed values
   * from it. Every view argument must already be resolved from the inflated root, because the
   * fields are final and declared non-null.
   */
  protected ModalObosShowInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bullet1, TextView bullet1Text, TextView bullet2, TextView bullet2Text,
      TextView bullet3, TextView bullet3Text, TextView bullet4, TextView bullet4Text,
      TextView bullet5, TextView bullet5Text, TextView bullet6, TextView bullet6Text,
      Button bulletSubmitButton, TextView centralsHeader, RecyclerView centralsList,
      View centralsTopDivider, ImageView close, View firstBulletSpacing, TextView obosSubtitle,
      ImageView topImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bullet1 = bullet1;
    this.bullet1Text = bullet1Text;
    this.bullet2 = bullet2;
    this.bullet2Text = bullet2Text;
    this.bullet3 = bullet3;
    this.bullet3Text = bullet3Text;
    this.bullet4 = bullet4;
    this.bullet4Text = bullet4Text;
    this.bullet5 = bullet5;
    this.bullet5Text = bullet5Text;
    this.bullet6 = bullet6;
    this.bullet6Text = bullet6Text;
    this.bulletSubmitButton = bulletSubmitButton;
    this.centralsHeader = centralsHeader;
    this.centralsList = centralsList;
    this.centralsTopDivider = centralsTopDivider;
    this.close = close;
    this.firstBulletSpacing = firstBulletSpacing;
    this.obosSubtitle = obosSubtitle;
    this.topImage = topImage;
  }

  public abstract void setViewModel(@Nullable ModalObosShowInfoModel viewModel);

  @Nullable
  public ModalObosShowInfoModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters for the inflated view, and attachToRoot decides whether the
   * view is also added to root.
   */
  @NonNull
  public static ModalObosShowInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModalObosShowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Going through inflateInternal with this layout id means the returned object is the binding
    // created for that layout, so the generic type only names it.
    return ViewDataBinding.<ModalObosShowInfoBinding>inflateInternal(inflater, R.layout.modal_obos_show_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ModalObosShowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModalObosShowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModalObosShowInfoBinding>inflateInternal(inflater, R.layout.modal_obos_show_info, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one.
   */
  public static ModalObosShowInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModalObosShowInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by this layout id, so the cast holds only when the view
    // was inflated from modal_obos_show_info.
    return (ModalObosShowInfoBinding)bind(component, view, R.layout.modal_obos_show_info);
  }
}
