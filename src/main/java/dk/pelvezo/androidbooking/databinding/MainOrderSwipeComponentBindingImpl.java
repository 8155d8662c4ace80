/*
 * Binds a swipe component. A SwipeableView takes its content description and clickability from the
 * view model. A RelativeLayout and an ImageView are tinted from the view model's button colours.
 * An included busy layout's binding receives the view model's busy view model. Each observable the
 * view model exposes sits in its own slot, 0 to 3, and a change in that slot sets a matching dirty
 * bit. executeBindings takes the mask, recomputes only the groups of values whose bits are set,
 * and then runs the included binding's pending work. Clicks on the swipeable arrive through a
 * callback object with source id 1 and go to the view model's onSwipe.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty;
import dk.pelvezo.androidbooking.androidViewModel.ObservableString;

public class MainOrderSwipeComponentBindingImpl extends MainOrderSwipeComponentBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the six slots of the bindings array. The include named main_busy under the root
        // (index 0) lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"main_busy"},
            new int[] {4},
            new int[] {R.layout.main_busy});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the swipe text, slot 5, is looked up by id here. Slots 0 to 3 hold the root, the
        // swipeable, the relative layout and the image view.
        sViewsWithIds.put(R.id.main_order_swipe_text, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainBusyBinding mboundView01;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback23;

    public MainOrderSwipeComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainOrderSwipeComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots: 0 talk-back flag, 1 background colour, 2 foreground
        // colour, 3 content description.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[5]
            , (dk.pelvezo.androidbooking.androidviews.SwipeableView) bindings[1]
            );
        this.mainOrderSwipeable.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[4];
        // Registers the busy binding as a child of this binding so the two are handled together.
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the rebind-all bit. Every group mask tested in executeBindings (0x31,
                // 0x36, 0x30, 0x38) includes 0x20 and 0x10, so a full invalidation or a new view
                // model reruns every group.
                mDirtyFlags = 0x20L;
        }
        // The included busy layout is invalidated too, so it rebinds in the same pass.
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
        // Pending work in the included binding counts as pending here, even when this binding's
        // own mask is 0.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the view model's variable id; any other id returns false.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.swipe.DefaultMainOrderSwipeComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.swipe.DefaultMainOrderSwipeComponentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 marks a new view model, which forces every group to reread its values from
            // it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both bindings follow the same
        // lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to one dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8. An unknown slot
        // is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsTalkBackEnabled((ObservableBooleanProperty) object, fieldId);
            case 1 :
                return onChangeViewModelButtonsBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelButtonsForegroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelContentDescription((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsTalkBackEnabled(ObservableBooleanProperty ViewModelIsTalkBackEnabled, int fieldId) {
        // Only fieldId 0, a change of the whole value, counts; the same rule holds in the three
        // handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsBackgroundColor(androidx.databinding.ObservableInt ViewModelButtonsBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsForegroundColor(androidx.databinding.ObservableInt ViewModelButtonsForegroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentDescription(ObservableString ViewModelContentDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and cleared under the lock, so changes made during this pass set
            // new bits for a later pass.
            mDirtyFlags = 0;
        }
        ObservableBooleanProperty viewModelIsTalkBackEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsTalkBackEnabled = false;
        androidx.databinding.ObservableInt viewModelButtonsBackgroundColor = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.swipe.DefaultMainOrderSwipeComponentViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelButtonsForegroundColor = null;
        int viewModelButtonsBackgroundColorViewModelButtonsForegroundColorGetX = 0;
        int viewModelButtonsForegroundColorViewModelButtonsForegroundColorGetX = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel viewModelOBusyViewModel = null;
        ObservableString viewModelContentDescription = null;
        java.lang.String viewModelContentDescriptionGet = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelButtons = null;

        // 0x3f covers all six bits; with none of them set, nothing is read or applied.
        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x31 is the talk-back bit plus the view model and rebind-all bits.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isTalkBackEnabled
                            viewModelIsTalkBackEnabled = viewModel.isTalkBackEnabled();
                        }
                        // Moves slot 0's listener to the current observable, or drops it when the
                        // observable is null.
                        updateRegistration(0, viewModelIsTalkBackEnabled);


                        if (viewModelIsTalkBackEnabled != null) {
                            // read viewModel.isTalkBackEnabled.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelIsTalkBackEnabled = viewModelIsTalkBackEnabled.get();
                        }
                }
                // 0x36 covers both colour bits plus the view model and rebind-all bits. The
                // buttons object is fetched once here, then each colour is read only when its own
                // bit, 0x10 or 0x20 is set.
                if ((dirtyFlags & 0x36L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.buttons
                            viewModelButtons = viewModel.getButtons();
                        }


                        if ((dirtyFlags & 0x32L) != 0) {


                            if (viewModelButtons != null) {
                                // read viewModel.buttons.backgroundColor
                                viewModelButtonsBackgroundColor = viewModelButtons.getBackgroundColor();
                            }
                            updateRegistration(1, viewModelButtonsBackgroundColor);


                            // A missing buttons object or colour observable leaves the colour at
                            // 0, and 0 is what gets passed to the tint adapters.
                            if (viewModelButtonsBackgroundColor != null) {
                                // read viewModel.buttons.backgroundColor.get()
                                viewModelButtonsBackgroundColorViewModelButtonsForegroundColorGetX = viewModelButtonsBackgroundColor.get();
                            }
                        }
                        if ((dirtyFlags & 0x34L) != 0) {


                            if (viewModelButtons != null) {
                                // read viewModel.buttons.foregroundColor
                                viewModelButtonsForegroundColor = viewModelButtons.getForegroundColor();
                            }
                            updateRegistration(2, viewModelButtonsForegroundColor);


                            if (viewModelButtonsForegroundColor != null) {
                                // read viewModel.buttons.foregroundColor.get()
                                viewModelButtonsForegroundColorViewModelButtonsForegroundColorGetX = viewModelButtonsForegroundColor.get();
                            }
                        }
                }
                // The busy view model is not observed, so it is reread only on a new view model or
                // a full rebind, the bits in 0x30.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getOBusyViewModel()
                            viewModelOBusyViewModel = viewModel.getOBusyViewModel();
                        }
                }
                // 0x38 is the content-description bit plus the view model and rebind-all bits.
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.contentDescription
                            viewModelContentDescription = viewModel.getContentDescription();
                        }
                        updateRegistration(3, viewModelContentDescription);


                        // A null view model or observable leaves the description null.
                        if (viewModelContentDescription != null) {
                            // read viewModel.contentDescription.get()
                            viewModelContentDescriptionGet = viewModelContentDescription.get();
                        }
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Skips setting the description when the build SDK reported by getBuildSdkInt is below
            // 4.
            if (getBuildSdkInt() >= 4) {
                this.mainOrderSwipeable.setContentDescription(viewModelContentDescriptionGet);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // ViewBindingAdapter.setOnClick installs the listener and sets the view's clickable
            // state from the third argument. The swipeable therefore takes taps only while
            // isTalkBackEnabled is true; with a null view model or observable it is made not
            // clickable.
            ViewBindingAdapter.setOnClick(this.mainOrderSwipeable, this.mCallback23, androidxDatabindingViewDataBindingSafeUnboxViewModelIsTalkBackEnabled);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Passes null to the busy binding when there is no view model.
            this.mboundView01.setViewModel(viewModelOBusyViewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Example: after a background colour change only bit 0x2 is set, and 0x2 & 0x32 is
            // non-zero, so only this tint and nothing else is reapplied.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundTint(this.mboundView2, viewModelButtonsBackgroundColorViewModelButtonsForegroundColorGetX);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageTintIfNonWhite(this.mboundView3, viewModelButtonsForegroundColorViewModelButtonsForegroundColorGetX);
        }
        // Runs the included binding's pending bindings within this pass, after its view model has
        // been set above.
        executeBindingsOn(mboundView01);
    }
    /**
     * Called by mCallback23. sourceId is not checked, because this binding registers only the one
     * click source.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        dk.pelvezo.androidbooking.gui.viewmodel.main.swipe.DefaultMainOrderSwipeComponentViewModel viewModel = mViewModel;



        // inlined boolean for: viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The null check and the call use the local copy of mViewModel, so a concurrent
        // setViewModel between them cannot cause a null dereference. A click without a view model
        // does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onSwipe();
        }
    }
    // dirty flag bits: 0x1 viewModel.isTalkBackEnabled, 0x2 viewModel.buttons.backgroundColor,
    // 0x4 viewModel.buttons.foregroundColor, 0x8 viewModel.contentDescription, 0x10 viewModel, 0x20 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
