/*
 * Keeps one accessibility setting of the activity_androidbooking layout in step with
 * RootViewModel: while isModalOnScreen() holds true, rootViewContainer and its children are hidden
 * from accessibility services. Both setViewModel and a change of that ObservableBoolean set a bit
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears the bits, re-reads
 * the observable, re-registers its listener and writes the view. Every access to mDirtyFlags is
 * inside synchronized(this).
 */
package dk.pelvezo.androidbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.root.RootViewModel;

public class ActivityAndroidbookingBindingImpl extends ActivityAndroidbookingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.root_modal_window_container, 2);
  }

  public ActivityAndroidbookingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 3-slot array from the inflated tree, and the id map above places the
    // modal container in slot 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityAndroidbookingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is rootViewContainer and slot 2 is rootModalWindowContainer. The 1 is the number of
    // observables this binding can watch.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        );
    this.androidbookingActivityRootView.setTag(null);
    this.rootViewContainer.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that the first executeBindings writes the accessibility value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing drops any other bits, but 0x4 lies inside the 0x7 mask, so
        // the next pass still re-reads everything.
        mDirtyFlags = 0x4L;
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
      setViewModel((RootViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable RootViewModel ViewModel) {
    // The field is written before the dirty bit so that the rebind reads the new model. The 6 is
    // the same variable id that setVariable accepts.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the observable that updateRegistration(0, ...) in executeBindings
            // registers.
            return onChangeViewModelIsModalOnScreen((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsModalOnScreen(androidx.databinding.ObservableBoolean ViewModelIsModalOnScreen, int fieldId) {
    // 0 is the id for a change of the whole observable
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under one lock means a change that arrives mid-pass sets
      // fresh bits and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableBoolean viewModelIsModalOnScreen = null;
    dk.pelvezo.androidbooking.gui.viewmodel.root.RootViewModel viewModel = mViewModel;
    boolean viewModelIsModalOnScreenGet = false;
    int rootViewImportantForAccessibility = 0;

    // Example: a null view model or a false isModalOnScreen leaves the value false, which gives
    // IMPORTANT_FOR_ACCESSIBILITY_AUTO.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.isModalOnScreen()
            viewModelIsModalOnScreen = viewModel.isModalOnScreen();
        }
        // When the view model is null, registering null drops the listener on the previous
        // observable.
        updateRegistration(0, viewModelIsModalOnScreen);

        if (viewModelIsModalOnScreen != null) {
            // read viewModel.isModalOnScreen().get()
            viewModelIsModalOnScreenGet = viewModelIsModalOnScreen.get();
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModelIsModalOnScreenGet) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // hide the root content from accessibility while a modal is shown
        rootViewImportantForAccessibility = viewModelIsModalOnScreenGet ? View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS : View.IMPORTANT_FOR_ACCESSIBILITY_AUTO;
    }

    if ((dirtyFlags & 0x7L) != 0) {
        // setImportantForAccessibility exists only from API 16 on.
        if (getBuildSdkInt() >= 16) {
            this.rootViewContainer.setImportantForAccessibility(rootViewImportantForAccessibility);
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.isModalOnScreen
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
      flag 3 (0x8L): viewModel.isModalOnScreen.get() is false
      flag 4 (0x10L): viewModel.isModalOnScreen.get() is true
    flag mapping end*/
}
