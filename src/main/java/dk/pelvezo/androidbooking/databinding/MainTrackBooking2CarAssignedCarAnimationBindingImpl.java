/*
 * Drives a car-assigned animation layout from a MainTrackCarAnimationViewModel. Five observables
 * are registered in listener slots 0–4: two ObservableInt colours reached through activeTrip, two
 * ObservableBoolean visibilities and one ObservableInt visibility. Each one's change callback sets
 * a single dirty bit, setViewModel sets 0x20, and invalidateAll sets 0x40. executeBindings takes
 * and clears the bits and recomputes only the expressions whose masks they hit. It then applies
 * tints through BindingAdaptersKt.setImageTint and visibilities to the six views. With no
 * includes, pending state depends only on this binding's own flags.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainTrackBooking2CarAssignedCarAnimationBindingImpl extends MainTrackBooking2CarAssignedCarAnimationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no include containers or id-only views, so every bound view is found by tag
        // within the 6 slots.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MainTrackBooking2CarAssignedCarAnimationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainTrackBooking2CarAssignedCarAnimationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots and matches onFieldChange cases 0–4. bindings[0]
        // is the root ConstraintLayout, and the other five are the remaining views.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views.
        this.car.setTag(null);
        this.carAnimationCarWithLines.setTag(null);
        this.checkmark.setTag(null);
        this.checkmarkBackground.setTag(null);
        this.checkmarkForeground.setTag(null);
        this.lines.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask tested by executeBindings (0x62, 0x68, 0x65, 0x61, 0x64,
                // 0x70), so a full invalidate recomputes every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no nested bindings here, so a nonzero flag word is the only source of pending
        // work.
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
        // 6 is the viewModel id that setViewModel notifies. Other ids return false and change
        // nothing.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackCarAnimationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackCarAnimationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is also in every mask. Swapping the model re-reads all five observables and
            // re-registers each listener slot.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 foreground colour, 1 lines
        // visible, 2 background colour, 3 checkmark visible, 4 animation visibility.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActiveTripForegroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelCarLinesVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelActiveTripBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelCarCheckMarkVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelCarAnimationVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActiveTripForegroundColor(androidx.databinding.ObservableInt ViewModelActiveTripForegroundColor, int fieldId) {
        // Only a BR._all change marks the colour dirty. Other field ids return false and do not
        // trigger a rebind.
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarLinesVisible(androidx.databinding.ObservableBoolean ViewModelCarLinesVisible, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActiveTripBackgroundColor(androidx.databinding.ObservableInt ViewModelActiveTripBackgroundColor, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    // Bit 0x4 appears only in masks 0x65 and 0x64, so a background colour change
                    // retints checkmarkBackground alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarCheckMarkVisible(androidx.databinding.ObservableBoolean ViewModelCarCheckMarkVisible, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarAnimationVisibility(androidx.databinding.ObservableInt ViewModelCarAnimationVisibility, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    // Bit 0x10 appears only in mask 0x70, so this change touches
                    // carAnimationCarWithLines alone.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and zeroed under the lock, so changes during the pass set bits for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCarLinesVisibleViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelCarLinesVisible_get = false;
        boolean viewModelCarCheckMarkVisible_get = false;
        int viewModelCarCheckMarkVisibleViewVISIBLEViewINVISIBLE = 0;
        int viewModelActiveTripForegroundColor = 0;
        int viewModelActiveTripBackgroundColor = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackCarAnimationViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelCarLinesVisible = null;
        androidx.databinding.ObservableInt viewModelCarAnimationVisibility = null;
        int viewModelCarAnimationVisibilityInt = 0;
        androidx.databinding.ObservableBoolean viewModelCarCheckMarkVisible = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelActiveTrip = null;
        androidx.databinding.ObservableInt viewModelActiveTripForegroundColor1 = null;
        androidx.databinding.ObservableInt viewModelActiveTripBackgroundColor1 = null;

        // 0x62 covers bits 1, 5 and 6: lines visibility changed, model replaced, or full
        // invalidate.
        if ((dirtyFlags & 0x62L) != 0) {



                if (viewModel != null) {
                    // read viewModel.carLinesVisible
                    viewModelCarLinesVisible = viewModel.getCarLinesVisible();
                }
                // Moves slot 1 to the current observable, or unregisters it when the model or
                // observable is null.
                updateRegistration(1, viewModelCarLinesVisible);


                // A null observable leaves false, which maps to INVISIBLE. The lines then keep
                // their layout space instead of collapsing.
                if (viewModelCarLinesVisible != null) {
                    // read viewModel.carLinesVisible.get()
                    viewModelCarLinesVisible_get = viewModelCarLinesVisible.get();
                }
            if((dirtyFlags & 0x62L) != 0) {
                if(viewModelCarLinesVisible_get) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.carLinesVisible.get() ? View.VISIBLE : View.INVISIBLE
                viewModelCarLinesVisibleViewVISIBLEViewINVISIBLE = ((viewModelCarLinesVisible_get) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // 0x68 covers bits 3, 5 and 6. The checkmark uses the same null-to-INVISIBLE rule as the
        // lines.
        if ((dirtyFlags & 0x68L) != 0) {



                if (viewModel != null) {
                    // read viewModel.carCheckMarkVisible
                    viewModelCarCheckMarkVisible = viewModel.getCarCheckMarkVisible();
                }
                updateRegistration(3, viewModelCarCheckMarkVisible);


                if (viewModelCarCheckMarkVisible != null) {
                    // read viewModel.carCheckMarkVisible.get()
                    viewModelCarCheckMarkVisible_get = viewModelCarCheckMarkVisible.get();
                }
            if((dirtyFlags & 0x68L) != 0) {
                if(viewModelCarCheckMarkVisible_get) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModel.carCheckMarkVisible.get() ? View.VISIBLE : View.INVISIBLE
                viewModelCarCheckMarkVisibleViewVISIBLEViewINVISIBLE = ((viewModelCarCheckMarkVisible_get) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // 0x65 covers bits 0, 2, 5 and 6, so activeTrip is read once and masks 0x61 and 0x64
        // choose which colour to refresh. For example, a background change sets 0x4: 0x65&0x4
        // enters this block, 0x61&0x4 is 0 so the foreground is skipped, and 0x64&0x4 matches.
        if ((dirtyFlags & 0x65L) != 0) {

                if (viewModel != null) {
                    // read viewModel.activeTrip
                    viewModelActiveTrip = viewModel.getActiveTrip();
                }

            if ((dirtyFlags & 0x61L) != 0) {


                    if (viewModelActiveTrip != null) {
                        // read viewModel.activeTrip.foregroundColor
                        viewModelActiveTripForegroundColor1 = viewModelActiveTrip.getForegroundColor();
                    }
                    // With a null activeTrip or observable, the slot is unregistered and the
                    // colour stays 0.
                    updateRegistration(0, viewModelActiveTripForegroundColor1);


                    if (viewModelActiveTripForegroundColor1 != null) {
                        // read viewModel.activeTrip.foregroundColor.get()
                        viewModelActiveTripForegroundColor = viewModelActiveTripForegroundColor1.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModelActiveTrip != null) {
                        // read viewModel.activeTrip.backgroundColor
                        viewModelActiveTripBackgroundColor1 = viewModelActiveTrip.getBackgroundColor();
                    }
                    updateRegistration(2, viewModelActiveTripBackgroundColor1);


                    if (viewModelActiveTripBackgroundColor1 != null) {
                        // read viewModel.activeTrip.backgroundColor.get()
                        viewModelActiveTripBackgroundColor = viewModelActiveTripBackgroundColor1.get();
                    }
            }
        }
        // 0x70 covers bits 4, 5 and 6. The int is used directly as a visibility. When it is null
        // the value stays 0, which equals View.VISIBLE.
        if ((dirtyFlags & 0x70L) != 0) {



                if (viewModel != null) {
                    // read viewModel.carAnimationVisibility
                    viewModelCarAnimationVisibility = viewModel.getCarAnimationVisibility();
                }
                updateRegistration(4, viewModelCarAnimationVisibility);


                if (viewModelCarAnimationVisibility != null) {
                    // read viewModel.carAnimationVisibility.get()
                    viewModelCarAnimationVisibilityInt = viewModelCarAnimationVisibility.get();
                }
        }
        // One foreground colour tints three views: car, checkmarkForeground and lines.
        if ((dirtyFlags & 0x61L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageTint(this.car, viewModelActiveTripForegroundColor);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageTint(this.checkmarkForeground, viewModelActiveTripForegroundColor);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageTint(this.lines, viewModelActiveTripForegroundColor);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.carAnimationCarWithLines.setVisibility(viewModelCarAnimationVisibilityInt);
        }
        // checkmark and checkmarkForeground share one visibility. checkmarkBackground's visibility
        // is not set here, only its tint.
        if ((dirtyFlags & 0x68L) != 0) {

            this.checkmark.setVisibility(viewModelCarCheckMarkVisibleViewVISIBLEViewINVISIBLE);
            this.checkmarkForeground.setVisibility(viewModelCarCheckMarkVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageTint(this.checkmarkBackground, viewModelActiveTripBackgroundColor);
        }
        // Only lines gets this visibility. The car image is always tinted but never hidden
        // individually.
        if ((dirtyFlags & 0x62L) != 0) {

            this.lines.setVisibility(viewModelCarLinesVisibleViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.activeTrip.foregroundColor
        flag 1 (0x2L): viewModel.carLinesVisible
        flag 2 (0x4L): viewModel.activeTrip.backgroundColor
        flag 3 (0x8L): viewModel.carCheckMarkVisible
        flag 4 (0x10L): viewModel.carAnimationVisibility
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.carLinesVisible.get() ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): viewModel.carLinesVisible.get() ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): viewModel.carCheckMarkVisible.get() ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): viewModel.carCheckMarkVisible.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
