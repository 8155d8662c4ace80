/*
 * Draws a three-step progress display from AppTransferProgressViewModel. The integer level decides
 * which of two extra dot images (mboundView4, mboundView7) are visible and which step label is
 * black. Two float observables scale those dots, and two Drawable observables supply the filled
 * and empty dot images. Each of the five observables has its own dirty bit, set by its onChange
 * handler, plus one bit for the view model and one for invalidate-all. executeBindings snapshots
 * the bits and, mask by mask, re-reads and re-registers only the observables whose inputs changed,
 * then writes only the views that depend on them.
 */
package dk.pelvezo.androidbooking.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt;
import dk.pelvezo.androidbooking.gui.viewmodel.appTransfer.progress.AppTransferProgressViewModel;

public class ActivityApptransferProgressviewBindingImpl extends ActivityApptransferProgressviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only line is found by id, in slot 9; mapBindings fills the other slots from the layout's
    // tagged views.
    sViewsWithIds.put(R.id.line, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Slot 4 dot: visible from level 2 on, scaled by step2Scale, shows the filled dot, and has no
   * public field.
   */
  @NonNull
  private final android.widget.ImageView mboundView4;
  /**
   * Slot 7 dot: visible from level 3 on, scaled by step3Scale, and also shows the filled dot.
   */
  @NonNull
  private final android.widget.ImageView mboundView7;

  public ActivityApptransferProgressviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 10 slots, indexes 0 to 9 of the bindings array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityApptransferProgressviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 5
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the tags that mapBindings used to locate these views.
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView7 = (android.widget.ImageView) bindings[7];
    this.mboundView7.setTag(null);
    this.step1.setTag(null);
    this.step1text.setTag(null);
    this.step2.setTag(null);
    this.step2text.setTag(null);
    this.step3.setTag(null);
    this.step3text.setTag(null);
    setRootTag(root);
    // Sets flag 6 so that the first pass reads every observable and writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 falls inside every mask in executeBindings (0x61, 0x62, 0x64, 0x68, 0x70), so all
        // five sections run again even though the other bits are overwritten.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 6 is the generated id of the "viewModel" variable
    if (6 == variableId) {
      setViewModel((AppTransferProgressViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable AppTransferProgressViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 5 (0x20) is in every section's mask, so a new view model re-reads all five
      // observables and moves each listener onto the new model's observables.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each local field id matches the index passed to updateRegistration for that observable; any
    // other id returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelLevel((androidx.databinding.ObservableInt) object, fieldId);
        case 1 :
            return onChangeViewModelStep2Scale((androidx.databinding.ObservableFloat) object, fieldId);
        case 2 :
            return onChangeViewModelStep3Scale((androidx.databinding.ObservableFloat) object, fieldId);
        case 3 :
            return onChangeViewModelFilledDot((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        case 4 :
            return onChangeViewModelEmptyDot((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
    }
    return false;
  }
  // a fieldId of 0 means the whole observable changed
  private boolean onChangeViewModelLevel(androidx.databinding.ObservableInt ViewModelLevel, int fieldId) {
    // Returning true tells the base class that a rebind is needed; false leaves the change
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Flag 1 is tested only by the 0x62 mask, so a change here rescales mboundView4 and touches
   * nothing else.
   */
  private boolean onChangeViewModelStep2Scale(androidx.databinding.ObservableFloat ViewModelStep2Scale, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Flag 2 reaches only the 0x64 section, which rescales mboundView7.
   */
  private boolean onChangeViewModelStep3Scale(androidx.databinding.ObservableFloat ViewModelStep3Scale, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Flag 3 reruns only the 0x68 section, which reapplies the filled dot to mboundView4,
   * mboundView7 and step1.
   */
  private boolean onChangeViewModelFilledDot(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelFilledDot, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Flag 4 reruns only the 0x70 section, which reapplies the empty dot to step2 and step3.
   */
  private boolean onChangeViewModelEmptyDot(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelEmptyDot, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared together under the lock, so a change that lands mid-pass
      // sets new bits and is handled by the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    dk.pelvezo.androidbooking.gui.viewmodel.appTransfer.progress.AppTransferProgressViewModel viewModel = mViewModel;
    ObservableInt viewModelLevel = null;
    // These defaults apply when the view model or an observable is null: level 0, scales 0f,
    // drawables null.
    int androidxDatabindingViewDataBindingSafeUnboxViewModelLevel = 0;
    boolean viewModelLevelAtLeast3 = false;
    boolean viewModelLevelEquals2 = false;
    boolean viewModelLevelAtLeast2 = false;
    boolean viewModelLevelEquals1 = false;
    boolean viewModelLevelEquals3 = false;
    int viewModelLevelAtLeast3Visibility = 0;
    int viewModelLevelAtLeast2Visibility = 0;
    int step1textColor = 0;
    int step2textColor = 0;
    int step3textColor = 0;
    ObservableFloat viewModelStep2Scale = null;
    float androidxDatabindingViewDataBindingSafeUnboxViewModelStep2Scale = 0f;
    ObservableFloat viewModelStep3Scale = null;
    float androidxDatabindingViewDataBindingSafeUnboxViewModelStep3Scale = 0f;
    ObservableField<Drawable> viewModelFilledDot = null;
    android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxViewModelFilledDot = null;
    ObservableField<Drawable> viewModelEmptyDot = null;
    android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyDot = null;

    // 0x7f covers flags 0 to 6; if none of them is set, nothing is read or written.
    if ((dirtyFlags & 0x7fL) != 0) {


        // 0x61 is level (0x1) | view model (0x20) | invalidate-all (0x40); only these three cause
        // the level to be re-read.
        if ((dirtyFlags & 0x61L) != 0) {
            if (viewModel != null) {
                // read viewModel.level
                viewModelLevel = viewModel.getLevel();
            }
            // Registering a null observable removes the listener from the previous level
            // observable, so that observable can no longer request rebinds.
            updateRegistration(0, viewModelLevel);

            if (viewModelLevel != null) {
                // read viewModel.level.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelLevel = viewModelLevel.get();
            }
            // read viewModel.level.get() >= 3
            viewModelLevelAtLeast3 = (androidxDatabindingViewDataBindingSafeUnboxViewModelLevel) >= (3);
            // read viewModel.level.get() == 2
            viewModelLevelEquals2 = (androidxDatabindingViewDataBindingSafeUnboxViewModelLevel) == (2);
            // read viewModel.level.get() >= 2
            viewModelLevelAtLeast2 = (androidxDatabindingViewDataBindingSafeUnboxViewModelLevel) >= (2);
            // read viewModel.level.get() == 1
            viewModelLevelEquals1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelLevel) == (1);
            // read viewModel.level.get() == 3
            viewModelLevelEquals3 = (androidxDatabindingViewDataBindingSafeUnboxViewModelLevel) == (3);
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModelLevelAtLeast3) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModelLevelEquals2) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModelLevelAtLeast2) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModelLevelEquals1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModelLevelEquals3) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

            // INVISIBLE, not GONE, keeps the dots' space in the layout. Example: level 2 gives
            // atLeast2 true and atLeast3 false, so mboundView4 shows and mboundView7 hides. Level
            // 0, which a null view model gives, hides both dots.
            viewModelLevelAtLeast3Visibility = ((viewModelLevelAtLeast3) ? (View.VISIBLE) : (View.INVISIBLE));
            viewModelLevelAtLeast2Visibility = ((viewModelLevelAtLeast2) ? (View.VISIBLE) : (View.INVISIBLE));
            // the label of the current step is black, the others grey
            step2textColor = (viewModelLevelEquals2) ? (getColorFromResource(step2text, R.color.black)) : (getColorFromResource(step2text, R.color.main_passive_grey));
            // A level outside 1 to 3, such as 0 or 5, leaves all three labels grey, while level 5
            // still shows both extra dots.
            step1textColor = (viewModelLevelEquals1) ? (getColorFromResource(step1text, R.color.black)) : (getColorFromResource(step1text, R.color.main_passive_grey));
            step3textColor = (viewModelLevelEquals3) ? (getColorFromResource(step3text, R.color.black)) : (getColorFromResource(step3text, R.color.main_passive_grey));
        }

        // 0x62 is step2Scale (0x2) | view model | invalidate-all.
        if ((dirtyFlags & 0x62L) != 0) {
            if (viewModel != null) {
                // read viewModel.step2Scale
                viewModelStep2Scale = viewModel.getStep2Scale();
            }
            updateRegistration(1, viewModelStep2Scale);

            if (viewModelStep2Scale != null) {
                // A null step2Scale leaves the scale at 0f, which draws mboundView4 at zero size.
                androidxDatabindingViewDataBindingSafeUnboxViewModelStep2Scale = viewModelStep2Scale.get();
            }
        }


        // 0x64 is step3Scale (0x4) | view model | invalidate-all; a null observable again leaves
        // 0f.
        if ((dirtyFlags & 0x64L) != 0) {
            if (viewModel != null) {
                // read viewModel.step3Scale
                viewModelStep3Scale = viewModel.getStep3Scale();
            }
            updateRegistration(2, viewModelStep3Scale);

            if (viewModelStep3Scale != null) {
                androidxDatabindingViewDataBindingSafeUnboxViewModelStep3Scale = viewModelStep3Scale.get();
            }
        }


        // 0x68 is filledDot (0x8) | view model | invalidate-all.
        if ((dirtyFlags & 0x68L) != 0) {
            if (viewModel != null) {
                // read viewModel.filledDot
                viewModelFilledDot = viewModel.getFilledDot();
            }
            updateRegistration(3, viewModelFilledDot);

            if (viewModelFilledDot != null) {
                // Both the observable and the drawable it holds may be null; either way null is
                // what gets passed on to the views.
                androidxDatabindingViewDataBindingSafeUnboxViewModelFilledDot = viewModelFilledDot.get();
            }
        }


        // 0x70 is emptyDot (0x10) | view model | invalidate-all.
        if ((dirtyFlags & 0x70L) != 0) {
            if (viewModel != null) {
                // read viewModel.emptyDot
                viewModelEmptyDot = viewModel.getEmptyDot();
            }
            updateRegistration(4, viewModelEmptyDot);

            if (viewModelEmptyDot != null) {
                androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyDot = viewModelEmptyDot.get();
            }
        }
    }

    // The write sections repeat the masks of the read sections, so each view is written only when
    // one of its inputs changed.
    if ((dirtyFlags & 0x61L) != 0) {
        this.mboundView4.setVisibility(viewModelLevelAtLeast2Visibility);
        this.mboundView7.setVisibility(viewModelLevelAtLeast3Visibility);
        this.step1text.setTextColor(step1textColor);
        this.step2text.setTextColor(step2textColor);
        this.step3text.setTextColor(step3textColor);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        // setScaleX and setScaleY exist only from API 11 on.
        if (getBuildSdkInt() >= 11) {


            this.mboundView4.setScaleX(androidxDatabindingViewDataBindingSafeUnboxViewModelStep2Scale);
            this.mboundView4.setScaleY(androidxDatabindingViewDataBindingSafeUnboxViewModelStep2Scale);
        }
    }
    if ((dirtyFlags & 0x64L) != 0) {
        if (getBuildSdkInt() >= 11) {


            this.mboundView7.setScaleX(androidxDatabindingViewDataBindingSafeUnboxViewModelStep3Scale);
            this.mboundView7.setScaleY(androidxDatabindingViewDataBindingSafeUnboxViewModelStep3Scale);
        }
    }
    if ((dirtyFlags & 0x68L) != 0) {
        // The filled dot goes to the two extra dots through the app's own BindingAdaptersKt
        // adapter and to step1 through the library's ImageViewBindingAdapter.
        dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageDrawable(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxViewModelFilledDot);
        dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageDrawable(this.mboundView7, androidxDatabindingViewDataBindingSafeUnboxViewModelFilledDot);
        ImageViewBindingAdapter.setImageDrawable(this.step1, androidxDatabindingViewDataBindingSafeUnboxViewModelFilledDot);
    }
    if ((dirtyFlags & 0x70L) != 0) {
        // step2 and step3 receive only the empty dot in this binding; the filled dot reaches steps
        // 2 and 3 through mboundView4 and mboundView7.
        dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageDrawable(this.step2, androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyDot);
        dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageDrawable(this.step3, androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyDot);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.level
      flag 1 (0x2L): viewModel.step2Scale
      flag 2 (0x4L): viewModel.step3Scale
      flag 3 (0x8L): viewModel.filledDot
      flag 4 (0x10L): viewModel.emptyDot
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): null
      flag 7 (0x80L) / flag 8 (0x100L): viewModel.level >= 3
      flag 9 (0x200L) / flag 10 (0x400L): viewModel.level == 1
      flag 11 (0x800L) / flag 12 (0x1000L): viewModel.level >= 2
      flag 13 (0x2000L) / flag 14 (0x4000L): viewModel.level == 3
      flag 15 (0x8000L) / flag 16 (0x10000L): viewModel.level == 2
    flag mapping end*/
}
