/*
 * Base binding type for the activity_apptransfer_progressview layout. It exposes a line image,
 * three step images with their text labels, and the AppTransferProgressViewModel the layout reads.
 * The static inflate and bind factories all end in ViewDataBinding with
 * R.layout.activity_apptransfer_progressview. They return the concrete subclass, which implements
 * setViewModel and writes the bound values to these views.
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
import dk.pelvezo.androidbooking.gui.viewmodel.appTransfer.progress.AppTransferProgressViewModel;

public abstract class ActivityApptransferProgressviewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView line;

  @NonNull
  public final ImageView step1;

  @NonNull
  public final TextView step1text;

  @NonNull
  public final ImageView step2;

  @NonNull
  public final TextView step2text;

  @NonNull
  public final ImageView step3;

  @NonNull
  public final TextView step3text;


  @Bindable
  protected AppTransferProgressViewModel mViewModel;

  protected ActivityApptransferProgressviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView line, ImageView step1, TextView step1text, ImageView step2,
      TextView step2text, ImageView step3, TextView step3text) {
    // _localFieldCount is the number of observables the subclass may watch; the subclass for this
    // layout passes 5.
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.step1 = step1;
    this.step1text = step1text;
    this.step2 = step2;
    this.step2text = step2text;
    this.step3 = step3;
    this.step3text = step3text;
  }

  public abstract void setViewModel(
      @Nullable AppTransferProgressViewModel viewModel);

  @Nullable
  public AppTransferProgressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityApptransferProgressviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApptransferProgressviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root; the binding
    // is returned in either case.
    return ViewDataBinding.<ActivityApptransferProgressviewBinding>inflateInternal(inflater, R.layout.activity_apptransfer_progressview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApptransferProgressviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApptransferProgressviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree: with a null parent and attachToRoot false, the caller must add the
    // root view to a hierarchy itself.
    return ViewDataBinding.<ActivityApptransferProgressviewBinding>inflateInternal(inflater, R.layout.activity_apptransfer_progressview, null, false, component);
  }

  public static ActivityApptransferProgressviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApptransferProgressviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from activity_apptransfer_progressview.
    return (ActivityApptransferProgressviewBinding)bind(component, view, R.layout.activity_apptransfer_progressview);
  }
}
