/*
 * Binds a home-safe alert row to a MainTrackHomeSafeAlertViewModel: the switch shows the view
 * model's alert flag, its thumb and track are tinted from the awaits-car background colour, an
 * included busy layout gets the view model's busy view model, and clicks on the root container
 * call onClick. Changes are recorded as bits in mDirtyFlags by the setters and observable
 * callbacks, each of which also requests a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose bits are set. The included busy binding is invalidated,
 * handed the lifecycle owner and executed together with this one.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.generated.callback.OnClickListener;

public class MainTrackBookingHomeSafeAlertBindingImpl extends MainTrackBookingHomeSafeAlertBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots in total; the root (slot 0) includes the main_busy layout, whose
        // binding is placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"main_busy"},
            new int[] {2},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_busy});
        // Views that are only looked up by id get slots 3 and 4, so mapBindings can hand them to
        // the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.track_home_safe_alert_icon, 3);
        sViewsWithIds.put(R.id.track_home_safe_alert_label, 4);
    }
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainBusyBinding mboundView01;
    @NonNull
    private final android.view.View.OnClickListener mCallback131;
    /**
     * Bit meanings: 0x1 alert observable changed, 0x2 background colour observable changed, 0x4
     * view model replaced, 0x8 full rebind. Every read-modify-write happens under
     * synchronized(this). The all-ones start value is overwritten by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MainTrackBookingHomeSafeAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a five-element array indexed by slot
        // number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainTrackBookingHomeSafeAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable fields this binding can register, matching local ids 0
        // and 1 in onFieldChange. The slots are 0 root container, 1 switch, 3 icon and 4 label.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mainOrderTrackComponent.setTag(null);
        this.mboundView01 = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[2];
        // Registers the included busy binding as a child of this binding.
        setContainedBinding(this.mboundView01);
        this.switchButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback131 = new OnClickListener(this, 1);
        // The click callback must already exist here, because the full bind requested now attaches
        // it under bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 on its own passes every mask tested in executeBindings (0xf, 0xe, 0xd, 0xc,
                // 0x8), so the first pass binds every view.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well, so a full rebind reaches the busy layout
        // too.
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
        // Bindings are still pending while the child has work, even when this binding's own flags
        // are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable. Any other id returns false, so the caller knows
        // this layout does not declare that variable.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackHomeSafeAlertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackHomeSafeAlertViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of masks 0xe, 0xd and 0xc, so the next pass reads the colour, the alert
            // and the busy view model again from the new object.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so the included layout observes with the same owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 for the alert, 1 for the
        // background colour. The result is true only when a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAlert((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelAwaitsCarBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAlert(androidx.databinding.ObservableBoolean ViewModelAlert, int fieldId) {
        // fieldId 0 means the observable's whole value changed. Any other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAwaitsCarBackgroundColor(androidx.databinding.ObservableInt ViewModelAwaitsCarBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets new bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelAlert = null;
        int viewModelAwaitsCarBackgroundColorValor = 0;
        int viewModelAwaitsCarBackgroundColorColorWithAlpha125ViewModelAwaitsCarBackgroundColorValor = 0;
        boolean viewModelAlertValor = false;
        dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackHomeSafeAlertViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelAwaitsCarBackgroundColor = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel viewModelBusyViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelAwaitsCar = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xe covers a colour change, a new view model or a full rebind.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.awaitsCar
                        viewModelAwaitsCar = viewModel.getAwaitsCar();
                    }

                    if (viewModelAwaitsCar != null) {
                        // read viewModel.awaitsCar.backgroundColor
                        viewModelAwaitsCarBackgroundColor = viewModelAwaitsCar.getBackgroundColor();
                    }
                // Points listener slot 1 at the current ObservableInt, or drops it when the chain
                // gave null, so a later set() on that ObservableInt marks bit 0x2.
                updateRegistration(1, viewModelAwaitsCarBackgroundColor);


                // A null anywhere in viewModel.awaitsCar.backgroundColor leaves the colour at 0.
                if (viewModelAwaitsCarBackgroundColor != null) {
                    // read viewModel.awaitsCar.backgroundColor.get()
                    viewModelAwaitsCarBackgroundColorValor = viewModelAwaitsCarBackgroundColor.get();
                }
                // read ColorUtil.colorWithAlpha(125, viewModelAwaitsCarBackgroundColorValor)
                viewModelAwaitsCarBackgroundColorColorWithAlpha125ViewModelAwaitsCarBackgroundColorValor = dk.pelvezo.androidbooking.util.ColorUtil.colorWithAlpha(125, viewModelAwaitsCarBackgroundColorValor);
            }
            // 0xd covers an alert change, a new view model or a full rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.alert
                    viewModelAlert = viewModel.getAlert();
                }
                // Same re-registration as for the colour, using slot 0 and bit 0x1.
                updateRegistration(0, viewModelAlert);


                if (viewModelAlert != null) {
                    // read viewModel.alert.get()
                    viewModelAlertValor = viewModelAlert.get();
                }
            }
        }
        // The click listener is attached only on a full rebind. Clicks reach the current view
        // model through mViewModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mainOrderTrackComponent.setOnClickListener(mCallback131);
        }
        // 0xc is a new view model or a full rebind. The busy view model is read without
        // observation, so it is fetched again only when one of those bits is set.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.busyViewModel
                    viewModelBusyViewModel = viewModel.getBusyViewModel();
                }
            this.mboundView01.setViewModel(viewModelBusyViewModel);
        }
        // A null view model or alert leaves the switch unchecked (false).
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchButton, viewModelAlertValor);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The thumb gets the grey background resource colour and the awaits-car colour. The
            // track gets both colours after ColorUtil.colorWithAlpha(125, ...).
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.thumbTint(this.switchButton, getColorFromResource(switchButton, R.color.main_grey_background), viewModelAwaitsCarBackgroundColorValor);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.trackTint(this.switchButton, dk.pelvezo.androidbooking.util.ColorUtil.colorWithAlpha(125, getColorFromResource(switchButton, R.color.main_grey_background)), viewModelAwaitsCarBackgroundColorColorWithAlpha125ViewModelAwaitsCarBackgroundColorValor);
        }
        // Runs the included busy binding's pending work in this same pass, so the busy view model
        // set above takes effect now.
        executeBindingsOn(mboundView01);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackHomeSafeAlertViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked, since callback id 1 is the only one. A click before any view
        // model is set does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.onClick();
        }
    }
}
