/*
 * Keeps the views of the modal_obos_edit screen in step with a ModalObosEditViewModel and sends
 * typed text and clicks back to it. Pending work is a bit mask, mDirtyFlags, whose bits are listed
 * in the flag mapping at the end. setViewModel, invalidateAll and the onChange handlers for
 * observed fields set bits. executeBindings takes and clears the mask under the instance lock,
 * reads only the model values whose bits are set, re-registers their observers, and then writes
 * only the matching views. Two text watchers copy typed text into the model's string fields, and
 * three click listeners reach _internalCallbackOnClick by numeric source id. An included main_busy
 * binding is invalidated, given the lifecycle owner, and executed together with this one.
 */
package dk.pelvezo.androidbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.pelvezo.androidbooking.R;

/**
 * Implementing the listener interface lets each of the three click listeners built in the
 * constructor call back into _internalCallbackOnClick with its own id.
 */
public class ModalObosEditBindingImpl extends ModalObosEditBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout fills 13 binding slots. The included main_busy layout sits at slot 9 under the
    // root view at index 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, 
        new String[] {"main_busy"},
        new int[] {9},
        new int[] {R.layout.main_busy});
    // Views that have ids but no binding expressions get fixed slots 10 to 12, so mapBindings can
    // place them and the constructor can cast them from those indices.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.obos_edit_title, 10);
    sViewsWithIds.put(R.id.obos_number_edit_input, 11);
    sViewsWithIds.put(R.id.barrier, 12);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Binding of the included busy layout. Its view model comes from viewModel.busyViewModel and it
   * runs at the end of every executeBindings pass.
   */
  @NonNull
  private final dk.pelvezo.androidbooking.databinding.MainBusyBinding mboundView01;
  /**
   * Text field bound both ways to viewModel.obosMemberId. The model sets its text and its enabled
   * state, and edits flow back through mboundView2androidTextAttrChanged.
   */
  @NonNull
  private final com.google.android.material.textfield.TextInputEditText mboundView2;
  /**
   * Text field bound both ways to viewModel.obosBirthDate. It also carries the date click listener
   * and the soft-keyboard enter handler taken from viewModel.onEnterPressed.
   */
  @NonNull
  private final com.google.android.material.textfield.TextInputEditText mboundView4;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback24;
  @Nullable
  private final android.view.View.OnClickListener mCallback25;
  @Nullable
  private final android.view.View.OnClickListener mCallback26;
  // Inverse Binding Event Handlers
  private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
    // Runs on each text change of mboundView2 and stores the current text in obosMemberId. If
    // there is no view model, or its obosMemberId is null, the typed text is not stored anywhere.
    @Override
    public void onChange() {
      // Inverse of viewModel.obosMemberId
      //         is viewModel.getObosMemberId().set((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.getObosMemberId()
      dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelObosMemberId = null;
      // viewModel
      dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosEdit.ModalObosEditViewModel viewModel = mViewModel;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelObosMemberId = viewModel.getObosMemberId();

        if (viewModelObosMemberId != null) {
          viewModelObosMemberId.set(((java.lang.String) callbackArg_0));
        }
      }
    }
  };
  private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
    // Mirror of the member-id watcher for mboundView4 and obosBirthDate, with the same null
    // handling.
    @Override
    public void onChange() {
      // Inverse of viewModel.obosBirthDate
      //         is viewModel.getObosBirthDate().set((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.getObosBirthDate()
      dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelObosBirthDate = null;
      // viewModel
      dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosEdit.ModalObosEditViewModel viewModel = mViewModel;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelObosBirthDate = viewModel.getObosBirthDate();

        if (viewModelObosBirthDate != null) {
          viewModelObosBirthDate.set(((java.lang.String) callbackArg_0));
        }
      }
    }
  };
  // Dirty notification
  private long mDirtyFlags = -1L;
  /**
   * Used when the library creates this binding. mapBindings walks the root and fills a 13-slot
   * array in the order fixed by sIncludes, sViewsWithIds and the layout, and the private
   * constructor then unpacks it.
   */
  public ModalObosEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ModalObosEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 9 passed up is the number of observable slots, matching localFieldId 0 to 8 in
    // onFieldChange. Each cast reads the slot the layout assigned, for example the OK button from
    // slot 8 and the barrier from slot 12.
    super(bindingComponent, root, 9
      , (androidx.constraintlayout.widget.Barrier) bindings[12]
      , (com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker) bindings[7]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (com.google.android.material.textfield.TextInputLayout) bindings[3]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[10]
      , (com.google.android.material.textfield.TextInputLayout) bindings[11]
      , (android.widget.Button) bindings[8]
      );
    // Bound views have their tags cleared once they have been located through the layout's binding
    // tags.
    this.datePicker.setTag(null);
    this.infoShowCentralsWithObos.setTag(null);
    this.infoTerms.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView01 = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[9];
    // Registers the busy binding as a child of this binding.
    setContainedBinding(this.mboundView01);
    this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
    this.mboundView4.setTag(null);
    this.obosBirthdateEditInput.setTag(null);
    this.obosEditSubtitle.setTag(null);
    this.okButton.setTag(null);
    // Stores this binding on the root view so that it can be found again from the view.
    setRootTag(root);
    // listeners
    mCallback24 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
    mCallback25 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
    mCallback26 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 3);
    // mDirtyFlags starts at -1 (all bits set). This call narrows it to the initial-binding bit so
    // that the first pass writes every view and attaches the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1024 is 0x400, the initial-binding bit. Every block mask in the model section (0x7ff,
        // 0x611, 0x700, 0x600, 0x602 and the rest) includes it, so all of those blocks run. The
        // 0x1000 block does not include it and runs only if isValid turns out true.
        mDirtyFlags = 1024L;
    }
    // The included busy binding is invalidated as well, so a full refresh also covers its views.
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 6 is the id of the viewModel variable
      if (6 == variableId) {
          setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosEdit.ModalObosEditViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosEdit.ModalObosEditViewModel ViewModel) {
    // Assigns the field before setting the bit, so the rebind that follows reads the new model.
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x200 is part of every model-driven block mask, so a new model refreshes all views. In
        // executeBindings, each updateRegistration call moves observation from the old model's
        // fields to the new one's. A null model skips every read and leaves defaults: both text
        // fields disabled, the OK button showing the removeObos text with a grey tint and
        // disabled, the picker GONE and the birth-date input VISIBLE.
        mDirtyFlags |= 0x200L;
    }
    // Notifies listeners on this binding that property 6, viewModel, changed.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Forwarded to the included busy binding so that it runs under the same lifecycle owner as
    // this one.
    super.setLifecycleOwner(lifecycleOwner);
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelIsValid((dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty) object, fieldId);
        case 1 :
            return onChangeViewModelOnEnterPressed((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<java.lang.Boolean>>) object, fieldId);
        case 2 :
            return onChangeViewModelIsValid1((dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty) object, fieldId);
        case 3 :
            return onChangeViewModelShowTerms((androidx.databinding.ObservableBoolean) object, fieldId);
        case 4 :
            return onChangeViewModelButtonsBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
        case 5 :
            return onChangeViewModelObosMemberId((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
        case 6 :
            return onChangeViewModelShowDatePicker((androidx.databinding.ObservableBoolean) object, fieldId);
        case 7 :
            return onChangeViewModelObosBirthDate((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
        case 8 :
            return onChangeViewModelButtonsForegroundColor((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  // fieldId 0 means the whole observable changed
  private boolean onChangeViewModelIsValid(dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty ViewModelIsValid, int fieldId) {
    // A notification for a single property, where fieldId is non-zero, is ignored and returns
    // false, because these observables are bound only as whole values.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOnEnterPressed(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<java.lang.Boolean>> ViewModelOnEnterPressed, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same isValid observable as slot 0, but raising 0x4, so only the 0x604 blocks (okButton
   * enabled) rerun rather than the tint blocks under 0x611.
   */
  private boolean onChangeViewModelIsValid1(dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty ViewModelIsValid, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowTerms(androidx.databinding.ObservableBoolean ViewModelShowTerms, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 4 is only registered during a pass in which isValid is true, because that registration
   * sits inside the 0x1000 block of executeBindings.
   */
  private boolean onChangeViewModelButtonsBackgroundColor(androidx.databinding.ObservableInt ViewModelButtonsBackgroundColor, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelObosMemberId(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelObosMemberId, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowDatePicker(androidx.databinding.ObservableBoolean ViewModelShowDatePicker, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelObosBirthDate(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelObosBirthDate, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelButtonsForegroundColor(androidx.databinding.ObservableInt ViewModelButtonsForegroundColor, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is read and zeroed in one locked step. Bits raised while this pass runs then start
    // a fresh pass instead of being wiped by it.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Locals start at 0, false or null. A value whose block is skipped keeps its default, and its
    // view is not written either, because each write block below tests the same mask as the block
    // that computed its value.
    int androidxDatabindingViewDataBindingSafeUnboxViewModelButtonsBackgroundColor = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsValid = false;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelButtonsForegroundColor = 0;
    kotlin.jvm.functions.Function0<java.lang.Boolean> viewModelOnEnterPressedGet = null;
    java.lang.String viewModelObosMemberIdGet = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsValid1 = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowTerms = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowDatePicker = false;
    int viewModelShowTermsViewVISIBLEViewGONE = 0;
    int viewModelShowDatePickerViewVISIBLEViewGONE = 0;
    int viewModelShowDatePickerViewGONEViewVISIBLE = 0;
    java.lang.String viewModelObosBirthDateGet = null;
    dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelButtons = null;
    dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty viewModelIsValid = null;
    androidx.databinding.ObservableInt viewModelButtonsForegroundColor = null;
    dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel viewModelBusyViewModel = null;
    java.lang.String viewModelIsRemoveSubtitle = null;
    java.lang.String viewModelEditEnabledButtonText = null;
    dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosEdit.ModalObosEditViewModel viewModel = mViewModel;
    boolean viewModelIsRemove = false;
    boolean viewModelEditEnabled = false;
    androidx.databinding.ObservableInt viewModelButtonsBackgroundColor = null;
    androidx.databinding.ObservableBoolean viewModelShowTerms = null;
    androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<java.lang.Boolean>> viewModelOnEnterPressed = null;
    androidx.databinding.ObservableBoolean viewModelShowDatePicker = null;
    dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelObosMemberId = null;
    dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelObosBirthDate = null;

    // 0x7ff covers bits 0 to 10: every observable slot, the model and the initial binding. Bits 11
    // to 22 are never stored in mDirtyFlags. They are only added to the local copy inside this
    // block, to record which branch of a conditional applies.
    if ((dirtyFlags & 0x7ffL) != 0) {


        // 0x611 combines isValid (0x1), background colour (0x10), the model (0x200) and the
        // initial binding (0x400). With isValid true, 0x1000 is set and the model's background
        // colour is read further down. With isValid false, 0x800 is set and the tint becomes grey.
        if ((dirtyFlags & 0x611L) != 0) {


            if (viewModel != null) {
                // read viewModel.isValid
                viewModelIsValid = viewModel.isValid();
            }
            // Called even when the value is null, so that an observer left on a previous model's
            // field is dropped.
            updateRegistration(0, viewModelIsValid);


            if (viewModelIsValid != null) {
                // read viewModel.isValid.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsValid = viewModelIsValid.get();
            }
            if ((dirtyFlags & 0x611L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsValid) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // 0x700 re-reads viewModel.buttons and re-observes its foregroundColor under slot 8. With
        // buttons or foregroundColor null, the unboxed colour stays 0.
        if ((dirtyFlags & 0x700L) != 0) {


            if (viewModel != null) {
                // read viewModel.buttons
                viewModelButtons = viewModel.getButtons();
            }


            if (viewModelButtons != null) {
                // read viewModel.buttons.foregroundColor
                viewModelButtonsForegroundColor = viewModelButtons.getForegroundColor();
            }
            updateRegistration(8, viewModelButtonsForegroundColor);


            if (viewModelButtonsForegroundColor != null) {
                // read viewModel.buttons.foregroundColor.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelButtonsForegroundColor = viewModelButtonsForegroundColor.get();
            }
        }
        // 0x600 holds only the model and initial bits. busyViewModel, isRemove and editEnabled are
        // read through plain getters with no observer, so views built from them change only when a
        // new model is set or everything is invalidated.
        if ((dirtyFlags & 0x600L) != 0) {


            if (viewModel != null) {
                // read viewModel.busyViewModel
                viewModelBusyViewModel = viewModel.getBusyViewModel();
                // read viewModel.isRemove
                viewModelIsRemove = viewModel.isRemove();
                // read viewModel.editEnabled
                viewModelEditEnabled = viewModel.getEditEnabled();
            }


            if ((dirtyFlags & 0x600L) != 0) {
                if (viewModelIsRemove) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // For example, isRemove true selects the showObos subtitle and false the addObos
            // subtitle. editEnabled true labels the OK button with button_ok, and false labels it
            // obosEditView_removeObos.
            if ((dirtyFlags & 0x600L) != 0) {
                if (viewModelEditEnabled) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


            // read viewModel.isRemove ? @string/obosEditView_showObos_subtitle : @string/obosEditView_addObos_subtitle
            viewModelIsRemoveSubtitle = ((viewModelIsRemove) ? (obosEditSubtitle.getResources().getString(R.string.obosEditView_showObos_subtitle)) : (obosEditSubtitle.getResources().getString(R.string.obosEditView_addObos_subtitle)));
            // read viewModel.editEnabled ? @string/button_ok : @string/obosEditView_removeObos
            viewModelEditEnabledButtonText = ((viewModelEditEnabled) ? (okButton.getResources().getString(R.string.button_ok)) : (okButton.getResources().getString(R.string.obosEditView_removeObos)));
        }
        // onEnterPressed is an observable holding a Kotlin function. Its current value, possibly
        // null, is passed to the enter-key adapter on mboundView4.
        if ((dirtyFlags & 0x602L) != 0) {


            if (viewModel != null) {
                // read viewModel.onEnterPressed
                viewModelOnEnterPressed = viewModel.getOnEnterPressed();
            }
            updateRegistration(1, viewModelOnEnterPressed);


            if ((dirtyFlags & 0x602L) != 0) {
                if (viewModelOnEnterPressed != null) {
                    // read viewModel.onEnterPressed.get()
                    viewModelOnEnterPressedGet = viewModelOnEnterPressed.get();
                }
            }
        }
        // Re-reads isValid for slot 2. The unboxed value feeds only okButton's enabled state.
        if ((dirtyFlags & 0x604L) != 0) {


            if (viewModel != null) {
                // read viewModel.isValid
                viewModelIsValid = viewModel.isValid();
            }
            updateRegistration(2, viewModelIsValid);


            if ((dirtyFlags & 0x604L) != 0) {
                if (viewModelIsValid != null) {
                    // read viewModel.isValid.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsValid1 = viewModelIsValid.get();
                }
            }
        }
        // One boolean drives both the info icon and the terms text: true makes them VISIBLE, and
        // false or a null field makes them GONE.
        if ((dirtyFlags & 0x608L) != 0) {


            if (viewModel != null) {
                // read viewModel.showTerms
                viewModelShowTerms = viewModel.getShowTerms();
            }
            updateRegistration(3, viewModelShowTerms);


            if ((dirtyFlags & 0x608L) != 0) {
                if (viewModelShowTerms != null) {
                    // read viewModel.showTerms.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowTerms = viewModelShowTerms.get();
                }
            }


            if ((dirtyFlags & 0x608L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelShowTerms) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


            // read viewModel.showTerms ? View.VISIBLE : View.GONE
            viewModelShowTermsViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowTerms) ? (View.VISIBLE) : (View.GONE));
        }
        // A null obosMemberId leaves the text as null, which the text adapter then writes to
        // mboundView2.
        if ((dirtyFlags & 0x620L) != 0) {


            if (viewModel != null) {
                // read viewModel.obosMemberId
                viewModelObosMemberId = viewModel.getObosMemberId();
            }
            updateRegistration(5, viewModelObosMemberId);


            if ((dirtyFlags & 0x620L) != 0) {
                if (viewModelObosMemberId != null) {
                    // read viewModel.obosMemberId.get()
                    viewModelObosMemberIdGet = viewModelObosMemberId.get();
                }
            }
        }
        // The picker and the typed birth-date input are always shown in opposite states.
        // showDatePicker true gives the picker VISIBLE and the input GONE, and false gives the
        // reverse.
        if ((dirtyFlags & 0x640L) != 0) {


            if (viewModel != null) {
                // read viewModel.showDatePicker
                viewModelShowDatePicker = viewModel.getShowDatePicker();
            }
            updateRegistration(6, viewModelShowDatePicker);


            if ((dirtyFlags & 0x640L) != 0) {
                if (viewModelShowDatePicker != null) {
                    // read viewModel.showDatePicker.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowDatePicker = viewModelShowDatePicker.get();
                }
            }


            if ((dirtyFlags & 0x640L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelShowDatePicker) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


            // read viewModel.showDatePicker ? View.VISIBLE : View.GONE
            viewModelShowDatePickerViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowDatePicker) ? (View.VISIBLE) : (View.GONE));


            if ((dirtyFlags & 0x640L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelShowDatePicker) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


            // read viewModel.showDatePicker ? View.GONE : View.VISIBLE
            viewModelShowDatePickerViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowDatePicker) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x680L) != 0) {


            if (viewModel != null) {
                // read viewModel.obosBirthDate
                viewModelObosBirthDate = viewModel.getObosBirthDate();
            }
            updateRegistration(7, viewModelObosBirthDate);


            if ((dirtyFlags & 0x680L) != 0) {
                if (viewModelObosBirthDate != null) {
                    // read viewModel.obosBirthDate.get()
                    viewModelObosBirthDateGet = viewModelObosBirthDate.get();
                }
            }
        }
    }

    // The local 0x1000 bit comes only from the isValid branch earlier in this pass, so the model's
    // background colour is read and observed only while isValid is true.
    if ((dirtyFlags & 0x1000L) != 0) {



            if (viewModel != null) {
                // read viewModel.buttons
                viewModelButtons = viewModel.getButtons();
            }


            if (viewModelButtons != null) {
                // read viewModel.buttons.backgroundColor
                viewModelButtonsBackgroundColor = viewModelButtons.getBackgroundColor();
            }
        updateRegistration(4, viewModelButtonsBackgroundColor);


        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewModelButtonsBackgroundColor != null) {
                // read viewModel.buttons.backgroundColor.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelButtonsBackgroundColor = viewModelButtonsBackgroundColor.get();
            }
        }
    }

    // When isValid is false the tint becomes the grey colour resource, whatever the model's
    // background colour is. When it is true, the value read in the 0x1000 block is kept, or 0 if
    // buttons or backgroundColor is null.
    if ((dirtyFlags & 0x611L) != 0) {



        if (!androidxDatabindingViewDataBindingSafeUnboxViewModelIsValid) {

            // read @color/main_drawable_grey
            androidxDatabindingViewDataBindingSafeUnboxViewModelButtonsBackgroundColor = getColorFromResource(okButton, R.color.main_drawable_grey);
        }
    }

    // Each write block tests the same mask as the block that computed its value, so only views
    // tied to changed inputs are touched.
    if ((dirtyFlags & 0x640L) != 0) {

            this.datePicker.setVisibility(viewModelShowDatePickerViewVISIBLEViewGONE);
            this.obosBirthdateEditInput.setVisibility(viewModelShowDatePickerViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x608L) != 0) {

            this.infoShowCentralsWithObos.setVisibility(viewModelShowTermsViewVISIBLEViewGONE);
            this.infoTerms.setVisibility(viewModelShowTermsViewVISIBLEViewGONE);
    }
    // Runs only on the initial binding. The click listeners and text watchers are attached once
    // and reused across model changes, because they read mViewModel at the moment of each event.
    if ((dirtyFlags & 0x400L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setUnderlined(this.infoTerms, true);
            this.infoTerms.setOnClickListener(mCallback25);
            // Only the inverse-binding listener is supplied, so each edit is copied into the model
            // and no other text callbacks are added.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback24);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
            this.okButton.setOnClickListener(mCallback26);
    }
    // Writes everything derived from the unobserved getters: the busy view model, the enabled
    // state of both text fields, the subtitle and the OK button label.
    if ((dirtyFlags & 0x600L) != 0) {

            this.mboundView01.setViewModel(viewModelBusyViewModel);
            this.mboundView2.setEnabled(viewModelEditEnabled);
            this.mboundView4.setEnabled(viewModelEditEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.obosEditSubtitle, viewModelIsRemoveSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.okButton, viewModelEditEnabledButtonText);
    }
    if ((dirtyFlags & 0x620L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // text that the watcher has just stored does not come straight back and reset the
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelObosMemberIdGet);
    }
    if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelObosBirthDateGet);
    }
    if ((dirtyFlags & 0x602L) != 0) {

            // Passes the current function, or null, to the adapter that handles the soft-keyboard
            // enter action on the birth-date field.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setOnEnterInSoftKeyboardListener(this.mboundView4, viewModelOnEnterPressedGet);
    }
    if ((dirtyFlags & 0x611L) != 0) {

            // Applies the tint chosen above: either the model's background colour or grey.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundTintButton(this.okButton, androidxDatabindingViewDataBindingSafeUnboxViewModelButtonsBackgroundColor);
    }
    if ((dirtyFlags & 0x604L) != 0) {

            // The button is enabled only when slot 2's isValid is true. A null model or a null
            // field leaves it disabled.
            this.okButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsValid1);
    }
    if ((dirtyFlags & 0x700L) != 0) {

            // A missing buttons object or foregroundColor passes 0 as the text colour.
            this.okButton.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelButtonsForegroundColor);
    }
    // Runs the included binding's pending updates after this pass has given it its view model.
    executeBindingsOn(mboundView01);
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is the id given to each listener in the constructor. The model is read once into a
    // local, so the null check and the call see the same object. A click with no view model does
    // nothing, and an unknown id falls through the switch with no effect.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosEdit.ModalObosEditViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickDate();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosEdit.ModalObosEditViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickShowTerms();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosEdit.ModalObosEditViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickSubmit();
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.isValid
      flag 1 (0x2L): viewModel.onEnterPressed
      flag 2 (0x4L): viewModel.isValid
      flag 3 (0x8L): viewModel.showTerms
      flag 4 (0x10L): viewModel.buttons.backgroundColor
      flag 5 (0x20L): viewModel.obosMemberId
      flag 6 (0x40L): viewModel.showDatePicker
      flag 7 (0x80L): viewModel.obosBirthDate
      flag 8 (0x100L): viewModel.buttons.foregroundColor
      flag 9 (0x200L): viewModel
      flag 10 (0x400L): initial binding
      flag 11 (0x800L): viewModel.isValid ? viewModel.buttons.backgroundColor : @color/main_drawable_grey
      flag 12 (0x1000L): viewModel.isValid ? viewModel.buttons.backgroundColor : @color/main_drawable_grey
      flag 13 (0x2000L): viewModel.editEnabled ? @string/button_ok : @string/obosEditView_removeObos
      flag 14 (0x4000L): viewModel.editEnabled ? @string/button_ok : @string/obosEditView_removeObos
      flag 15 (0x8000L): viewModel.showDatePicker ? View.GONE : View.VISIBLE
      flag 16 (0x10000L): viewModel.showDatePicker ? View.GONE : View.VISIBLE
      flag 17 (0x20000L): viewModel.showTerms ? View.VISIBLE : View.GONE
      flag 18 (0x40000L): viewModel.showTerms ? View.VISIBLE : View.GONE
      flag 19 (0x80000L): viewModel.showDatePicker ? View.VISIBLE : View.GONE
      flag 20 (0x100000L): viewModel.showDatePicker ? View.VISIBLE : View.GONE
      flag 21 (0x200000L): viewModel.isRemove ? @string/obosEditView_showObos_subtitle : @string/obosEditView_addObos_subtitle
      flag 22 (0x400000L): viewModel.isRemove ? @string/obosEditView_showObos_subtitle : @string/obosEditView_addObos_subtitle
  flag mapping end*/
}
