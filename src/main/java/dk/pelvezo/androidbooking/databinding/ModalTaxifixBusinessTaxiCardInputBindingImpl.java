/*
 * Binds the taxi-card number input modal and embeds the main_busy layout as a nested binding,
 * forwarding the view model's busy view model to it. Setting the view model sets flag 0 and
 * schedules a rebind. executeBindings reads getBusyViewModel, passes it or null to the nested
 * binding, then runs the nested binding's pending work. A click on the focus catcher returns
 * through _internalCallbackOnClick, which asks the current view model to focus the pin entry.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each extend to the nested binding so the
 * two stay in step.
 */
package dk.pelvezo.androidbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;

public class ModalTaxifixBusinessTaxiCardInputBindingImpl extends ModalTaxifixBusinessTaxiCardInputBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 slots for mapBindings: 0 the root, 1 the focus catcher, 2 the included main_busy
        // binding, 3 to 5 the id-only title, pin view and footer.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The root view, index 0, contains the main_busy include, whose binding goes into slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"main_busy"},
            new int[] {2},
            new int[] {dk.pelvezo.androidbooking.R.layout.main_busy});
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no binding expressions, so they are found by id and placed in
        // slots 3, 4 and 5.
        sViewsWithIds.put(R.id.menuValidatePhoneKey_title, 3);
        sViewsWithIds.put(R.id.menuValidatePhoneKey_pinView, 4);
        sViewsWithIds.put(R.id.menuValidatePhoneKey_footer, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final dk.pelvezo.androidbooking.databinding.MainBusyBinding mboundView01;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback113;

    public ModalTaxifixBusinessTaxiCardInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ModalTaxifixBusinessTaxiCardInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: onFieldChange has no cases and nothing is registered through
        // updateRegistration.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.goodiebag.pinview.Pinview) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[2];
        // Registers the nested binding as a child so it follows this binding's rebinds.
        setContainedBinding(this.mboundView01);
        this.pinFocusCatcher.setTag(null);
        setRootTag(root);
        // listeners
        mCallback113 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 (flag 1) matches both the 0x3 and 0x2 masks, so a full invalidate forwards
                // the busy model and attaches the click listener; setViewModel alone (0x1) skips
                // re-attaching it.
                mDirtyFlags = 0x2L;
        }
        // The nested binding keeps its own flags and has to be invalidated separately.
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
        // Pending work in the nested binding counts too, even when this binding's own flags are
        // clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the view model variable id; any other id returns false.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.ModalTaxifixBusinessAddTaxiCard3UserNumberInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.ModalTaxifixBusinessAddTaxiCard3UserNumberInputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel viewModelBusyViewModel = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.ModalTaxifixBusinessAddTaxiCard3UserNumberInputViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // read viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // read viewModel.busyViewModel
                dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel viewModelBusyViewModel1 = null;
                // read viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.ModalTaxifixBusinessAddTaxiCard3UserNumberInputViewModel viewModel_1 = mViewModel;

                // The null check uses the local copy viewModel and the getter uses viewModel_1;
                // both were read from mViewModel in this pass, so they hold the same object.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelBusyViewModel1 = viewModel_1.getBusyViewModel();
                }

            // A null model gives a null busy view model, which is still forwarded, so the nested
            // binding is handed null rather than keeping the earlier one.
            viewModelBusyViewModel = ((viewModelJavaLangObjectNull) ? (viewModelBusyViewModel1) : (null));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView01.setViewModel(viewModelBusyViewModel);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener reads mViewModel at click time, so a later model change needs no
            // re-attachment.
            this.pinFocusCatcher.setOnClickListener(mCallback113);
        }
        // Runs the nested binding's pending bindings in this same pass, after its view model was
        // set above.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // read viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.ModalTaxifixBusinessAddTaxiCard3UserNumberInputViewModel viewModel = mViewModel;

        // A click before any model is set does nothing.
        if (viewModel != null) {
            viewModel.onClickRequestPinFocus();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
