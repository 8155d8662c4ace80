/*
 * Binds the main booking screen's views to a MainViewModel. It shows or hides the map crosshair,
 * the pickup icons, the car-arrived text and the active-trips views, tints icons and buttons from
 * two color models, sets the active-trips label, and hides parts of the screen from accessibility
 * while the menu is on screen. Each observable it reads is registered under a local slot number,
 * and a change arrives in onFieldChange, which sets that slot's bit in mDirtyFlags so the base
 * class schedules a pass. executeBindings takes and clears the bits under the object lock,
 * re-reads only the groups whose bits are set, writes the results to views, and then runs the
 * included map, header and info bar bindings. Clicks on three views come back through
 * _internalCallbackOnClick and are passed to the view model.
 */
package dk.pelvezo.androidbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.generated.callback.OnClickListener;
import dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt;
import dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel;
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainButton;
import dk.pelvezo.androidbooking.gui.viewmodel.main.header.MainHeaderViewModel;
import dk.pelvezo.androidbooking.gui.viewmodel.main.infoBar.MainInfoBarViewModel;
import dk.pelvezo.androidbooking.gui.viewmodel.main.main.MainViewModel;

/**
 * Implements OnClickListener.Listener so that the three listener objects created in the
 * constructor can call back into this instance with their source ids 1 to 3.
 */
public class MainBindingImpl extends MainBinding implements OnClickListener.Listener {

