/*
 * Binds a ModalObosShowInfoModel to the modal's views by watching six observable values of the
 * model and recording which ones changed as bits in mDirtyFlags. A change arrives through
 * onFieldChange or setViewModel, which sets a bit and requests a rebind. executeBindings then
 * takes and clears the bits under the lock, reads the model, moves observers to the current
 * observables and writes visibility, text, colours and the list adapter only where a bit asks for
 * it. Clicks on the close and submit views go through _internalCallbackOnClick to the model's
 * handlers. Bit layout: 0x1 centralItems, 0x2 button background, 0x4 textRule1, 0x8 button
 * foreground, 0x10 showCentrals, 0x20 showButton, 0x40 new model, 0x80 full pass.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;

public class ModalObosShowInfoBindingImpl extends ModalObosShowInfoBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no bound expression to their slots 8 to 20 in the
     * bindings array, so mapBindings can place them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_image, 8);
        sViewsWithIds.put(R.id.obos_subtitle, 9);
        sViewsWithIds.put(R.id.first_bullet_spacing, 10);
        sViewsWithIds.put(R.id.bullet_2, 11);
        sViewsWithIds.put(R.id.bullet_2_text, 12);
        sViewsWithIds.put(R.id.bullet_3, 13);
        sViewsWithIds.put(R.id.bullet_3_text, 14);
        sViewsWithIds.put(R.id.bullet_4, 15);
        sViewsWithIds.put(R.id.bullet_4_text, 16);
        sViewsWithIds.put(R.id.bullet_5, 17);
        sViewsWithIds.put(R.id.bullet_5_text, 18);
        sViewsWithIds.put(R.id.bullet_6, 19);
        sViewsWithIds.put(R.id.bullet_6_text, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * mCallback15 serves the close icon and mCallback16 the submit button. The constructor builds
     * them once with source ids 1 and 2, which _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback16;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Resolves the inflated hierarchy into a 21-slot array, one slot for every view index the
     * private constructor reads.
     */
    public ModalObosShowInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ModalObosShowInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observer slots, 0 to 5, used by updateRegistration and
        // onFieldChange. In the array, index 0 is the root, 1 to 7 are the views with bound
        // values, and 8 to 20 come from sViewsWithIds.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            );
        // The tags on these views only served to locate them during mapBindings, so clearing them
        // leaves getTag free for other uses.
        this.bullet1.setTag(null);
        this.bullet1Text.setTag(null);
        this.bulletSubmitButton.setTag(null);
        this.centralsHeader.setTag(null);
        this.centralsList.setTag(null);
        this.centralsTopDivider.setTag(null);
        this.close.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up later from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        mCallback16 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass. Without it the views would keep layout defaults until
        // some value changed.
        invalidateAll();
    }

    /**
     * Replaces all flags with the single full-pass bit 0x80. Every mask tested in executeBindings
     * includes 0x80, so one pass rewrites every view, and only this bit also installs the click
     * listeners and the list divider.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * There are no child bindings here, so pending work is only this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic code set variables by id. Only id 6, the same id that setViewModel reports
     * through notifyPropertyChanged, is accepted. Any other id returns false and changes nothing,
     * and a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosShowInfo.ModalObosShowInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in every value mask, so the next pass re-reads every value from the new model
     * but leaves the listeners and divider alone. A null model is allowed; the trace of such a
     * pass: showCentrals reads false, so bullet1 is VISIBLE and the centrals views GONE,
     * showButton false hides the button, the colours become 0 and the rule text becomes null.
     */
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosShowInfo.ModalObosShowInfoModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells anything observing this binding's properties that the model changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot under which updateRegistration registered the observable, so slot
     * 2, for instance, is textRule1. Returning true tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCentralItems((androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusCentrals.ModalEuroBonusShowCentralListItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelButtonsBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelTextRule1((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelButtonsForegroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelShowCentrals((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelShowButton((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * All six handlers share one shape: only fieldId 0, a change of the whole observable, sets
     * that value's bit and returns true. A change reported under any other property id is ignored
     * and returns false.
     */
    private boolean onChangeViewModelCentralItems(androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusCentrals.ModalEuroBonusShowCentralListItemViewModel> ViewModelCentralItems, int fieldId) {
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
    private boolean onChangeViewModelTextRule1(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelTextRule1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsForegroundColor(androidx.databinding.ObservableInt ViewModelButtonsForegroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCentrals(androidx.databinding.ObservableBoolean ViewModelShowCentrals, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowButton(androidx.databinding.ObservableBoolean ViewModelShowButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing the flags under the lock means a change arriving during the pass sets a
     * fresh bit and gets its own pass rather than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextRule1Get = null;
        androidx.databinding.ObservableBoolean viewModelShowCentrals = null;
        androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusCentrals.ModalEuroBonusShowCentralListItemViewModel> viewModelCentralItems = null;
        int viewModelShowCentralsViewGONEViewVISIBLE = 0;
        int viewModelShowCentralsViewVISIBLEViewGONE = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelButtons = null;
        androidx.databinding.ObservableInt viewModelButtonsForegroundColor = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelTextRule1 = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelCentralItemBinding = null;
        int viewModelButtonsForegroundColorGet = 0;
        boolean viewModelShowCentralsGet = false;
        int viewModelButtonsBackgroundColorGet = 0;
        androidx.databinding.ObservableInt viewModelButtonsBackgroundColor = null;
        int viewModelShowButtonViewVISIBLEViewGONE = 0;
        boolean viewModelShowButtonGet = false;
        androidx.databinding.ObservableBoolean viewModelShowButton = null;
        // Read once into a local so that a concurrent setViewModel cannot swap the model partway
        // through the pass.
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosShowInfo.ModalObosShowInfoModel viewModel = mViewModel;

        // 0xff covers all eight bits defined above, so an empty flag set skips every read and
        // every view write below.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 combines a list change (0x1), a new model (0x40) and a full pass (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.centralItemBinding
                        viewModelCentralItemBinding = viewModel.getCentralItemBinding();
                        // read viewModel.centralItems
                        viewModelCentralItems = viewModel.getCentralItems();
                    }
                    // Moves slot 0's observer to the list just read. A null list leaves the slot
                    // with nothing to observe, so a later list only counts once a pass registers
                    // it.
                    updateRegistration(0, viewModelCentralItems);
            }
            // 0xca joins both colour bits with 0xc0, so getButtons is called once when either
            // colour needs work; the inner masks 0xc2 and 0xc8 then pick which colour to read.
            if ((dirtyFlags & 0xcaL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttons
                        viewModelButtons = viewModel.getButtons();
                    }


                    if ((dirtyFlags & 0xc2L) != 0) {

                            if (viewModelButtons != null) {
                                // read viewModel.buttons.backgroundColor
                                viewModelButtonsBackgroundColor = viewModelButtons.getBackgroundColor();
                            }
                            updateRegistration(1, viewModelButtonsBackgroundColor);


                            // A missing buttons object or colour leaves the value at 0, and the
                            // tint and text colour are still written with 0 rather than skipped.
                            if (viewModelButtonsBackgroundColor != null) {
                                // read viewModel.buttons.backgroundColor.get()
                                viewModelButtonsBackgroundColorGet = viewModelButtonsBackgroundColor.get();
                            }
                    }
                    if ((dirtyFlags & 0xc8L) != 0) {

                            if (viewModelButtons != null) {
                                // read viewModel.buttons.foregroundColor
                                viewModelButtonsForegroundColor = viewModelButtons.getForegroundColor();
                            }
                            updateRegistration(3, viewModelButtonsForegroundColor);


                            if (viewModelButtonsForegroundColor != null) {
                                // read viewModel.buttons.foregroundColor.get()
                                viewModelButtonsForegroundColorGet = viewModelButtonsForegroundColor.get();
                            }
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textRule1
                        viewModelTextRule1 = viewModel.getTextRule1();
                    }
                    updateRegistration(2, viewModelTextRule1);


                    if (viewModelTextRule1 != null) {
                        // read viewModel.textRule1.get()
                        viewModelTextRule1Get = viewModelTextRule1.get();
                    }
            }
            // Two opposite visibilities come from one boolean. With true, the centrals header,
            // list and divider are VISIBLE and bullet1 and its text are GONE, and false gives the
            // reverse. A missing model or observable counts as false.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCentrals
                        viewModelShowCentrals = viewModel.getShowCentrals();
                    }
                    updateRegistration(4, viewModelShowCentrals);


                    if (viewModelShowCentrals != null) {
                        // read viewModel.showCentrals.get()
                        viewModelShowCentralsGet = viewModelShowCentrals.get();
                    }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelShowCentralsGet) {
                            dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.showCentrals.get() ? View.VISIBLE : View.GONE
                    viewModelShowCentralsViewVISIBLEViewGONE = viewModelShowCentralsGet ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read viewModel.showCentrals.get() ? View.GONE : View.VISIBLE
                    viewModelShowCentralsViewGONEViewVISIBLE = viewModelShowCentralsGet ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // With showButton true the submit button is VISIBLE, otherwise GONE, including when
            // the model or observable is missing.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showButton
                        viewModelShowButton = viewModel.getShowButton();
                    }
                    updateRegistration(5, viewModelShowButton);


                    if (viewModelShowButton != null) {
                        // read viewModel.showButton.get()
                        viewModelShowButtonGet = viewModelShowButton.get();
                    }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelShowButtonGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.showButton.get() ? View.VISIBLE : View.GONE
                    viewModelShowButtonViewVISIBLEViewGONE = viewModelShowButtonGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Uses the same mask as the showCentrals read, so these writes only happen in a pass that
        // computed both visibilities.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.bullet1.setVisibility(viewModelShowCentralsViewGONEViewVISIBLE);
            this.bullet1Text.setVisibility(viewModelShowCentralsViewGONEViewVISIBLE);
            this.centralsHeader.setVisibility(viewModelShowCentralsViewVISIBLEViewGONE);
            this.centralsList.setVisibility(viewModelShowCentralsViewVISIBLEViewGONE);
            this.centralsTopDivider.setVisibility(viewModelShowCentralsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Runs whenever textRule1 or the model changes, so a null text from a missing model is
            // written too.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bullet1Text, viewModelTextRule1Get);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundTintButton(this.bulletSubmitButton, viewModelButtonsBackgroundColorGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.bulletSubmitButton.setTextColor(viewModelButtonsForegroundColorGet);
        }
        // Only a full pass reaches this. The listeners and divider do not depend on model values,
        // and the listeners read mViewModel at click time, so a later setViewModel needs no
        // rewiring.
        if ((dirtyFlags & 0x80L) != 0) {

            this.bulletSubmitButton.setOnClickListener(mCallback16);
                dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setRecyclerDivider(this.centralsList,
                    (androidx.appcompat.content.res.AppCompatResources.getDrawable(centralsList.getContext(), R.drawable.menu_list_divider)), (false));
            this.close.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.bulletSubmitButton.setVisibility(viewModelShowButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The item binding and the list both come from the same 0xc1 branch, so the adapter
            // always receives a matching pair from one model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.centralsList, viewModelCentralItemBinding, viewModelCentralItems, null, null, null, null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosShowInfo.ModalObosShowInfoModel viewModel = mViewModel;



        // sourceId is the id each callback got in the constructor: 1 for close and 2 for submit. A
        // click while no model is set does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.onClickClose()
                if (viewModel != null) {
                    viewModel.onClickClose();
                }
                break;
            }
            case 2: {
                // viewModel.onClickSubmit()
                if (viewModel != null) {
                    viewModel.onClickSubmit();
                }
                break;
            }
        }
    }

}
