/*
 * Binds an order-progress header of five dots and five labels to a progress-bar view model, and
 * updates only the views whose inputs changed. Each observable of the view model is registered in
 * a numbered slot. When one fires, onFieldChange maps the slot to a bit in mDirtyFlags, while
 * setViewModel and invalidateAll set the bits that force a full pass. executeBindings then takes
 * and clears those bits under the lock, reads only the observables the dirty bits need, and writes
 * only the views they affect. Level comparisons add branch bits to a local copy, so the filled or
 * empty dot and the selected or unselected colour are fetched only where some view will use them.
 */
package dk.pelvezo.androidbooking.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;

public class MainOrderCommonOrderHeaderProgressBindingImpl extends MainOrderCommonOrderHeaderProgressBinding  {

    /**
     * Both lookup tables are null because this layout maps no included layouts and no views found
     * only by id; mapBindings accepts null for both.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root layout; its visibility follows viewModel.visible, so a false value or a null view model
     * hides the whole header.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Connector views between dots. Both take the unselected-foreground drawable as background,
     * and mboundView2 also follows showFlightProgress.
     */
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    /**
     * mapBindings walks the root and returns 13 views indexed by binding position, and the private
     * constructor casts them into typed fields.
     */
    public MainOrderCommonOrderHeaderProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MainOrderCommonOrderHeaderProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots, matching cases 0 to 9 in onFieldChange and the
        // updateRegistration calls in executeBindings. Indices 3, 5, 7, 9 and 11 are circles 1 to
        // 5, and 4, 6, 8, 10 and 12 are their labels.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared after mapping so the markers used to locate the views are not left on
        // them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.progressbarCircle1.setTag(null);
        this.progressbarCircle2.setTag(null);
        this.progressbarCircle3.setTag(null);
        this.progressbarCircle4.setTag(null);
        this.progressbarCircle5.setTag(null);
        this.progressbarText1.setTag(null);
        this.progressbarText2.setTag(null);
        this.progressbarText3.setTag(null);
        this.progressbarText4.setTag(null);
        this.progressbarText5.setTag(null);
        // setRootTag links the root back to this binding. invalidateAll then replaces the all-ones
        // field initialiser with only the invalidate-all bit and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag 11 alone is enough, because every check on the twelve base flags in executeBindings
        // includes 0x800. One pass therefore rereads every observable and rewrites every view.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings clears the field, and again
        // whenever any observable, setViewModel or invalidateAll sets a bit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 6 is the one labelled viewModel. This numbering is separate from the
        // observable slots in onFieldChange, where 6 means visible. Any other id returns false so
        // the caller knows the variable is not part of this layout, and a non-null value of
        // another type fails the cast.
        boolean variableSet = true;
        // 6: viewModel
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderProgressBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderProgressBarViewModel ViewModel) {
        // Flag 10 is in every base-flag mask, so a new view model, or null, makes the next pass
        // reread all ten observables and re-register their slots. With null, every view falls back
        // to the defaults: level 0, GONE, null drawables and colour 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Listeners on this binding learn that property 6 changed, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLevel((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelShowFlightProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelDotColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelUnSelectedForegroundColorDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeViewModelFilledDot((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeViewModelUnSelectedForegroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelForegroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelIsArrival((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelEmptyDot((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means that the whole observable changed
    private boolean onChangeViewModelLevel(androidx.databinding.ObservableInt ViewModelLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFlightProgress(androidx.databinding.ObservableBoolean ViewModelShowFlightProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDotColor(androidx.databinding.ObservableInt ViewModelDotColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnSelectedForegroundColorDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelUnSelectedForegroundColorDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilledDot(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelFilledDot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnSelectedForegroundColor(androidx.databinding.ObservableInt ViewModelUnSelectedForegroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForegroundColor(androidx.databinding.ObservableInt ViewModelForegroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsArrival(androidx.databinding.ObservableBoolean ViewModelIsArrival, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyDot(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelEmptyDot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change arriving mid-pass then sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or an observable is null:
        // 0, false or null.
        ObservableInt viewModelLevel = null;
        int viewModelLevelGet = 0;
        boolean viewModelLevelGte2 = false;
        boolean viewModelLevelGte3 = false;
        boolean viewModelLevelGte4 = false;
        boolean viewModelLevelGte5 = false;
        boolean viewModelLevelEq1 = false;
        boolean viewModelLevelEq2 = false;
        boolean viewModelLevelEq3 = false;
        boolean viewModelLevelEq4 = false;
        boolean viewModelLevelEq5 = false;
        ObservableBoolean viewModelShowFlightProgress = null;
        boolean viewModelShowFlightProgressGet = false;
        int viewModelShowFlightProgressViewVisibleViewGone = 0;
        ObservableInt viewModelDotColor = null;
        int viewModelDotColorGet = 0;
        ObservableField<Drawable> viewModelUnSelectedForegroundColorDrawable = null;
        Drawable viewModelUnSelectedForegroundColorDrawableGet = null;
        ObservableField<Drawable> viewModelFilledDot = null;
        Drawable viewModelFilledDotGet = null;
        ObservableBoolean viewModelVisible = null;
        boolean viewModelVisibleGet = false;
        int viewModelVisibleViewVisibleViewGone = 0;
        ObservableBoolean viewModelIsArrival = null;
        boolean viewModelIsArrivalGet = false;
        String viewModelIsArrivalProgressBar4FlightArrivalProgressBar4FlightDeparture = null;
        ObservableInt viewModelUnSelectedForegroundColor = null;
        int viewModelUnSelectedForegroundColorGet = 0;
        ObservableInt viewModelForegroundColor = null;
        int viewModelForegroundColorGet = 0;
        ObservableField<Drawable> viewModelEmptyDot = null;
        Drawable viewModelEmptyDotGet = null;
        int viewModelLevelEq1TextColor = 0;
        int viewModelLevelEq2TextColor = 0;
        int viewModelLevelEq3TextColor = 0;
        int viewModelLevelEq4TextColor = 0;
        int viewModelLevelEq5TextColor = 0;
        Drawable viewModelLevelGte2Dot = null;
        Drawable viewModelLevelGte3Dot = null;
        Drawable viewModelLevelGte4Dot = null;
        Drawable viewModelLevelGte5Dot = null;
        // The view model is read into a local once, so the whole pass works on one instance even
        // if setViewModel runs meanwhile.
        dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderProgressBarViewModel viewModel = mViewModel;

        // 0xfff covers flags 0 to 11, which are all the bits that observables, setViewModel and
        // invalidateAll can set.
        if ((dirtyFlags & 0xfffL) != 0) {
            // 0xeb1 covers level, filledDot, unSelectedForegroundColor, foregroundColor, emptyDot,
            // viewModel and invalidate-all. Those are all the inputs of a dot or a label colour,
            // so level must be read whenever any of them changes.
            if ((dirtyFlags & 0xeb1L) != 0) {


                if (viewModel != null) {
                    // read viewModel.level
                    viewModelLevel = viewModel.getLevel();
                }
                // Registering slot 0 makes a later change to level reach onFieldChange as case 0.
                // A null level leaves the read value at 0.
                updateRegistration(0, viewModelLevel);


                if (viewModelLevel != null) {
                    // read viewModel.level.get()
                    viewModelLevelGet = viewModelLevel.get();
                }
            // 0xe11 covers level, filledDot, emptyDot, viewModel and invalidate-all, the inputs of
            // circles 2 to 5. Example: level 3 makes >=2 and >=3 true and >=4 and >=5 false.
            if((dirtyFlags & 0xe11L) != 0) {
                // read viewModel.level.get() >= 5
                viewModelLevelGte5 = viewModelLevelGet >= 5;
                // read viewModel.level.get() >= 4
                viewModelLevelGte4 = viewModelLevelGet >= 4;
                // read viewModel.level.get() >= 3
                viewModelLevelGte3 = viewModelLevelGet >= 3;
                // read viewModel.level.get() >= 2
                viewModelLevelGte2 = viewModelLevelGet >= 2;
                if((dirtyFlags & 0xe11L) != 0) {
                    // Each outcome sets its own branch bit in the local copy only; these bits
                    // never reach mDirtyFlags. They tell the fetches further down whether the
                    // filled or the empty dot is needed.
                    if(viewModelLevelGte5) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0xe11L) != 0) {
                    if(viewModelLevelGte4) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0xe11L) != 0) {
                    if(viewModelLevelGte3) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if((dirtyFlags & 0xe11L) != 0) {
                    if(viewModelLevelGte2) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            // 0xca1 covers level, unSelectedForegroundColor, foregroundColor, viewModel and
            // invalidate-all, the inputs of the five label colours.
            if((dirtyFlags & 0xca1L) != 0) {
                // read viewModel.level.get() == 4
                viewModelLevelEq4 = viewModelLevelGet == 4;
                // read viewModel.level.get() == 3
                viewModelLevelEq3 = viewModelLevelGet == 3;
                // read viewModel.level.get() == 2
                viewModelLevelEq2 = viewModelLevelGet == 2;
                // read viewModel.level.get() == 5
                viewModelLevelEq5 = viewModelLevelGet == 5;
                // read viewModel.level.get() == 1
                viewModelLevelEq1 = viewModelLevelGet == 1;
                if((dirtyFlags & 0xca1L) != 0) {
                    // For a level of 1 to 5, exactly one equality is true, so both the selected
                    // and the unselected colour get marked as needed. For 0 or any other value,
                    // only the false bits are set.
                    if(viewModelLevelEq4) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0xca1L) != 0) {
                    if(viewModelLevelEq3) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xca1L) != 0) {
                    if(viewModelLevelEq2) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xca1L) != 0) {
                    if(viewModelLevelEq5) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0xca1L) != 0) {
                    if(viewModelLevelEq1) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
            }
            }
        }


        // 0xc02 covers showFlightProgress, viewModel and invalidate-all; the result is a single
        // VISIBLE or GONE value shared by five views.
        if ((dirtyFlags & 0xc02L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showFlightProgress
                    viewModelShowFlightProgress = viewModel.getShowFlightProgress();
                }
                updateRegistration(1, viewModelShowFlightProgress);


                if (viewModelShowFlightProgress != null) {
                    // read viewModel.showFlightProgress.get()
                    viewModelShowFlightProgressGet = viewModelShowFlightProgress.get();
                }
            if((dirtyFlags & 0xc02L) != 0) {
                if(viewModelShowFlightProgressGet) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
                // read viewModel.showFlightProgress.get() ? View.VISIBLE : View.GONE
                viewModelShowFlightProgressViewVisibleViewGone = viewModelShowFlightProgressGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }


        // 0xc04 covers dotColor, viewModel and invalidate-all; dotColor is used only for circle 1.
        if ((dirtyFlags & 0xc04L) != 0) {


                if (viewModel != null) {
                    // read viewModel.dotColor
                    viewModelDotColor = viewModel.getDotColor();
                }
                updateRegistration(2, viewModelDotColor);


                if (viewModelDotColor != null) {
                    // read viewModel.dotColor.get()
                    viewModelDotColorGet = viewModelDotColor.get();
                }
        }


        // The unselected-foreground drawable becomes the background of both connector views.
        if ((dirtyFlags & 0xc08L) != 0) {


                if (viewModel != null) {
                    // read viewModel.unSelectedForegroundColorDrawable
                    viewModelUnSelectedForegroundColorDrawable = viewModel.getUnSelectedForegroundColorDrawable();
                }
                updateRegistration(3, viewModelUnSelectedForegroundColorDrawable);


                if (viewModelUnSelectedForegroundColorDrawable != null) {
                    // read viewModel.unSelectedForegroundColorDrawable.get()
                    viewModelUnSelectedForegroundColorDrawableGet = viewModelUnSelectedForegroundColorDrawable.get();
                }
        }


        // filledDot is read here for circle 1. When a level branch also needs it, the block for
        // 0x880a00000 reads it again into the same local.
        if ((dirtyFlags & 0xc10L) != 0) {


                if (viewModel != null) {
                    // read viewModel.filledDot
                    viewModelFilledDot = viewModel.getFilledDot();
                }
                updateRegistration(4, viewModelFilledDot);


                if (viewModelFilledDot != null) {
                    // read viewModel.filledDot.get()
                    viewModelFilledDotGet = viewModelFilledDot.get();
                }
        }


        // visible controls the whole root layout and is false, hence GONE, when the view model or
        // the observable is null.
        if ((dirtyFlags & 0xc40L) != 0) {


                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.getVisible();
                }
                updateRegistration(6, viewModelVisible);


                if (viewModelVisible != null) {
                    // read viewModel.visible.get()
                    viewModelVisibleGet = viewModelVisible.get();
                }
            if((dirtyFlags & 0xc40L) != 0) {
                if(viewModelVisibleGet) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
                // read viewModel.visible.get() ? View.VISIBLE : View.GONE
                viewModelVisibleViewVisibleViewGone = viewModelVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0xd00 covers isArrival, viewModel and invalidate-all. Label 4's text is loaded through
        // that label's own Resources, choosing the arrival or the departure string.
        if ((dirtyFlags & 0xd00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isArrival
                    viewModelIsArrival = viewModel.isArrival();
                }
                updateRegistration(8, viewModelIsArrival);


                if (viewModelIsArrival != null) {
                    // read viewModel.isArrival.get()
                    viewModelIsArrivalGet = viewModelIsArrival.get();
                }
            if((dirtyFlags & 0xd00L) != 0) {
                if(viewModelIsArrivalGet) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }


                // read viewModel.isArrival.get() ? @string/progress_bar_4_flight_arrival : @string/progress_bar_4_flight_departure
                viewModelIsArrivalProgressBar4FlightArrivalProgressBar4FlightDeparture = viewModelIsArrivalGet ? progressbarText4.getResources().getString(R.string.progress_bar_4_flight_arrival) : progressbarText4.getResources().getString(R.string.progress_bar_4_flight_departure);
        }
        // 0x880a00000 is the four "is true" bits of the >= checks, so filledDot is fetched only
        // when at least one of circles 2 to 5 will show it. Level 1 sets none of them, and this
        // block is skipped.
        if ((dirtyFlags & 0x880a00000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.filledDot
                    viewModelFilledDot = viewModel.getFilledDot();
                }
                updateRegistration(4, viewModelFilledDot);


                if (viewModelFilledDot != null) {
                    // read viewModel.filledDot.get()
                    viewModelFilledDotGet = viewModelFilledDot.get();
                }
        }
        // 0x100055000 is the five "is false" bits of the equality checks, so the unselected colour
        // is read only if some label is not the current step.
        if ((dirtyFlags & 0x100055000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.unSelectedForegroundColor
                    viewModelUnSelectedForegroundColor = viewModel.getUnSelectedForegroundColor();
                }
                updateRegistration(5, viewModelUnSelectedForegroundColor);


                if (viewModelUnSelectedForegroundColor != null) {
                    // read viewModel.unSelectedForegroundColor.get()
                    viewModelUnSelectedForegroundColorGet = viewModelUnSelectedForegroundColor.get();
                }
        }
        // 0x2000aa000 is the five "is true" equality bits, so foregroundColor is read only when
        // the level names one of the labels. Otherwise it keeps 0, which no label then receives.
        if ((dirtyFlags & 0x2000aa000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.foregroundColor
                    viewModelForegroundColor = viewModel.getForegroundColor();
                }
                updateRegistration(7, viewModelForegroundColor);


                if (viewModelForegroundColor != null) {
                    // read viewModel.foregroundColor.get()
                    viewModelForegroundColorGet = viewModelForegroundColor.get();
                }
        }
        // 0x440500000 is the four "is false" bits of the >= checks, so emptyDot is read only if
        // some circle from 2 to 5 lies beyond the level.
        if ((dirtyFlags & 0x440500000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.emptyDot
                    viewModelEmptyDot = viewModel.getEmptyDot();
                }
                // With level 5 no circle is empty, so this block is skipped and emptyDot keeps its
                // null default, which no view receives.
                updateRegistration(9, viewModelEmptyDot);


                if (viewModelEmptyDot != null) {
                    // read viewModel.emptyDot.get()
                    viewModelEmptyDotGet = viewModelEmptyDot.get();
                }
        }

        // Example: level 2 gives label 2 foregroundColor and labels 1, 3, 4 and 5
        // unSelectedForegroundColor, while level 0 gives all five the unselected colour.
        if((dirtyFlags & 0xca1L) != 0) {
            // read viewModel.level.get() == 2 ? viewModel.foregroundColor.get() : viewModel.unSelectedForegroundColor.get()
            viewModelLevelEq2TextColor = ((viewModelLevelEq2) ? (viewModelForegroundColorGet) : (viewModelUnSelectedForegroundColorGet));
            // read viewModel.level.get() == 3 ? viewModel.foregroundColor.get() : viewModel.unSelectedForegroundColor.get()
            viewModelLevelEq3TextColor = ((viewModelLevelEq3) ? (viewModelForegroundColorGet) : (viewModelUnSelectedForegroundColorGet));
            // read viewModel.level.get() == 4 ? viewModel.foregroundColor.get() : viewModel.unSelectedForegroundColor.get()
            viewModelLevelEq4TextColor = ((viewModelLevelEq4) ? (viewModelForegroundColorGet) : (viewModelUnSelectedForegroundColorGet));
            // read viewModel.level.get() == 5 ? viewModel.foregroundColor.get() : viewModel.unSelectedForegroundColor.get()
            viewModelLevelEq5TextColor = ((viewModelLevelEq5) ? (viewModelForegroundColorGet) : (viewModelUnSelectedForegroundColorGet));
            // read viewModel.level.get() == 1 ? viewModel.foregroundColor.get() : viewModel.unSelectedForegroundColor.get()
            viewModelLevelEq1TextColor = ((viewModelLevelEq1) ? (viewModelForegroundColorGet) : (viewModelUnSelectedForegroundColorGet));
        }
        // Circles 2 to 5 fill up to the level. Level 3 gives filled, filled, empty and empty for
        // circles 2, 3, 4 and 5, and level 1 or below leaves all four empty.
        if((dirtyFlags & 0xe11L) != 0) {
            // read viewModel.level.get() >= 5 ? viewModel.filledDot.get() : viewModel.emptyDot.get()
            viewModelLevelGte5Dot = ((viewModelLevelGte5) ? (viewModelFilledDotGet) : (viewModelEmptyDotGet));
            // read viewModel.level.get() >= 4 ? viewModel.filledDot.get() : viewModel.emptyDot.get()
            viewModelLevelGte4Dot = ((viewModelLevelGte4) ? (viewModelFilledDotGet) : (viewModelEmptyDotGet));
            // read viewModel.level.get() >= 3 ? viewModel.filledDot.get() : viewModel.emptyDot.get()
            viewModelLevelGte3Dot = ((viewModelLevelGte3) ? (viewModelFilledDotGet) : (viewModelEmptyDotGet));
            // read viewModel.level.get() >= 2 ? viewModel.filledDot.get() : viewModel.emptyDot.get()
            viewModelLevelGte2Dot = ((viewModelLevelGte2) ? (viewModelFilledDotGet) : (viewModelEmptyDotGet));
        }
        // Each group of views is written only when one of its inputs' bits was dirty, so unchanged
        // views are not touched.
        if ((dirtyFlags & 0xe11L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageDrawable(this.progressbarCircle2, viewModelLevelGte2Dot);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageDrawable(this.progressbarCircle3, viewModelLevelGte3Dot);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageDrawable(this.progressbarCircle4, viewModelLevelGte4Dot);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageDrawable(this.progressbarCircle5, viewModelLevelGte5Dot);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressbarText4, viewModelIsArrivalProgressBar4FlightArrivalProgressBar4FlightDeparture);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // Circle 1 has no level condition: it always shows filledDot, set further down, and
            // dotColor is passed to setImageTintIfNonWhite for it.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageTintIfNonWhite(this.progressbarCircle1, viewModelDotColorGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.mboundView0.setVisibility(viewModelVisibleViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelUnSelectedForegroundColorDrawableGet);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, viewModelUnSelectedForegroundColorDrawableGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // When showFlightProgress is false, the second connector, circles 4 and 5 and labels 4
            // and 5 become GONE, leaving three steps. Label 4's text and colour are still updated.
            this.mboundView2.setVisibility(viewModelShowFlightProgressViewVisibleViewGone);
            this.progressbarCircle4.setVisibility(viewModelShowFlightProgressViewVisibleViewGone);
            this.progressbarCircle5.setVisibility(viewModelShowFlightProgressViewVisibleViewGone);
            this.progressbarText4.setVisibility(viewModelShowFlightProgressViewVisibleViewGone);
            this.progressbarText5.setVisibility(viewModelShowFlightProgressViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.progressbarCircle1, viewModelFilledDotGet);
        }
        // All five colours are written together, because any change to level or either colour
        // recomputes all five.
        if ((dirtyFlags & 0xca1L) != 0) {

            this.progressbarText1.setTextColor(viewModelLevelEq1TextColor);
            this.progressbarText2.setTextColor(viewModelLevelEq2TextColor);
            this.progressbarText3.setTextColor(viewModelLevelEq3TextColor);
            this.progressbarText4.setTextColor(viewModelLevelEq4TextColor);
            this.progressbarText5.setTextColor(viewModelLevelEq5TextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.level
        flag 1 (0x2L): viewModel.showFlightProgress
        flag 2 (0x4L): viewModel.dotColor
        flag 3 (0x8L): viewModel.unSelectedForegroundColorDrawable
        flag 4 (0x10L): viewModel.filledDot
        flag 5 (0x20L): viewModel.unSelectedForegroundColor
        flag 6 (0x40L): viewModel.visible
        flag 7 (0x80L): viewModel.foregroundColor
        flag 8 (0x100L): viewModel.isArrival
        flag 9 (0x200L): viewModel.emptyDot
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): invalidate all
        flag 12 (0x1000L): viewModel.level.get() == 2 is false
        flag 13 (0x2000L): viewModel.level.get() == 2 is true
        flag 14 (0x4000L): viewModel.level.get() == 3 is false
        flag 15 (0x8000L): viewModel.level.get() == 3 is true
        flag 16 (0x10000L): viewModel.level.get() == 4 is false
        flag 17 (0x20000L): viewModel.level.get() == 4 is true
        flag 18 (0x40000L): viewModel.level.get() == 5 is false
        flag 19 (0x80000L): viewModel.level.get() == 5 is true
        flag 20 (0x100000L): viewModel.level.get() >= 2 is false
        flag 21 (0x200000L): viewModel.level.get() >= 2 is true
        flag 22 (0x400000L): viewModel.level.get() >= 4 is false
        flag 23 (0x800000L): viewModel.level.get() >= 4 is true
        flag 24 (0x1000000L): viewModel.visible.get() is false
        flag 25 (0x2000000L): viewModel.visible.get() is true
        flag 26 (0x4000000L): viewModel.showFlightProgress.get() is false
        flag 27 (0x8000000L): viewModel.showFlightProgress.get() is true
        flag 28 (0x10000000L): viewModel.isArrival.get() is false
        flag 29 (0x20000000L): viewModel.isArrival.get() is true
        flag 30 (0x40000000L): viewModel.level.get() >= 5 is false
        flag 31 (0x80000000L): viewModel.level.get() >= 5 is true
        flag 32 (0x100000000L): viewModel.level.get() == 1 is false
        flag 33 (0x200000000L): viewModel.level.get() == 1 is true
        flag 34 (0x400000000L): viewModel.level.get() >= 3 is false
        flag 35 (0x800000000L): viewModel.level.get() >= 3 is true
    flag mapping end*/
}