    /**
     * Describes the 18 binding slots the root view is scanned into. The layout at slot 0 includes
     * the map layout into slot 13, and the one at slot 1 includes the header and info bar layouts
     * into slots 14 and 15.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag. The header screen container and the menu
     * screen container land in slots 16 and 17.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 18 matches the slot count passed to mapBindings in the public constructor, and both must
        // cover the highest index used, which is 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"android_booking_map"},
            new int[] {13},
            new int[] {R.layout.android_booking_map});
        sIncludes.setIncludes(1, 
            new String[] {"main_header", "main_info_bar"},
            new int[] {14, 15},
            new int[] {R.layout.main_header,
                R.layout.main_info_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_header_screen_container, 16);
        sViewsWithIds.put(R.id.menu_screen_container, 17);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Private references to slots that the superclass does not receive; each is named after its
     * index in the bindings array, so mboundView10 is bindings[10].
     */
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final FrameLayout mboundView12;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    // listeners
    private final View.OnClickListener mCallback43;
    /**
     * Click listener with source id 2, attached to mboundView10 in executeBindings.
     */
    private final View.OnClickListener mCallback44;
    /**
     * Source id 3, attached to mboundView11; mCallback43 (source id 1) goes to mboundView5.
     */
    private final View.OnClickListener mCallback45;
    // Dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Scans the root once through mapBindings into an 18-slot array, then hands it to the private
     * constructor, which picks out the typed views.
     */
    public MainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 12 to the superclass as the number of local observable slots, matching the ids 0 to
     * 11 handled in onFieldChange.
     */
    private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[9]
            , (MainHeaderBinding) bindings[14]
            , (FrameLayout) bindings[16]
            , (MainInfoBarBinding) bindings[15]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[3]
            , (RelativeLayout) bindings[2]
            , (AndroidBookingMapBinding) bindings[13]
            , (FrameLayout) bindings[17]
            );
        // Clears the tag each scanned view carried, so the layout's binding tags do not stay on
        // the views.
        this.mainCardContainer.setTag(null);
        this.mainFullscreenCardContainer.setTag(null);
        // Makes each included binding a child of this one; the three are also rebound from the end
        // of executeBindings.
        setContainedBinding(this.mainHeaderContainer);
        setContainedBinding(this.mainInfoBarContainer);
        this.mainMapCenterPickupIcon.setTag(null);
        this.mainMapCenterPickupIconCross.setTag(null);
        this.mainMapTaxiArrivedAnimatedText.setTag(null);
        this.mapCenterWithCrossHair.setTag(null);
        setContainedBinding(this.mapViewHolder);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback43 = new OnClickListener(this, 1);
        // Source ids 1 to 3 are the case labels in _internalCallbackOnClick, and each listener
        // forwards its click there along with the clicked view.
        mCallback44 = new OnClickListener(this, 2);
        mCallback45 = new OnClickListener(this, 3);
        // This sets the 0x2000 bit, the only bit that attaches the three click listeners, so they
        // are attached on the first binding pass.
        invalidateAll();
    }

    /**
     * Assigning 0x2000 instead of OR-ing it loses no work: every group mask in executeBindings
     * includes that bit, so all values are re-read. The three included bindings are also marked
     * fully dirty before the rebind request.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        mapViewHolder.invalidateAll();
        mainHeaderContainer.invalidateAll();
        mainInfoBarContainer.invalidateAll();
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the bits for the included bindings (0x40, 0x80,
     * 0x800). Otherwise the answer comes from the three included bindings in turn, stopping at the
     * first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mapViewHolder.hasPendingBindings()) {
            return true;
        }
        if (mainHeaderContainer.hasPendingBindings()) {
            return true;
        }
        if (mainInfoBarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 6 is accepted, the same id setViewModel reports through
     * notifyPropertyChanged. Any other id leaves state untouched and returns false. For id 6, a
     * value that is not a MainViewModel fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The 0x1000 bit is part of every value group's mask, so a new view model, or null, makes the
     * next pass re-read every observable and re-register each slot on the new model's objects.
     * With null, each group falls back to false, 0 or null.
     */
    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Passes the owner down so the included map, header and info bar bindings follow the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mapViewHolder.setLifecycleOwner(lifecycleOwner);
        mainHeaderContainer.setLifecycleOwner(lifecycleOwner);
        mainInfoBarContainer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a local slot, as given to updateRegistration, to its handler. Slots 0 to 5 and 8 to 10
     * are view-model observables, and slots 6, 7 and 11 are the included bindings. An unknown slot
     * returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMenuOnScreen((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelActiveTripsLabel((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsMapCrossHairVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsMenuOnScreen1((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelMapElementsBackgroundColor((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelButtonsBackgroundColor((ObservableInt) object, fieldId);
            case 6 :
                return onChangeMainInfoBarContainer((MainInfoBarBinding) object, fieldId);
            case 7 :
                return onChangeMapViewHolder((AndroidBookingMapBinding) object, fieldId);
            case 8 :
                return onChangeViewModelIsMapCarArrivedTextBubbleVisible((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelButtonsForegroundColor((ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelIsActiveTripsVisible((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeMainHeaderContainer((MainHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below marks its own bit only for field id 0, a change of the whole observable,
     * and returns true so a rebind is scheduled; any other id returns false. Slot n uses bit 1 <<
     * n, so slot 0 is 0x1 and slot 11 is 0x800.
     */
    private boolean onChangeViewModelIsMenuOnScreen(ObservableBoolean ViewModelIsMenuOnScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActiveTripsLabel(ObservableField<String> ViewModelActiveTripsLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMapCrossHairVisible(ObservableBoolean ViewModelIsMapCrossHairVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same observable as slot 0, tracked in slot 3 with bit 0x8. Slot 0 drives the crosshair
     * container's accessibility setting, and slot 3 drives the six other views.
     */
    private boolean onChangeViewModelIsMenuOnScreen1(ObservableBoolean ViewModelIsMenuOnScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMapElementsBackgroundColor(ObservableInt ViewModelMapElementsBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsBackgroundColor(ObservableInt ViewModelButtonsBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x40, 0x80 and 0x800 are not in the 0x373f mask of executeBindings, so they read no
     * view-model values. They only make hasPendingBindings true and let a pass run, which rebinds
     * the children at its end.
     */
    private boolean onChangeMainInfoBarContainer(MainInfoBarBinding MainInfoBarContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapViewHolder(AndroidBookingMapBinding MapViewHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMapCarArrivedTextBubbleVisible(ObservableBoolean ViewModelIsMapCarArrivedTextBubbleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsForegroundColor(ObservableInt ViewModelButtonsForegroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsActiveTripsVisible(ObservableBoolean ViewModelIsActiveTripsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainHeaderContainer(MainHeaderBinding MainHeaderContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * A group is re-read when its own bit, 0x1000 or 0x2000 is set. For example, a change in the
     * buttons' foreground color sets 0x200, which matches 0x3220 and 0x3200 but not 0x3020, so
     * only the foreground color is fetched and written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together under the lock means a change that lands while
        // views are being written sets a fresh bit and earns another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every group in this pass uses the same view model even if setViewModel runs
        // meanwhile.
        MainViewModel viewModel = mViewModel;
        // A local keeps its default when its group is skipped, and that default is then not
        // written, since every view write below is guarded by the same mask as the group that
        // computes its value.
        int viewModelIsMenuOnScreenInt4Int0 = 0;
        int viewModelMapElementsBackgroundColorGet = 0;
        String viewModelActiveTripsLabelGet = null;
        boolean viewModelIsMapCrossHairVisibleGet = false;
        int viewModelIsMapCrossHairVisibleInt0Int8 = 0;
        int viewModelIsMapCrossHairVisibleInt0Int4 = 0;
        int viewModelButtonsBackgroundColorGet = 0;
        int viewModelButtonsForegroundColorGet = 0;
        int viewModelIsMenuOnScreen1Int4Int0 = 0;
        MainHeaderViewModel viewModelHeaderViewModel = null;
        MainInfoBarViewModel viewModelInfoBarViewModel = null;
        ObservableBoolean viewModelIsMapCarArrivedTextBubbleVisible = null;
        boolean viewModelIsMapCarArrivedTextBubbleVisibleGet = false;
        int viewModelIsMapCarArrivedTextBubbleVisibleInt0Int8 = 0;
        int viewModelIsActiveTripsVisibleInt0Int8 = 0;

        // 0x373f is the union of every group mask. The child bits are left out, so a change made
        // only inside an included binding skips straight to the child rebinds at the end.
        if ((dirtyFlags & 0x373fL) != 0) {

            if ((dirtyFlags & 0x3001L) != 0) {
                    ObservableBoolean viewModelIsMenuOnScreen = null;
                    if (viewModel != null) {
                        // read viewModel.isMenuOnScreen
                        viewModelIsMenuOnScreen = viewModel.isMenuOnScreen();
                    }
                    // Re-points slot 0 at the current observable so its next change returns
                    // through onFieldChange with local id 0; with null, the slot listens to
                    // nothing.
                    updateRegistration(0, viewModelIsMenuOnScreen);

                    boolean viewModelIsMenuOnScreenGet = false;
                    if (viewModelIsMenuOnScreen != null) {
                        // read viewModel.isMenuOnScreen.get()
                        viewModelIsMenuOnScreenGet = viewModelIsMenuOnScreen.get();
                    }
                    // Bits from 0x4000 upward only record, in this local copy, which branch a
                    // value took; they are never stored back into mDirtyFlags.
                    if(viewModelIsMenuOnScreenGet) {
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                    }
                    // 0x04 is View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS and 0x00 is
                    // IMPORTANT_FOR_ACCESSIBILITY_AUTO. While the menu is on screen, the crosshair
                    // container and all its descendants are hidden from accessibility services.
                    viewModelIsMenuOnScreenInt4Int0 = ((viewModelIsMenuOnScreenGet) ? (0x04) : (0x00));
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                    // The color model object itself is not registered here, only its ObservableInt
                    // in slot 4. Replacing the ColorViewModel is picked up only when the view
                    // model is set again or everything is invalidated.
                    ColorViewModel viewModelMapElements = null;
                    if (viewModel != null) {
                        // read viewModel.getMapElements()
                        viewModelMapElements = viewModel.getMapElements();
                    }

                    ObservableInt viewModelMapElementsBackgroundColor = null;
                    if (viewModelMapElements != null) {
                        // read viewModel.getMapElements().getBackgroundColor()
                        viewModelMapElementsBackgroundColor = viewModelMapElements.getBackgroundColor();
                    }
                    updateRegistration(4, viewModelMapElementsBackgroundColor);

                    if (viewModelMapElementsBackgroundColor != null) {
                        // read viewModel.getMapElements().getBackgroundColor().get()
                        viewModelMapElementsBackgroundColorGet = viewModelMapElementsBackgroundColor.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                    ObservableField<String> viewModelActiveTripsLabel = null;
                    if (viewModel != null) {
                        // read viewModel.getActiveTripsLabel()
                        viewModelActiveTripsLabel = viewModel.getActiveTripsLabel();
                    }
                    updateRegistration(1, viewModelActiveTripsLabel);

                    if (viewModelActiveTripsLabel != null) {
                        // read viewModel.getActiveTripsLabel().get()
                        viewModelActiveTripsLabelGet = viewModelActiveTripsLabel.get();
                    }
            }
            // This group also runs when only the car-arrived bubble changes (0x100), because the
            // crosshair container's visibility below depends on both values.
            if ((dirtyFlags & 0x3104L) != 0) {
                    ObservableBoolean viewModelIsMapCrossHairVisible = null;
                    if (viewModel != null) {
                        // read viewModel.isMapCrossHairVisible()
                        viewModelIsMapCrossHairVisible = viewModel.isMapCrossHairVisible();
                    }
                    updateRegistration(2, viewModelIsMapCrossHairVisible);

                    if (viewModelIsMapCrossHairVisible != null) {
                        // read viewModel.isMapCrossHairVisible().get()
                        viewModelIsMapCrossHairVisibleGet = viewModelIsMapCrossHairVisible.get();
                    }

                    if(viewModelIsMapCrossHairVisibleGet) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                    // The two crosshair icons depend on the crosshair flag alone, so their values
                    // are computed only when that flag (0x4) or the view model changed; a
                    // bubble-only change skips them.
                    if((dirtyFlags & 0x3004L) != 0) {
                        dirtyFlags |= ((viewModelIsMapCrossHairVisibleGet) ? (0x28000000L) : (0x14000000L));
                        // Crosshair shown gives VISIBLE (0) to both the icon and the cross.
                        // Crosshair hidden gives the icon GONE (8) and the cross INVISIBLE (4), so
                        // the cross keeps its layout space.
                        viewModelIsMapCrossHairVisibleInt0Int8 = ((viewModelIsMapCrossHairVisibleGet) ? (0x00) : (0x08));
                        viewModelIsMapCrossHairVisibleInt0Int4 = ((viewModelIsMapCrossHairVisibleGet) ? (0x00) : (0x04));
                    }
            }
            // Both button colors come from one ColorViewModel. Each inner block checks its own
            // bit, so a foreground change (0x200) does not re-read the background.
            if ((dirtyFlags & 0x3220L) != 0) {
                    ColorViewModel viewModelButtons = null;
                    if (viewModel != null) {
                        // read viewModel.getButtons()
                        viewModelButtons = viewModel.getButtons();
                    }

                    if((dirtyFlags & 0x3020L) != 0) {
                        ObservableInt viewModelButtonsBackgroundColor = null;
                        if (viewModelButtons != null) {
                            // read viewModel.getButtons().getBackgroundColor()
                            viewModelButtonsBackgroundColor = viewModelButtons.getBackgroundColor();
                        }
                        updateRegistration(5, viewModelButtonsBackgroundColor);

                        if (viewModelButtonsBackgroundColor != null) {
                            // read viewModel.getButtons().getBackgroundColor().get()
                            viewModelButtonsBackgroundColorGet = viewModelButtonsBackgroundColor.get();
                        }
                    }
                    if((dirtyFlags & 0x3200L) != 0) {
                        ObservableInt viewModelButtonsForegroundColor = null;
                        if (viewModelButtons != null) {
                            // read viewModel.getButtons().getForegroundColor()
                            viewModelButtonsForegroundColor = viewModelButtons.getForegroundColor();
                        }
                        updateRegistration(9, viewModelButtonsForegroundColor);

                        if (viewModelButtonsForegroundColor != null) {
                            // read viewModel.getButtons().getForegroundColor().get()
                            viewModelButtonsForegroundColorGet = viewModelButtonsForegroundColor.get();
                        }
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                    ObservableBoolean viewModelIsMenuOnScreen1 = null;
                    if (viewModel != null) {
                        // read viewModel.isMenuOnScreen
                        viewModelIsMenuOnScreen1 = viewModel.isMenuOnScreen();
                    }
                    updateRegistration(3, viewModelIsMenuOnScreen1);

                    boolean viewModelIsMenuOnScreen1Get = false;
                    if (viewModelIsMenuOnScreen1 != null) {
                        // read viewModel.isMenuOnScreen.get()
                        viewModelIsMenuOnScreen1Get = viewModelIsMenuOnScreen1.get();
                    }

                    if(viewModelIsMenuOnScreen1Get) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                    viewModelIsMenuOnScreen1Int4Int0 = ((viewModelIsMenuOnScreen1Get) ? (0x04) : (0x00));
            }
            // The header and info bar view models are plain getters, not observed, so they are
            // refreshed only on a new view model or invalidateAll.
            if ((dirtyFlags & 0x3000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getHeaderViewModel()
                        viewModelHeaderViewModel = viewModel.getHeaderViewModel();
                        // read viewModel.getInfoBarViewModel()
                        viewModelInfoBarViewModel = viewModel.getInfoBarViewModel();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isMapCarArrivedTextBubbleVisible()
                        viewModelIsMapCarArrivedTextBubbleVisible = viewModel.isMapCarArrivedTextBubbleVisible();
                    }
                    updateRegistration(8, viewModelIsMapCarArrivedTextBubbleVisible);

                    if (viewModelIsMapCarArrivedTextBubbleVisible != null) {
                        // read viewModel.isMapCarArrivedTextBubbleVisible().get()
                        viewModelIsMapCarArrivedTextBubbleVisibleGet = viewModelIsMapCarArrivedTextBubbleVisible.get();
                    }

                    if(viewModelIsMapCarArrivedTextBubbleVisibleGet) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                    // Bubble shown gives the animated text VISIBLE (0); hidden gives GONE (8).
                    viewModelIsMapCarArrivedTextBubbleVisibleInt0Int8 = ((viewModelIsMapCarArrivedTextBubbleVisibleGet) ? (0x00) : (0x08));
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                    ObservableBoolean viewModelIsActiveTripsVisible = null;
                    if (viewModel != null) {
                        // read viewModel.isActiveTripsVisible()
                        viewModelIsActiveTripsVisible = viewModel.isActiveTripsVisible();
                    }
                    updateRegistration(10, viewModelIsActiveTripsVisible);

                    boolean viewModelIsActiveTripsVisibleGet = false;
                    if (viewModelIsActiveTripsVisible != null) {
                        // read viewModel.isActiveTripsVisible().get()
                        viewModelIsActiveTripsVisibleGet = viewModelIsActiveTripsVisible.get();
                    }

                    if(viewModelIsActiveTripsVisibleGet) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                    // Both active-trips views share this value: true gives VISIBLE (0), false
                    // gives GONE (8).
                    viewModelIsActiveTripsVisibleInt0Int8 = ((viewModelIsActiveTripsVisibleGet) ? (0x00) : (0x08));
            }
        }
        // with the crosshair hidden, the car-arrived bubble alone decides the crosshair container's visibility
        if ((dirtyFlags & 0x10000L) != 0) {
                // A crosshair-only change (0x4) skips the bubble group and would leave its value
                // false, so it is read here. With no view model, the fallback local is also null
                // and the value stays false.
                ObservableBoolean viewModelIsMapCarArrivedTextBubbleVisible1 = viewModel != null ? viewModel.isMapCarArrivedTextBubbleVisible() : viewModelIsMapCarArrivedTextBubbleVisible;
                updateRegistration(8, viewModelIsMapCarArrivedTextBubbleVisible1);

                if (viewModelIsMapCarArrivedTextBubbleVisible1 != null) {
                    viewModelIsMapCarArrivedTextBubbleVisibleGet = viewModelIsMapCarArrivedTextBubbleVisible1.get();
                }
                // The branch bits are set again only when the bubble group itself is in play.
                if((dirtyFlags & 0x3100L) != 0) {
                    if(viewModelIsMapCarArrivedTextBubbleVisibleGet) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
        }
        int viewModelIsMapCrossHairVisibleOrCarArrivedInt0Int8 = 0;
        if ((dirtyFlags & 0x3104L) != 0) {
                // Example: crosshair hidden and bubble shown gives true, so the container is
                // VISIBLE (0). Both false gives GONE (8). With the crosshair shown, the bubble
                // value makes no difference.
                boolean viewModelIsMapCrossHairVisibleOrCarArrived = viewModelIsMapCrossHairVisibleGet || viewModelIsMapCarArrivedTextBubbleVisibleGet;
                if(viewModelIsMapCrossHairVisibleOrCarArrived) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
                viewModelIsMapCrossHairVisibleOrCarArrivedInt0Int8 = ((viewModelIsMapCrossHairVisibleOrCarArrived) ? (0x00) : (0x08));
        }
        // batch finished
        if ((dirtyFlags & 0x3008L) != 0) {
            // setImportantForAccessibility exists only from API 16, so older devices skip these
            // writes.
            if (getBuildSdkInt() >= 16) {
                this.mainCardContainer.setImportantForAccessibility(viewModelIsMenuOnScreen1Int4Int0);
                this.mainFullscreenCardContainer.setImportantForAccessibility(viewModelIsMenuOnScreen1Int4Int0);
                // The header is reached through its binding's root view and receives the same 0 or
                // 4 as the other five views.
                this.mainHeaderContainer.getRoot().setImportantForAccessibility(viewModelIsMenuOnScreen1Int4Int0);
                this.mboundView10.setImportantForAccessibility(viewModelIsMenuOnScreen1Int4Int0);
                this.mboundView11.setImportantForAccessibility(viewModelIsMenuOnScreen1Int4Int0);
                this.mboundView12.setImportantForAccessibility(viewModelIsMenuOnScreen1Int4Int0);
            }
        }
        // These view models are handed over before executeBindingsOn runs the children at the end,
        // so the header and info bar bind their new models in this same pass.
        if ((dirtyFlags & 0x3000L) != 0) {
                this.mainHeaderContainer.setViewModel(viewModelHeaderViewModel);
                this.mainInfoBarContainer.setViewModel(viewModelInfoBarViewModel);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
                // The map-element background color tints the pickup icon and mboundView4 and
                // becomes the background tint of mboundView5.
                BindingAdaptersKt.setImageTint(this.mainMapCenterPickupIcon, viewModelMapElementsBackgroundColorGet);
                BindingAdaptersKt.setImageTint(this.mboundView4, viewModelMapElementsBackgroundColorGet);
                BindingAdaptersKt.setBackgroundTintButton(this.mboundView5, viewModelMapElementsBackgroundColorGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
                this.mainMapCenterPickupIcon.setVisibility(viewModelIsMapCrossHairVisibleInt0Int8);
                this.mainMapCenterPickupIconCross.setVisibility(viewModelIsMapCrossHairVisibleInt0Int4);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
                this.mainMapTaxiArrivedAnimatedText.setVisibility(viewModelIsMapCarArrivedTextBubbleVisibleInt0Int8);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // Uses the slot 0 copy of isMenuOnScreen, with the same 0 or 4 mapping as the six
            // views above, on API 16 and later only.
            if (getBuildSdkInt() >= 16) {
                this.mapCenterWithCrossHair.setImportantForAccessibility(viewModelIsMenuOnScreenInt4Int0);
            }
        }
        if ((dirtyFlags & 0x3104L) != 0) {
                this.mapCenterWithCrossHair.setVisibility(viewModelIsMapCrossHairVisibleOrCarArrivedInt0Int8);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
                // The two active-trips views share the button background color; mboundView5 is
                // tinted from the map-element color instead.
                BindingAdaptersKt.setBackgroundTintButton(this.mboundView10, viewModelButtonsBackgroundColorGet);
                BindingAdaptersKt.setBackgroundTintButton(this.mboundView11, viewModelButtonsBackgroundColorGet);
        }
        // 0x2000 is set only by invalidateAll, so listeners are attached on the first pass and
        // after each full invalidation, but not on a view-model change.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.mboundView10.setOnClickListener(mCallback44);
            this.mboundView11.setOnClickListener(mCallback45);
            this.mboundView5.setOnClickListener(mCallback43);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
                // Both active-trips views show the same label. A null from a missing view model or
                // observable is passed to the adapter as is.
                TextViewBindingAdapter.setText(this.mboundView10, viewModelActiveTripsLabelGet);
                TextViewBindingAdapter.setText(this.mboundView11, viewModelActiveTripsLabelGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
                // The foreground color goes to the text of all three clickable views.
                this.mboundView10.setTextColor(viewModelButtonsForegroundColorGet);
                this.mboundView11.setTextColor(viewModelButtonsForegroundColorGet);
                this.mboundView5.setTextColor(viewModelButtonsForegroundColorGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
                this.mboundView10.setVisibility(viewModelIsActiveTripsVisibleInt0Int8);
                this.mboundView11.setVisibility(viewModelIsActiveTripsVisibleInt0Int8);
        }
        // Lets each included binding run its own pending work last, after the view models above
        // were handed to it.
        executeBindingsOn(mapViewHolder);
        executeBindingsOn(mainHeaderContainer);
        executeBindingsOn(mainInfoBarContainer);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids 1, 2 and 3 come from mCallback43, mCallback44 and mCallback45, attached to
        // mboundView5, mboundView10 and mboundView11. Each case sends MainButton.ActiveTrips to
        // the view model and does nothing when none is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MainViewModel viewModel = mViewModel;

                // Testing the local copy rather than the field keeps the null test and the call on
                // the same object, even if setViewModel runs on another thread between them.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(MainButton.ActiveTrips);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MainViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(MainButton.ActiveTrips);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MainViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(MainButton.ActiveTrips);
                }
                break;
            }
        }
    }
}
