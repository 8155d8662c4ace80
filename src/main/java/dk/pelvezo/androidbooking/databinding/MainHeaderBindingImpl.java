/*
 * Binds the main header layout to a MainHeaderViewModel, copying its observable booleans, strings,
 * ints and drawables into the visibility, text, tint, content description and click state of the
 * header's views. Each observable change, and each view-model swap or full invalidation, sets a
 * bit in the shared mDirtyFlags word and asks for a rebind. executeBindings then takes and clears
 * those flags under a lock. It re-reads and re-registers only the dirty observables, writes only
 * the affected views, and rebinds the two included layouts, which receive their own view models
 * from this one. Clicks on four header views go through numbered callbacks to the view model as
 * MainButton values.
 */
package dk.pelvezo.androidbooking.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty;
import dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel;
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainButton;
import dk.pelvezo.androidbooking.gui.viewmodel.main.header.MainHeaderViewModel;
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderProgressBarViewModel;

/**
 * Extends MainHeaderBinding, which holds the named view fields and mViewModel. It implements the
 * callback Listener so that the four numbered OnClickListener instances built in the constructor
 * all land in _internalCallbackOnClick.
 */
@SuppressWarnings("unchecked")
public class MainHeaderBindingImpl extends MainHeaderBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings which of the 19 binding slots are filled by included layouts rather than
     * plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to binding slots for views that are located by id; none of these views is
     * written in executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Nineteen slots in all: 0 to 12 hold the root and the views bound to expressions, 13 and
        // 14 the two includes, and 15 to 18 the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        String[] includedLayoutNames = new String[]{"main_order_common_order_header_progress", "main_header_no_centrals"};
        int[] includedIndexes = new int[]{13, 14};
        int[] includedLayoutIds = new int[]{R.layout.main_order_common_order_header_progress, R.layout.main_header_no_centrals};
        // The leading 0 places both includes under the root in slot 0. The three arrays line up by
        // position, so slot 13 gets the order progress layout and slot 14 the no-centrals layout,
        // and reordering one array without the others would mismatch them.
        sIncludes.setIncludes(0, includedLayoutNames, includedIndexes, includedLayoutIds);
        // Slots 15 to 18 are the ConstraintLayout and the three Barriers, which are handed to the
        // superclass constructor and are not updated afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 15);
        sViewsWithIds.put(R.id.main_header_left_icon_barrier, 16);
        sViewsWithIds.put(R.id.main_header_central_logo_barrier, 17);
        sViewsWithIds.put(R.id.main_header_right_icon_barrier, 18);
    }

    /**
     * Bits 0 to 16 belong to observed local field ids, bit n being 1L << n; bit 17 (131072) marks
     * a new view model and bit 18 (262144) a full invalidation. Every read and write is inside
     * synchronized(this). Higher bits are only set on the local copy inside executeBindings.
     */
    private long mDirtyFlags;
    /**
     * Root view in slot 0; its background follows the navigation background color.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Binding of the no-centrals include from slot 14; it is given the whole header view model at
     * each rebind that touches bits 17 or 18.
     */
    @Nullable
    private final MainHeaderNoCentralsBinding mboundView01;
    /**
     * Slots 11, 12, 7 and 8 have no named field in the superclass: 11 is the close-button
     * container, 12 an image tinted with the foreground color, 7 the central selector area and 8
     * the create-new-booking container.
     */
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final ImageView mboundView12;
    @NonNull
    private final View mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    /**
     * Callbacks 108 to 111 carry ids 1 to 4 and are attached to the left button, view 7, view 8
     * and view 11 respectively.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    @Nullable
    private final android.view.View.OnClickListener mCallback109;
    @Nullable
    private final android.view.View.OnClickListener mCallback110;
    @Nullable
    private final android.view.View.OnClickListener mCallback111;

    /**
     * mapBindings walks the inflated tree once and fills a 19-element array using sIncludes and
     * sViewsWithIds, which the private constructor then unpacks.
     */
    public MainHeaderBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 19, sIncludes, sViewsWithIds));
    }

    /**
     * The 17 tells the base class how many local observable field ids to track, matching cases 0
     * to 16 in onFieldChange. The casted slots must follow the parameter order of the
     * MainHeaderBinding constructor.
     */
    private MainHeaderBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 17, (ImageView) bindings[5], (Barrier) bindings[17], (ImageView) bindings[6], (TextView) bindings[4], (View) bindings[2], (TextView) bindings[3], (ImageView) bindings[1], (View) bindings[16], (ImageView) bindings[10], (View) bindings[18], (MainOrderCommonOrderHeaderProgressBinding) bindings[13], (ConstraintLayout) bindings[15], (TextView) bindings[9]);
        // invalidateAll at the end of this constructor replaces this value with bit 18 alone.
        this.mDirtyFlags = -1L;
        // Clearing the tags that mapBindings used to find each view leaves the views' tag slots
        // free for other use.
        this.mainHeaderCentralLogo.setTag((String) null);
        this.mainHeaderCentralOpenCloseArrow.setTag((String) null);
        this.mainHeaderCentralText.setTag((String) null);
        this.mainHeaderCircleCounterBackground.setTag((String) null);
        this.mainHeaderCircleCounterText.setTag((String) null);
        this.mainHeaderLeftButton.setTag((String) null);
        this.mainHeaderMenu.setTag((String) null);
        // Registers the progress include as a contained binding of this one; the no-centrals
        // include is registered the same way below.
        this.setContainedBinding(this.mainOrderLaterProgress);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((String) null);
        this.mboundView01 = (MainHeaderNoCentralsBinding) bindings[14];
        this.setContainedBinding(this.mboundView01);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag((String) null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag((String) null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag((String) null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag((String) null);
        this.textView4.setTag((String) null);
        // Associates this binding with the root view so the data binding library can look it up
        // from the view.
        this.setRootTag(view);
        // The ids 1 to 4 passed here are the case labels in _internalCallbackOnClick, so changing
        // one side requires changing the other.
        this.mCallback108 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        this.mCallback109 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
        this.mCallback110 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 3);
        this.mCallback111 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 4);
        // Schedules the first full pass; because bit 18 is set, that pass also attaches the click
        // listeners.
        this.invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags, since bit 18 alone already forces every update in
     * executeBindings. Both includes are invalidated outside the lock, then one rebind is
     * requested for this binding.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 262144L;
        }

        this.mainOrderLaterProgress.invalidateAll();
        this.mboundView01.invalidateAll();
        this.requestRebind();
    }

    /**
     * Reports pending work if this binding's own flags are nonzero, checked under the lock, or if
     * either included binding has pending bindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.mainOrderLaterProgress.hasPendingBindings()) {
            return true;
        } else {
            if (this.mboundView01.hasPendingBindings()) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 6 is accepted and routed to setViewModel; any other id returns false so
     * callers of the generic variable API know it is not held. A non-null value of the wrong type
     * fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            this.setViewModel((MainHeaderViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Bit 17 is part of every mask that reads the view model, so a new instance causes every
     * observable to be re-read and every listener slot to be moved onto the new instance's
     * observables. With null, all reads are skipped, registrations are cleared and the defaults
     * are written.
     */
    public void setViewModel(@Nullable MainHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 131072L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner down to both includes so they observe under the same owner
     * as the header.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mainOrderLaterProgress.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the index that executeBindings gave to updateRegistration. Each case casts
     * to the type registered at that index and sets the bit of the same number, so the indices
     * here and in executeBindings must stay in step.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelShowCreateNewBookingRightButton((ObservableBoolean) object, fieldId);
            case 1:
                return this.onChangeViewModelOShowLeftIconButton((ObservableBoolean) object, fieldId);
            case 2:
                return this.onChangeViewModelCentralLabel((ObservableField) object, fieldId);
            case 3:
                return this.onChangeViewModelShowNoCentrals((ObservableBoolean) object, fieldId);
            case 4:
                return this.onChangeViewModelCentralVoiceOver((ObservableField) object, fieldId);
            case 5:
                return this.onChangeViewModelOShowCloseRightButton((ObservableBoolean) object, fieldId);
            case 6:
                return this.onChangeMainOrderLaterProgress((MainOrderCommonOrderHeaderProgressBinding) object, fieldId);
            case 7:
                return this.onChangeViewModelNavigationForegroundColor((ObservableInt) object, fieldId);
            case 8:
                return this.onChangeViewModelIsCentralArrowTypeOpen((ObservableBoolean) object, fieldId);
            case 9:
                return this.onChangeViewModelIsCentralLabelVisible((ObservableBooleanProperty) object, fieldId);
            case 10:
                return this.onChangeViewModelNavigationBackgroundColor((ObservableInt) object, fieldId);
            case 11:
                return this.onChangeViewModelMenuBookingCounterValue((ObservableInt) object, fieldId);
            case 12:
                return this.onChangeViewModelShowMenuBookingCounter((ObservableBoolean) object, fieldId);
            case 13:
                return this.onChangeViewModelCentralButtonEnabled((ObservableBoolean) object, fieldId);
            case 14:
                return this.onChangeViewModelOLeftDrawable((ObservableField) object, fieldId);
            case 15:
                return this.onChangeViewModelIsCentralArrowVisible((ObservableBooleanProperty) object, fieldId);
            case 16:
                return this.onChangeViewModelLeftButtonVoiceOver((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 is the whole-object change that an observable's set() raises. Only then is the
     * bit set and true returned, which makes the base class schedule a rebind; any other field id
     * is ignored. The handlers below differ only in their bit.
     */
    private boolean onChangeViewModelShowCreateNewBookingRightButton(ObservableBoolean ViewModelShowCreateNewBookingRightButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelOShowLeftIconButton(ObservableBoolean ViewModelOShowLeftIconButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelCentralLabel(ObservableField<String> ViewModelCentralLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelShowNoCentrals(ObservableBoolean ViewModelShowNoCentrals, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelCentralVoiceOver(ObservableField<String> ViewModelCentralVoiceOver, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelOShowCloseRightButton(ObservableBoolean ViewModelOShowCloseRightButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 64 appears in none of the masks tested in executeBindings; the include's own views are
     * refreshed through executeBindingsOn at the end of each pass.
     */
    private boolean onChangeMainOrderLaterProgress(MainOrderCommonOrderHeaderProgressBinding MainOrderLaterProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelNavigationForegroundColor(ObservableInt ViewModelNavigationForegroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelIsCentralArrowTypeOpen(ObservableBoolean ViewModelIsCentralArrowTypeOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * The project's ObservableBooleanProperty is handled exactly like ObservableBoolean, with
     * field id 0 setting bit 9.
     */
    private boolean onChangeViewModelIsCentralLabelVisible(ObservableBooleanProperty ViewModelIsCentralLabelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelNavigationBackgroundColor(ObservableInt ViewModelNavigationBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelMenuBookingCounterValue(ObservableInt ViewModelMenuBookingCounterValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelShowMenuBookingCounter(ObservableBoolean ViewModelShowMenuBookingCounter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelCentralButtonEnabled(ObservableBoolean ViewModelCentralButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8192L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelOLeftDrawable(ObservableField<Drawable> ViewModelOLeftDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16384L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelIsCentralArrowVisible(ObservableBooleanProperty ViewModelIsCentralArrowVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32768L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelLeftButtonVoiceOver(ObservableField<String> ViewModelLeftButtonVoiceOver, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 65536L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Taking a copy and clearing the flags under the lock means flags raised while this pass runs
     * stay in mDirtyFlags and trigger another pass instead of being lost. The view model is read
     * once into a local so that the whole pass uses one instance.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MainHeaderViewModel viewModel = this.mViewModel;
        // These defaults are what the views receive when the view model or an observable is null:
        // false becomes INVISIBLE, strings stay null, colors and counts stay 0 and drawables null.
        int viewModelShowCreateNewBookingRightButtonViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelIsCentralLabelVisibleGet = false;
        boolean viewModelIsCentralLabelVisibleNot = false;
        String viewModelCentralLabelGet = null;
        Drawable viewModelIsCentralArrowTypeOpenViewAppCompatResourcesGetDrawableViewMainHeaderCentralOpenCloseArrowGetContextRIdCentralOpenArrowViewAppCompatResourcesGetDrawableViewMainHeaderCentralOpenCloseArrowGetContextRIdCentralCloseArrow = null;
        int viewModelShowMenuBookingCounterGetViewVISIBLEViewINVISIBLE = 0;
        int viewModelNavigationBackgroundColorGet = 0;
        int viewModelNavigationForegroundColorGet = 0;
        String viewModelMenuBookingCounterValueGetInt = null;
        boolean viewModelShowMenuBookingCounterGet = false;
        int viewModelOShowCloseRightButtonGetViewVISIBLEViewINVISIBLE = 0;
        String viewModelCentralVoiceOverGet = null;
        boolean centralEnabled = false;
        String viewModelLeftButtonVoiceOverGet = null;
        int viewModelIsCentralArrowVisibleGetViewVISIBLEViewINVISIBLE = 0;
        int viewModelOShowLeftIconButtonGetViewVISIBLEViewINVISIBLE = 0;
        Drawable viewModelOLeftDrawableGet = null;
        MainOrderProgressBarViewModel viewModelOrderProgressBarViewModel = null;

        // 524223 covers bits 0 to 18 except bit 6, so a change that only concerns the progress
        // include skips every view-model read.
        if ((dirtyFlags & 524223L) != 0L) {
            // 393217 is bit 18, bit 17 and bit 0. The value is re-read on full invalidation, on a
            // new view model or when this boolean changes, and each block below follows the same
            // pattern with its own bit.
            long maskedFlags = dirtyFlags & 393217L;
            ObservableBoolean viewModelShowCreateNewBookingRightButton = null;
            if (maskedFlags != 0L) {

                if (viewModel != null) {
                    viewModelShowCreateNewBookingRightButton = viewModel.getShowCreateNewBookingRightButton();
                }

                // Moves listener slot 0 onto the current observable and drops the previous one, so
                // after a view-model swap the old observable no longer sets bit 0. The call is
                // still needed when the value is null, to clear the slot.
                this.updateRegistration(0, viewModelShowCreateNewBookingRightButton);

                boolean viewModelShowCreateNewBookingRightButtonGet = false;

                if (viewModelShowCreateNewBookingRightButton != null) {
                    viewModelShowCreateNewBookingRightButtonGet = viewModelShowCreateNewBookingRightButton.get();
                }

                if (maskedFlags != 0L) {
                    if (viewModelShowCreateNewBookingRightButtonGet) {
                        // Bits 38 and 37 record the chosen branch in the local copy only and are
                        // never stored back into mDirtyFlags.
                        dirtyFlags |= 274877906944L;
                    } else {
                        dirtyFlags |= 137438953472L;
                    }
                }

                // INVISIBLE rather than GONE keeps the button's space in the header layout.
                viewModelShowCreateNewBookingRightButtonViewVISIBLEViewINVISIBLE = viewModelShowCreateNewBookingRightButtonGet ? View.VISIBLE : View.INVISIBLE;
            }

            // 393218 adds bit 1 to bits 17 and 18 for the left icon button's visibility.
            maskedFlags = dirtyFlags & 393218L;

            ObservableBoolean viewModelOShowLeftIconButton = null;
            if (maskedFlags != 0L) {

                if (viewModel != null) {
                    viewModelOShowLeftIconButton = viewModel.getOShowLeftIconButton();
                }

                this.updateRegistration(1, viewModelOShowLeftIconButton);

                boolean viewModelOShowLeftIconButtonGet = false;

                if (viewModelOShowLeftIconButton != null) {
                    viewModelOShowLeftIconButtonGet = viewModelOShowLeftIconButton.get();
                }

                if (maskedFlags != 0L) {
                    if (viewModelOShowLeftIconButtonGet) {
                        dirtyFlags |= 4294967296L;
                    } else {
                        dirtyFlags |= 2147483648L;
                    }
                }

                viewModelOShowLeftIconButtonGetViewVISIBLEViewINVISIBLE = viewModelOShowLeftIconButtonGet ? View.VISIBLE : View.INVISIBLE;
            }

            // 393220 is bit 2 plus 17 and 18; the central label string is applied to the central
            // text at 832.
            if ((dirtyFlags & 393220L) != 0L) {

                ObservableField<String> viewModelCentralLabel = null;
                if (viewModel != null) {
                    viewModelCentralLabel = viewModel.getCentralLabel();
                }

                this.updateRegistration(2, viewModelCentralLabel);

                if (viewModelCentralLabel != null) {
                    viewModelCentralLabelGet = viewModelCentralLabel.get();
                }
            }

            // 393232 is bit 4 plus 17 and 18; the voice-over string becomes the content
            // description of view 7.
            if ((dirtyFlags & 393232L) != 0L) {

                ObservableField<String> viewModelCentralVoiceOver = null;
                if (viewModel != null) {
                    viewModelCentralVoiceOver = viewModel.getCentralVoiceOver();
                }

                this.updateRegistration(4, viewModelCentralVoiceOver);

                if (viewModelCentralVoiceOver != null) {
                    viewModelCentralVoiceOverGet = viewModelCentralVoiceOver.get();
                }
            }

            // 393248 is bit 5 plus 17 and 18, covering the close button container's visibility.
            maskedFlags = dirtyFlags & 393248L;

            ObservableBoolean viewModelOShowCloseRightButton = null;
            if (maskedFlags != 0L) {

                if (viewModel != null) {
                    viewModelOShowCloseRightButton = viewModel.getOShowCloseRightButton();
                }

                this.updateRegistration(5, viewModelOShowCloseRightButton);

                boolean viewModelOShowCloseRightButtonGet = false;

                if (viewModelOShowCloseRightButton != null) {
                    viewModelOShowCloseRightButtonGet = viewModelOShowCloseRightButton.get();
                }

                if (maskedFlags != 0L) {
                    if (viewModelOShowCloseRightButtonGet) {
                        dirtyFlags |= 16777216L;
                    } else {
                        dirtyFlags |= 8388608L;
                    }
                }

                viewModelOShowCloseRightButtonGetViewVISIBLEViewINVISIBLE = viewModelOShowCloseRightButtonGet ? View.VISIBLE : View.INVISIBLE;
            }

            // 394368 is bits 7 and 10 plus 17 and 18. The navigation ColorViewModel is fetched
            // once, then each color is read only if its own bit is set. For example, a background
            // color change sets bit 10, so 394240 matches, 393344 does not, and only the
            // background is re-read.
            if ((dirtyFlags & 394368L) != 0L) {

                ColorViewModel viewModelNavigation = null;
                if (viewModel != null) {
                    viewModelNavigation = viewModel.getNavigation();
                }

                if ((dirtyFlags & 393344L) != 0L) {

                    ObservableInt viewModelNavigationForegroundColor = null;
                    if (viewModelNavigation != null) {
                        viewModelNavigationForegroundColor = viewModelNavigation.getForegroundColor();
                    }

                    // Slot 7 observes the foreground ObservableInt itself, not the navigation
                    // object that holds it.
                    this.updateRegistration(7, viewModelNavigationForegroundColor);

                    if (viewModelNavigationForegroundColor != null) {
                        viewModelNavigationForegroundColorGet = viewModelNavigationForegroundColor.get();
                    }
                }

                if ((dirtyFlags & 394240L) != 0L) {

                    ObservableInt viewModelNavigationBackgroundColor = null;
                    if (viewModelNavigation != null) {
                        viewModelNavigationBackgroundColor = viewModelNavigation.getBackgroundColor();
                    }

                    this.updateRegistration(10, viewModelNavigationBackgroundColor);

                    if (viewModelNavigationBackgroundColor != null) {
                        viewModelNavigationBackgroundColorGet = viewModelNavigationBackgroundColor.get();
                    }
                }
            }

            maskedFlags = dirtyFlags & 393472L;

            ObservableBoolean viewModelIsCentralArrowTypeOpen = null;
            if (maskedFlags != 0L) {

                if (viewModel != null) {
                    viewModelIsCentralArrowTypeOpen = viewModel.isCentralArrowTypeOpen();
                }

                this.updateRegistration(8, viewModelIsCentralArrowTypeOpen);

                boolean viewModelIsCentralArrowTypeOpenGet = false;

                if (viewModelIsCentralArrowTypeOpen != null) {
                    viewModelIsCentralArrowTypeOpenGet = viewModelIsCentralArrowTypeOpen.get();
                }

                if (maskedFlags != 0L) {
                    if (viewModelIsCentralArrowTypeOpenGet) {
                        dirtyFlags |= 268435456L;
                    } else {
                        dirtyFlags |= 134217728L;
                    }
                }

                // Resolves the arrow drawable through AppCompatResources with the arrow view's
                // context: the open arrow when true, otherwise the close arrow, which is also the
                // result when the observable is null.
                viewModelIsCentralArrowTypeOpenViewAppCompatResourcesGetDrawableViewMainHeaderCentralOpenCloseArrowGetContextRIdCentralOpenArrowViewAppCompatResourcesGetDrawableViewMainHeaderCentralOpenCloseArrowGetContextRIdCentralCloseArrow = AppCompatResources.getDrawable(this.mainHeaderCentralOpenCloseArrow.getContext(), viewModelIsCentralArrowTypeOpenGet ? R.drawable.main_header_central_open_arrow : R.drawable.main_header_central_close_arrow);
            }

            // 393736 is bits 3 and 9 plus 17 and 18. This block runs whenever either the label
            // visibility or the show-no-centrals flag changes, because the logo and text
            // visibility at 786 depend on both.
            long centralLabelFlags = dirtyFlags & 393736L;
            ObservableBooleanProperty viewModelIsCentralLabelVisible = null;

            if (centralLabelFlags != 0L) {

                    if (viewModel != null) {
                        viewModelIsCentralLabelVisible = viewModel.isCentralLabelVisible();
                    }

                    this.updateRegistration(9, viewModelIsCentralLabelVisible);

                    if (viewModelIsCentralLabelVisible != null) {
                        viewModelIsCentralLabelVisibleGet = viewModelIsCentralLabelVisible.get();
                    }

                    if (centralLabelFlags != 0L) {
                        // Each time this block runs, exactly one of bit 26 (visible) or bit 20
                        // (not visible) is set, and together they make up mask 68157440 at 764.
                        // For example, a show-no-centrals change sets bit 3, 393736 matches, bit
                        // 20 or 26 is set, and the block at 764 re-reads that flag.
                        if (viewModelIsCentralLabelVisibleGet) {
                            dirtyFlags |= 67108864L;
                        } else {
                            dirtyFlags |= 33554432L;
                        }
                    }

                    viewModelIsCentralLabelVisibleNot = !viewModelIsCentralLabelVisibleGet;

                    if ((dirtyFlags & 393736L) != 0L) {
                        if (viewModelIsCentralLabelVisibleNot) {
                            dirtyFlags |= 1048576L;
                        } else {
                            dirtyFlags |= 524288L;
                        }
                    }
            }

            // 395264 is bit 11 plus 17 and 18, covering the counter text.
            if ((dirtyFlags & 395264L) != 0L) {

                ObservableInt viewModelMenuBookingCounterValue = null;
                if (viewModel != null) {
                    viewModelMenuBookingCounterValue = viewModel.getMenuBookingCounterValue();
                }

                this.updateRegistration(11, viewModelMenuBookingCounterValue);
                int viewModelMenuBookingCounterValueGet = 0;

                if (viewModelMenuBookingCounterValue != null) {
                    viewModelMenuBookingCounterValueGet = viewModelMenuBookingCounterValue.get();
                }

                // A count of 12 becomes "12"; a missing observable yields "0", not an empty
                // string.
                viewModelMenuBookingCounterValueGetInt = Integer.toString(viewModelMenuBookingCounterValueGet);
            }

            // 397312 is bit 12 plus 17 and 18; the resulting visibility is shared by the counter
            // background and the counter text.
            if ((dirtyFlags & 397312L) != 0L) {

                ObservableBoolean viewModelShowMenuBookingCounter = null;
                if (viewModel != null) {
                    viewModelShowMenuBookingCounter = viewModel.getShowMenuBookingCounter();
                }

                this.updateRegistration(12, viewModelShowMenuBookingCounter);

                if (viewModelShowMenuBookingCounter != null) {
                    viewModelShowMenuBookingCounterGet = viewModelShowMenuBookingCounter.get();
                }
                viewModelShowMenuBookingCounterGetViewVISIBLEViewINVISIBLE = viewModelShowMenuBookingCounterGet ? View.VISIBLE : View.INVISIBLE;

                if ((dirtyFlags & 397312L) != 0L) {
                    if (viewModelShowMenuBookingCounterGet) {
                        dirtyFlags |= 17179869184L;
                    } else {
                        dirtyFlags |= 8589934592L;
                    }
                }
            }

            // 401408 is bit 13 plus 17 and 18; centralEnabled becomes the clickable state of view
            // 7 at 884 and defaults to false.
            if ((dirtyFlags & 401408L) != 0L) {

                ObservableBoolean viewModelCentralButtonEnabled = null;
                if (viewModel != null) {
                    viewModelCentralButtonEnabled = viewModel.getCentralButtonEnabled();
                }

                this.updateRegistration(13, viewModelCentralButtonEnabled);

                if (viewModelCentralButtonEnabled != null) {
                    centralEnabled = viewModelCentralButtonEnabled.get();
                }
            }

            // 409600 is bit 14 plus 17 and 18, covering the left button's drawable.
            if ((dirtyFlags & 409600L) != 0L) {

                ObservableField<Drawable> viewModelOLeftDrawable = null;
                if (viewModel != null) {
                    viewModelOLeftDrawable = viewModel.getOLeftDrawable();
                }

                this.updateRegistration(14, viewModelOLeftDrawable);

                if (viewModelOLeftDrawable != null) {
                    viewModelOLeftDrawableGet = viewModelOLeftDrawable.get();
                }
            }

            // The progress bar view model is not observed, so it is fetched again only on a new
            // header view model or a full invalidation.
            if ((dirtyFlags & 393216L) != 0L && viewModel != null) {
                viewModelOrderProgressBarViewModel = viewModel.getOrderProgressBarViewModel();
            }

            ObservableBooleanProperty viewModelIsCentralArrowVisible = null;
            // 425984 is bit 15 plus 17 and 18, covering the arrow's visibility.
            long centralArrowFlags = dirtyFlags & 425984L;

            if (centralArrowFlags != 0L) {

                if (viewModel != null) {
                    viewModelIsCentralArrowVisible = viewModel.isCentralArrowVisible();
                }

                this.updateRegistration(15, viewModelIsCentralArrowVisible);

                boolean viewModelIsCentralArrowVisibleGet = false;

                if (viewModelIsCentralArrowVisible != null) {
                    viewModelIsCentralArrowVisibleGet = viewModelIsCentralArrowVisible.get();
                }

                viewModelIsCentralArrowVisibleGetViewVISIBLEViewINVISIBLE = viewModelIsCentralArrowVisibleGet ? View.VISIBLE : View.INVISIBLE;

                if (centralArrowFlags != 0L) {
                    if (viewModelIsCentralArrowVisibleGet) {
                        dirtyFlags |= 1073741824L;
                    } else {
                        dirtyFlags |= 536870912L;
                    }
                }
            }

            // 458752 is bit 16 plus 17 and 18, covering the left button's content description.
            if ((dirtyFlags & 458752L) != 0L) {

                ObservableField<String> viewModelLeftButtonVoiceOver = null;
                if (viewModel != null) {
                    viewModelLeftButtonVoiceOver = viewModel.getLeftButtonVoiceOver();
                }

                this.updateRegistration(16, viewModelLeftButtonVoiceOver);

                if (viewModelLeftButtonVoiceOver != null) {
                    viewModelLeftButtonVoiceOverGet = viewModelLeftButtonVoiceOver.get();
                }
            }
        }

        // Whenever the visibility block at 784 runs, the label block at 613 has run and set bit 20
        // or 26, so this value has already been computed from the view model.
        boolean viewModelShowNoCentralsNot = false;

        // 68157440 is bit 20 plus bit 26, the two outcome bits of the label-visibility block.
        if ((dirtyFlags & 68157440L) != 0L) {

            ObservableBoolean viewModelShowNoCentrals = null;
            if (viewModel != null) {
                viewModelShowNoCentrals = viewModel.getShowNoCentrals();
            }

            // Slot 3 is registered here, outside the main block, because its read depends on those
            // derived bits rather than directly on bit 3.
            this.updateRegistration(3, viewModelShowNoCentrals);

            boolean viewModelShowNoCentralsGet = false;

            if (viewModelShowNoCentrals != null) {
                viewModelShowNoCentralsGet = viewModelShowNoCentrals.get();
            }
            viewModelShowNoCentralsNot = !viewModelShowNoCentralsGet;
        }

        // These two use GONE rather than INVISIBLE, so a hidden logo or text frees its space.
        int mainHeaderCentralLogoVisibility = 0;
        int mainHeaderCentralTextVisibility = 0;

        if ((dirtyFlags & 393736L) != 0L) {
            // With centrals available, the logo shows when the label is hidden and the text when it is visible
            boolean centralLogoVisible = viewModelIsCentralLabelVisibleNot ? viewModelShowNoCentralsNot : false;
            boolean centralTextVisible = viewModelIsCentralLabelVisibleGet ? viewModelShowNoCentralsNot : false;

            if ((dirtyFlags & 393736L) != 0L) {
                if (centralLogoVisible) {
                    dirtyFlags |= 4194304L;
                } else {
                    dirtyFlags |= 2097152L;
                }
            }

            if ((dirtyFlags & 393736L) != 0L) {
                if (centralTextVisible) {
                    dirtyFlags |= 68719476736L;
                } else {
                    dirtyFlags |= 34359738368L;
                }
            }

            // With the label visible and show-no-centrals false, the logo is GONE and the text
            // VISIBLE. With show-no-centrals true, both are GONE whatever the label flag says.
            mainHeaderCentralLogoVisibility = centralLogoVisible ? View.VISIBLE : View.GONE;
            mainHeaderCentralTextVisibility = centralTextVisible ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 393736L) != 0L) {
            this.mainHeaderCentralLogo.setVisibility(mainHeaderCentralLogoVisibility);
            this.mainHeaderCentralText.setVisibility(mainHeaderCentralTextVisibility);
        }

        // One foreground color drives the arrow, left button, menu and slot-12 image tints and the
        // two text colors; with no navigation color it is 0.
        if ((dirtyFlags & 393344L) != 0L) {
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageTint(this.mainHeaderCentralOpenCloseArrow, viewModelNavigationForegroundColorGet);
            this.mainHeaderCentralText.setTextColor(viewModelNavigationForegroundColorGet);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageTint(this.mainHeaderLeftButton, viewModelNavigationForegroundColorGet);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageTint(this.mainHeaderMenu, viewModelNavigationForegroundColorGet);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageTint(this.mboundView12, viewModelNavigationForegroundColorGet);
            this.textView4.setTextColor(viewModelNavigationForegroundColorGet);
        }

        // The open or close arrow chosen at 610 is applied only when bit 8, 17 or 18 is set.
        if ((dirtyFlags & 393472L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.mainHeaderCentralOpenCloseArrow, viewModelIsCentralArrowTypeOpenViewAppCompatResourcesGetDrawableViewMainHeaderCentralOpenCloseArrowGetContextRIdCentralOpenArrowViewAppCompatResourcesGetDrawableViewMainHeaderCentralOpenCloseArrowGetContextRIdCentralCloseArrow);
        }

        if ((dirtyFlags & 425984L) != 0L) {
            this.mainHeaderCentralOpenCloseArrow.setVisibility(viewModelIsCentralArrowVisibleGetViewVISIBLEViewINVISIBLE);
        }

        if ((dirtyFlags & 393220L) != 0L) {
            TextViewBindingAdapter.setText(this.mainHeaderCentralText, viewModelCentralLabelGet);
        }

        // Same mask as at 664, written as an int literal; the background and text visibilities
        // move together.
        if ((dirtyFlags & 397312) != 0L) {
            this.mainHeaderCircleCounterBackground.setVisibility(viewModelShowMenuBookingCounterGetViewVISIBLEViewINVISIBLE);
            this.mainHeaderCircleCounterText.setVisibility(viewModelShowMenuBookingCounterGetViewVISIBLEViewINVISIBLE);
        }

        if ((dirtyFlags & 395264L) != 0L) {
            TextViewBindingAdapter.setText(this.mainHeaderCircleCounterText, viewModelMenuBookingCounterValueGetInt);
        }

        // Content description is written only when the build SDK level reported by the base class
        // is 4 or higher.
        if (getBuildSdkInt() >= 4) {
            if ((dirtyFlags & 458752L) != 0L) {
                this.mainHeaderLeftButton.setContentDescription(viewModelLeftButtonVoiceOverGet);
            }
        }

        // Listeners are attached only on bit 18, at construction and on each invalidateAll, and
        // not on setViewModel, because each callback reads mViewModel when the click happens.
        if ((dirtyFlags & 262144L) != 0L) {
            this.mainHeaderLeftButton.setOnClickListener(this.mCallback108);
            this.mboundView11.setOnClickListener(this.mCallback111);
            this.mboundView8.setOnClickListener(this.mCallback110);
        }

        if ((dirtyFlags & 409600L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.mainHeaderLeftButton, viewModelOLeftDrawableGet);
        }

        if ((dirtyFlags & 393218L) != 0L) {
            this.mainHeaderLeftButton.setVisibility(viewModelOShowLeftIconButtonGetViewVISIBLEViewINVISIBLE);
        }

        // The includes get their view models here, and their own bindings run at 891 in the same
        // pass.
        if ((dirtyFlags & 393216L) != 0L) {
            this.mainOrderLaterProgress.setViewModel(viewModelOrderProgressBarViewModel);
            this.mboundView01.setViewModel(viewModel);
        }

        if ((dirtyFlags & 394240L) != 0L) {
            // The root's background follows the navigation background color; 0 is written when no
            // color is available.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundColor(this.mboundView0, viewModelNavigationBackgroundColorGet);
        }

        if ((dirtyFlags & 393248L) != 0L) {
            this.mboundView11.setVisibility(viewModelOShowCloseRightButtonGetViewVISIBLEViewINVISIBLE);
        }

        if (getBuildSdkInt() >= 4) {
            if ((dirtyFlags & 393232L) != 0L) {
                this.mboundView7.setContentDescription(viewModelCentralVoiceOverGet);
            }
        }

        if ((dirtyFlags & 401408L) != 0L) {
            // ViewBindingAdapter.setOnClick sets the listener and calls
            // setClickable(centralEnabled), so with false the central area keeps its listener but
            // stops being clickable.
            ViewBindingAdapter.setOnClick(this.mboundView7, this.mCallback109, centralEnabled);
        }

        if ((dirtyFlags & 393217L) != 0L) {
            this.mboundView8.setVisibility(viewModelShowCreateNewBookingRightButtonViewVISIBLEViewINVISIBLE);
        }

        // Runs the includes' pending bindings after this binding's writes, so the view models set
        // at 865 and 866 take effect in the same pass.
        this.executeBindingsOn(this.mainOrderLaterProgress);
        this.executeBindingsOn(this.mboundView01);
    }

    /**
     * viewId is the id given to the callback in the constructor. mViewModel is read at click time,
     * so a click reaches whichever view model is current, and a click with no view model is
     * ignored. Case 4 has no break, but it is the last case.
     */
    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {

        switch (viewId) {
            case 1:
                MainHeaderViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(MainButton.TopLeftHeaderButton);
                }
                break;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(MainButton.CentralSelectorHeaderButton);
                }
                break;
            case 3:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(MainButton.MenuHeaderCreateNewBookingButton);
                }
                break;
            case 4:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(MainButton.MenuHeaderCloseButton);
                }
        }

    }
}
