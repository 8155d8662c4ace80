/*
 * Keeps the product item row in step with a MainOrderProductItemViewModel. It registers listeners
 * on eleven observables of the model and records each change as a bit in mDirtyFlags.
 * executeBindings later re-reads and pushes onto the views only the values whose bits are set.
 * Setting a model or calling invalidateAll sets a bit that forces every value to be re-read.
 * Clicks on the product container and on the categories container go through two OnClickListener
 * callbacks into _internalCallbackOnClick, which forwards them to the model bound at that moment.
 * Flag writes and the read-and-clear of the flags all synchronize on this binding.
 */
package dk.pelvezo.androidbooking.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty;
import dk.pelvezo.androidbooking.androidViewModel.ObservableString;
import dk.pelvezo.androidbooking.generated.callback.OnClickListener;
import dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt;
import dk.pelvezo.androidbooking.gui.viewmodel.common.FocusTriggerViewModel;
import dk.pelvezo.androidbooking.gui.viewmodel.main.product.MainOrderProductItemViewModel;

public class MainOrderProductComponentItemBindingImpl extends MainOrderProductComponentItemBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Both are null, so mapBindings collects the seven views purely from their binding tags, with
    // no included layouts.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Price text. It is made INVISIBLE when hasPrice is false, and its text color follows
   * foregroundColor.
   */
  @NonNull
  private final TextView mboundView3;

  /**
   * Type text, in the foreground color.
   */
  @NonNull
  private final TextView mboundView4;

  /**
   * Size text, in the foreground color.
   */
  @NonNull
  private final TextView mboundView5;

  /**
   * Categories container. Its visibility follows showCategoriesButton, and its clicks reach
   * onCategoriesClick through mCallback92.
   */
  @NonNull
  private final ConstraintLayout mboundView6;

  // listeners
  private final View.OnClickListener mCallback92;

  /**
   * Source id 1, used on productInnerContainer. mCallback92 above is source id 2, used on
   * mboundView6.
   */
  private final View.OnClickListener mCallback91;

  // bits 0-10: observed fields of the view model, bit 11: view model, bit 12: full rebind
  private long mDirtyFlags = -1L;

  /**
   * mapBindings gathers the seven views, indices 0 to 6, from root before the private constructor
   * assigns them.
   */
  public MainOrderProductComponentItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private MainOrderProductComponentItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull final Object[] bindings) {
    // Eleven local fields means one observer slot per watched observable, numbered 0 to 10 to
    // match onFieldChange and the updateRegistration calls. bindings[2] is the icon and
    // bindings[1] the inner container.
    super(bindingComponent, root, 11, (ImageView) bindings[2], (LinearLayout) bindings[1]);
    this.mainOrderPickupIcon.setTag(null);
    // setup this.mboundView0 widget
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setup this.mboundView3 widget
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    // setup this.mboundView4 widget
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    // setup this.mboundView5 widget
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    // setup this.mboundView6 widget
    this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.productInnerContainer.setTag(null);
    // setup this.root widget
    setRootTag(root);
    // The second argument is the source id that _internalCallbackOnClick switches on. Both
    // listeners are created once and reused on every rebind.
    mCallback92 = new OnClickListener(this, 2);
    mCallback91 = new OnClickListener(this, 1);
    // Ensures the first executeBindings reads every value, so the views get defaults even before
    // any view model is set.
    invalidateAll();
  }

  // marks everything dirty
  public void invalidateAll() {
    synchronized (this) {
      // 4096 is 0x1000, the full-rebind bit. Assigning it instead of OR-ing is enough, because
      // every mask tested in executeBindings includes 0x1000.
      this.mDirtyFlags = 4096L;
    }
    // notifies rebind the view based on the flags
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero bit, whether full rebind, model or a single field, means executeBindings still
      // has work to do.
      if(this.mDirtyFlags != 0L) return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 6 is the id this binding uses for its view model variable, the same id passed to
    // notifyPropertyChanged. Any other id returns false and changes nothing.
    if(6 == variableId) {
      this.setViewModel(
        (dk.pelvezo.androidbooking.gui.viewmodel.main.product.MainOrderProductItemViewModel) variable);
    }
    else {
      // unknown variable ID
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(
      @Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.product.MainOrderProductItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 2048 is 0x800, the view-model bit. Every read mask in executeBindings includes it, so a
      // new model re-reads all eleven values and moves all observers to the new model's fields.
      this.mDirtyFlags |= 2048L;
    }
    // notifies rebind the view based on the flags.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  // Called if any observed field value is changed; marks the matching dirty flag
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration. For example, 0 is
    // showCategoriesButton, 8 the accessibility trigger and 10 the background color. An unknown
    // slot returns false and sets no bit.
    switch(localFieldId) {
      case 0 :
      return onChangeViewModelShowCategoriesButton( (dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty) object, fieldId);
      case 1 :
      return onChangeViewModelHasPrice( (dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty) object, fieldId);
      case 2 :
      return onChangeViewModelForegroundColor( (ObservableInt) object, fieldId);
      case 3 :
      return onChangeViewModelSizeLine( (dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
      case 4 :
      return onChangeViewModelContentDescriptionProduct( (dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
      case 5 :
      return onChangeViewModelIsProductSelected( (dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty) object, fieldId);
      case 6 :
      return onChangeViewModelTypeLine( (dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
      case 7 :
      return onChangeViewModelIcon( (ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
      case 8 :
      return onChangeViewModelAccessibilityFocusTrigger( (ObservableInt) object, fieldId);
      case 9 :
      return onChangeViewModelPriceLine( (dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
      case 10 :
      return onChangeViewModelBackgroundColor( (ObservableInt) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelShowCategoriesButton(
      dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty ViewModelShowCategoriesButton,
      int fieldId) {
    // Only a whole-object notification (BR._all) sets the bit and returns true. Any other field id
    // returns false, so no rebind follows. Every handler below repeats this with its own bit, from
    // 0x2 up to 0x400.
    if (fieldId == dk.pelvezo.androidbooking.BR._all) {
      synchronized(this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelHasPrice(
      dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty ViewModelHasPrice,
      int fieldId) {
    if (fieldId == dk.pelvezo.androidbooking.BR._all) {
      synchronized(this) {
        this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelForegroundColor(ObservableInt ViewModelForegroundColor,
      int fieldId) {
    if (fieldId == dk.pelvezo.androidbooking.BR._all) {
      synchronized(this) {
        // 0x4 drives the icon tint and the three text colors together.
        this.mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelSizeLine(
      dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelSizeLine, int fieldId) {
    if (fieldId == dk.pelvezo.androidbooking.BR._all) {
      synchronized(this) {
        this.mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelContentDescriptionProduct(
      dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelContentDescriptionProduct,
      int fieldId) {
    if (fieldId == dk.pelvezo.androidbooking.BR._all) {
      synchronized(this) {
        this.mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelIsProductSelected(
      dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty ViewModelIsProductSelected,
      int fieldId) {
    if (fieldId == dk.pelvezo.androidbooking.BR._all) {
      synchronized(this) {
        this.mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTypeLine(
      dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelTypeLine, int fieldId) {
    if (fieldId == dk.pelvezo.androidbooking.BR._all) {
      synchronized(this) {
        this.mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelIcon(
      ObservableField<android.graphics.drawable.Drawable> ViewModelIcon, int fieldId) {
    if (fieldId == dk.pelvezo.androidbooking.BR._all) {
      synchronized(this) {
        this.mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelAccessibilityFocusTrigger(ObservableInt ViewModelAccessibilityFocusTrigger,
      int fieldId) {
    if (fieldId == dk.pelvezo.androidbooking.BR._all) {
      synchronized(this) {
        // 0x100 makes executeBindings call requestAccessibilityFocus again with the new trigger
        // value.
        this.mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelPriceLine(
      dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelPriceLine, int fieldId) {
    if (fieldId == dk.pelvezo.androidbooking.BR._all) {
      synchronized(this) {
        this.mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelBackgroundColor(ObservableInt ViewModelBackgroundColor,
      int fieldId) {
    if (fieldId == dk.pelvezo.androidbooking.BR._all) {
      synchronized(this) {
        // 0x400 is tested together with the selection bit 0x20, because setBackgroundTintButton
        // needs both values.
        this.mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  /**
   * Runs on a rebind. It reads only the model values whose dirty bits are set, re-registers
   * observers for the observables it reads, then writes the results to the views.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags under the lock means a change that arrives while the views
      // are being updated sets a fresh bit and gets a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so every value in this pass comes from the same model.
    MainOrderProductItemViewModel viewModel = mViewModel;
    // These defaults reach the views whenever the model or one of its observables is null: colors
    // 0, selection false and text null.
    int viewModelShowCategoriesButtonVisibility = 0;
    int viewModelHasPriceVisibility = 0;
    int viewModelForegroundColorGet = 0;
    int viewModelAccessibilityFocusTriggerGet = 0;
    int viewModelBackgroundColorGet = 0;
    boolean viewModelIsProductSelectedGet = false;
    boolean viewModelIsProductSelectedNot = false;
    String viewModelSizeLineGet = null;
    String viewModelContentDescriptionProductGet = null;
    String viewModelTypeLineGet = null;
    String viewModelPriceLineGet = null;
    Drawable viewModelIconGet = null;

    // 0x1fff covers bits 0 to 12. With no bit set, nothing is read and none of the view writes
    // below run.
    if ((dirtyFlags & 0x1fffL) != 0) {
      // 0x1801 is full rebind 0x1000, plus model 0x800, plus showCategoriesButton 0x1. Every field
      // below uses the same three-part form with its own bit.
      if ((dirtyFlags & 0x1801L) != 0) {
        // read ViewModel.showCategoriesButton
        ObservableBooleanProperty viewModelShowCategoriesButton = null;
        if (viewModel != null) {
          viewModelShowCategoriesButton = viewModel.getShowCategoriesButton();
        }
        // Points slot 0's listener at the observable just read. With a null model or property, the
        // slot listens to nothing.
        updateRegistration(0, viewModelShowCategoriesButton);
        boolean viewModelShowCategoriesButtonGet = false;
        if (viewModelShowCategoriesButton != null) {
          viewModelShowCategoriesButtonGet = viewModelShowCategoriesButton.get();
        }
        if(viewModelShowCategoriesButtonGet) {
          dirtyFlags |= 0x10000L;
        }
        else {
          dirtyFlags |= 0x8000L;
        }
        if (viewModelShowCategoriesButtonGet) {
          viewModelShowCategoriesButtonVisibility = android.view.View.VISIBLE;
        }
        else {
          // INVISIBLE rather than GONE, so the categories container keeps its layout space. A null
          // model or property also lands here.
          viewModelShowCategoriesButtonVisibility = android.view.View.INVISIBLE;
        }
      }

      if ((dirtyFlags & 0x1802L) != 0) {
        // read ViewModel.hasPrice
        ObservableBooleanProperty viewModelHasPrice = null;
        if (viewModel != null) {
          viewModelHasPrice = viewModel.getHasPrice();
        }
        updateRegistration(1, viewModelHasPrice);
        boolean viewModelHasPriceGet = false;
        if (viewModelHasPrice != null) {
          viewModelHasPriceGet = viewModelHasPrice.get();
        }
        if(viewModelHasPriceGet) {
          dirtyFlags |= 0x4000L;
        }
        else {
          dirtyFlags |= 0x2000L;
        }
        if (viewModelHasPriceGet) {
          viewModelHasPriceVisibility = android.view.View.VISIBLE;
        }
        else {
          // The hidden price text still takes up its layout space.
          viewModelHasPriceVisibility = android.view.View.INVISIBLE;
        }
      }

      if ((dirtyFlags & 0x1804L) != 0) {
        // read ViewModel.foregroundColor.get()
        ObservableInt viewModelForegroundColor = null;
        if (viewModel != null) {
          viewModelForegroundColor = viewModel.getForegroundColor();
        }
        updateRegistration(2, viewModelForegroundColor);
        if (viewModelForegroundColor != null) {
          viewModelForegroundColorGet = viewModelForegroundColor.get();
        }
      }

      if ((dirtyFlags & 0x1808L) != 0) {
        // read ViewModel.sizeLine.get()
        ObservableString viewModelSizeLine = null;
        if (viewModel != null) {
          viewModelSizeLine = viewModel.getSizeLine();
        }
        updateRegistration(3, viewModelSizeLine);
        if (viewModelSizeLine != null) {
          viewModelSizeLineGet = viewModelSizeLine.get();
        }
      }

      // 0x1900 is 0x1000, plus 0x800, plus 0x100. The trigger is nested inside
      // FocusTriggerViewModel, and a null model or a null focus object leaves the value at 0.
      if ((dirtyFlags & 0x1900L) != 0) {
        // read ViewModel.accessibilityFocus.trigger.get()
        FocusTriggerViewModel viewModelAccessibilityFocus = null;
        if (viewModel != null) {
          viewModelAccessibilityFocus = viewModel.getAccessibilityFocus();
        }
        ObservableInt viewModelAccessibilityFocusTrigger = null;
        if (viewModelAccessibilityFocus != null) {
          viewModelAccessibilityFocusTrigger = viewModelAccessibilityFocus.getTrigger();
        }
        updateRegistration(8, viewModelAccessibilityFocusTrigger);
        if (viewModelAccessibilityFocusTrigger != null) {
          viewModelAccessibilityFocusTriggerGet = viewModelAccessibilityFocusTrigger.get();
        }
      }

      if ((dirtyFlags & 0x1810L) != 0) {
        // read ViewModel.contentDescriptionProduct.get()
        ObservableString viewModelContentDescriptionProduct = null;
        if (viewModel != null) {
          viewModelContentDescriptionProduct = viewModel.getContentDescriptionProduct();
        }
        updateRegistration(4, viewModelContentDescriptionProduct);
        if (viewModelContentDescriptionProduct != null) {
          viewModelContentDescriptionProductGet = viewModelContentDescriptionProduct.get();
        }
      }

      // 0x1c20 joins 0x20 (selected) and 0x400 (background color), because both feed one adapter
      // call. A change to either re-reads both.
      if ((dirtyFlags & 0x1c20L) != 0) {
        // read ViewModel.isProductSelected and ViewModel.backgroundColor
        ObservableBooleanProperty viewModelIsProductSelected = null;
        ObservableInt viewModelBackgroundColor = null;
        if (viewModel != null) {
          viewModelIsProductSelected = viewModel.isProductSelected();
          viewModelBackgroundColor = viewModel.getBackgroundColor();
        }
        updateRegistration(5, viewModelIsProductSelected);
        updateRegistration(10, viewModelBackgroundColor);
        if (viewModelIsProductSelected != null) {
          viewModelIsProductSelectedGet = viewModelIsProductSelected.get();
        }
        if (viewModelBackgroundColor != null) {
          viewModelBackgroundColorGet = viewModelBackgroundColor.get();
        }
        // This narrower mask recomputes the negation only when the selection changes, or on a full
        // or model change. It matches the setOnClick write below. Example: only the background
        // color changed, so the flags are 0x400, this step is skipped and setOnClick is not
        // called.
        if ((dirtyFlags & 0x1820L) != 0) {
          // the product can only be clicked while it is not selected
          viewModelIsProductSelectedNot = !viewModelIsProductSelectedGet;
        }
      }

      if ((dirtyFlags & 0x1840L) != 0) {
        // read ViewModel.typeLine.get()
        ObservableString viewModelTypeLine = null;
        if (viewModel != null) {
          viewModelTypeLine = viewModel.getTypeLine();
        }
        updateRegistration(6, viewModelTypeLine);
        if (viewModelTypeLine != null) {
          viewModelTypeLineGet = viewModelTypeLine.get();
        }
      }

      if ((dirtyFlags & 0x1880L) != 0) {
        // read ViewModel.icon.get()
        ObservableField<Drawable> viewModelIcon = null;
        if (viewModel != null) {
          viewModelIcon = viewModel.getIcon();
        }
        updateRegistration(7, viewModelIcon);
        if (viewModelIcon != null) {
          viewModelIconGet = viewModelIcon.get();
        }
      }

      if ((dirtyFlags & 0x1a00L) != 0) {
        // read ViewModel.priceLine.get()
        ObservableString viewModelPriceLine = null;
        if (viewModel != null) {
          viewModelPriceLine = viewModel.getPriceLine();
        }
        updateRegistration(9, viewModelPriceLine);
        if (viewModelPriceLine != null) {
          viewModelPriceLineGet = viewModelPriceLine.get();
        }
      }
    }
    // View writes reuse the read masks, so each view property is set only when its value was
    // re-read in this pass.
    if ((dirtyFlags & 0x1880L) != 0) {
      BindingAdaptersKt.setImageDrawable(this.mainOrderPickupIcon, viewModelIconGet);
    }
    if ((dirtyFlags & 0x1804L) != 0) {
      // One foreground color drives the icon tint and all three text views.
      BindingAdaptersKt.setImageTint(this.mainOrderPickupIcon, viewModelForegroundColorGet);
      this.mboundView3.setTextColor(viewModelForegroundColorGet);
      this.mboundView4.setTextColor(viewModelForegroundColorGet);
      this.mboundView5.setTextColor(viewModelForegroundColorGet);
    }
    // Example: a price change alone sets 0x200, so only the 0x1a00 steps run and only
    // mboundView3's text is replaced.
    if ((dirtyFlags & 0x1a00L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView3, viewModelPriceLineGet);
    }
    if ((dirtyFlags & 0x1802L) != 0) {
      this.mboundView3.setVisibility(viewModelHasPriceVisibility);
    }
    if ((dirtyFlags & 0x1840L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView4, viewModelTypeLineGet);
    }
    if ((dirtyFlags & 0x1808L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView5, viewModelSizeLineGet);
    }
    // The listener object never changes, so it is attached only on the full-rebind bit and not on
    // model changes.
    if ((dirtyFlags & 0x1000L) != 0) {
      this.mboundView6.setOnClickListener(mCallback92);
    }
    if ((dirtyFlags & 0x1801L) != 0) {
      this.mboundView6.setVisibility(viewModelShowCategoriesButtonVisibility);
    }
    if ((dirtyFlags & 0x1900L) != 0) {
      // Passes the trigger's current value each time the trigger or the model changes. What the
      // value does is left to BindingAdaptersKt.requestAccessibilityFocus.
      BindingAdaptersKt.requestAccessibilityFocus(this.productInnerContainer, viewModelAccessibilityFocusTriggerGet);
    }
    if ((dirtyFlags & 0x1810L) != 0) {
      if (getBuildSdkInt() >= 4) {
        this.productInnerContainer.setContentDescription(viewModelContentDescriptionProductGet);
      }
    }
    if ((dirtyFlags & 0x1820L) != 0) {
      // The third argument is the clickable flag. With a null model the selection defaults to
      // false, so the container stays clickable, but the click handler then does nothing.
      ViewBindingAdapter.setOnClick(this.productInnerContainer, mCallback91, viewModelIsProductSelectedNot);
    }
    if ((dirtyFlags & 0x1c20L) != 0) {
      // The background tint gets the color together with the selection state.
      BindingAdaptersKt.setBackgroundTintButton(this.productInnerContainer, viewModelBackgroundColorGet, viewModelIsProductSelectedGet);
    }
  }

  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    final MainOrderProductItemViewModel viewModel = mViewModel;
    // sourceId 1 comes from mCallback91 on productInnerContainer and 2 from mCallback92 on
    // mboundView6. Because the model is read at click time, a click with no model bound is
    // dropped.
    switch(sourceId) {
      case 1: {
        // product clicked
        if (viewModel != null) {
          viewModel.onClick();
        }
        break;
      }
      case 2: {
        // categories button clicked
        if (viewModel != null) {
          viewModel.onCategoriesClick();
        }
        break;
      }
    }
  }
}
