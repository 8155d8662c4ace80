/*
 * Binds a modal's submit button, list and close icon to a ModalEuroBonusShowCentralsViewModel,
 * redrawing only the parts that changed. Changes arrive either through setViewModel or through
 * observable fields registered in slots 0–3, and each sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears those bits under the lock and re-reads only the
 * view-model values whose bits are set. It then re-registers observers on those values and pushes
 * colours, visibility, listeners and the list adapter to the views. Clicks on the close icon and
 * the submit button come back through _internalCallbackOnClick with source ids 1 and 2.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.BR;
import dk.pelvezo.androidbooking.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class ModalEuroBonusShowInfoBindingImpl extends ModalEuroBonusShowInfoBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array: slots 4–13 hold views found by id that have no
     * bound expression, while slots 0–3 (root, list, close icon, button) are filled by mapBindings
     * without this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_image, 4);
        sViewsWithIds.put(R.id.obos_subtitle, 5);
        sViewsWithIds.put(R.id.bullet_1, 6);
        sViewsWithIds.put(R.id.bullet_1_text, 7);
        sViewsWithIds.put(R.id.bullet_2, 8);
        sViewsWithIds.put(R.id.bullet_2_text, 9);
        sViewsWithIds.put(R.id.bullet_3, 10);
        sViewsWithIds.put(R.id.bullet_3_text, 11);
        sViewsWithIds.put(R.id.centrals_header, 12);
        sViewsWithIds.put(R.id.centrals_top_divider, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Click listeners built once in the constructor and attached on the first full rebind; each
     * forwards to _internalCallbackOnClick with its own source id.
     */
    private final android.view.View.OnClickListener mCallback48;

    /**
     * mapBindings walks root and fills a 14-element array (slots 0–13) that the private
     * constructor unpacks into typed view fields.
     */
    public ModalEuroBonusShowInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ModalEuroBonusShowInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots (0–3) used by updateRegistration and
        // onFieldChange; the casts must follow the superclass constructor's parameter order and
        // the slot numbers from sViewsWithIds.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // The bound views have their tags reset after lookup, and setRootTag attaches this binding
        // to the root view.
        this.bulletSubmitButton.setTag(null);
        this.centralsList.setTag(null);
        this.close.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        mCallback48 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings sets listeners, divider and all
        // view-model values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 alone is enough because every mask tested in executeBindings
                // includes 0x20, so this one bit triggers every branch.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set; this layout has no child bindings to check.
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
        // Id 6 is the viewModel variable, the same id passed to notifyPropertyChanged; any other
        // id returns false so the caller knows the variable was not accepted.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusCentrals.ModalEuroBonusShowCentralsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusCentrals.ModalEuroBonusShowCentralsViewModel ViewModel) {
        // Flag 0x10 means the whole view model was replaced; every per-property mask in
        // executeBindings includes 0x10, so all sub-values are re-read and re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 foreground colour, 1 list items,
        // 2 showButton, 3 background colour. Returning true makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonsForegroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelCentralItems((androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusCentrals.ModalEuroBonusShowCentralListItemViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelShowButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelButtonsBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonsForegroundColor(androidx.databinding.ObservableInt ViewModelButtonsForegroundColor, int fieldId) {
        // Only a whole-value change (BR._all) marks the slot dirty; any other fieldId is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCentralItems(androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusCentrals.ModalEuroBonusShowCentralListItemViewModel> ViewModelCentralItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowButton(androidx.databinding.ObservableBoolean ViewModelShowButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsBackgroundColor(androidx.databinding.ObservableInt ViewModelButtonsBackgroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // These defaults are what the views receive when viewModel or one of its properties is
        // null: colours 0, button GONE, and a null item binding and list for the adapter.
        long dirtyFlags = 0;
        int viewModelButtonsForegroundColorGet = 0;
        boolean viewModelShowButtonGet = false;
        int viewModelButtonsBackgroundColorGet = 0;
        androidx.databinding.ObservableInt viewModelButtonsForegroundColor = null;
        int viewModelShowButtonViewVISIBLEViewGONE = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelCentralItemBinding = null;
        androidx.databinding.ObservableList viewModelCentralItems = null;
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusCentrals.ModalEuroBonusShowCentralsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelButtonsBackgroundColor = null;
        androidx.databinding.ObservableBoolean viewModelShowButton = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelButtons = null;

        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3f covers flags 0–5, all the bits that can be set from outside this method.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x32 = list changed, view model replaced, or invalidate all.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.centralItemBinding
                        viewModelCentralItemBinding = viewModel.getCentralItemBinding();
                        // read viewModel.centralItems
                        viewModelCentralItems = viewModel.getCentralItems();
                    }
                    // Runs even when the list is null, so slot 1 follows the current list object
                    // rather than an old one.
                    updateRegistration(1, viewModelCentralItems);
            }
            // 0x39 is the union of the two colour masks, so buttons is read once for both colours.
            if ((dirtyFlags & 0x39L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttons
                        viewModelButtons = viewModel.getButtons();
                    }


                    // Example: a foreground colour change sets only 0x1; 0x1 passes 0x39 and 0x31
                    // but not 0x38, so only the text colour is re-read and applied.
                    if ((dirtyFlags & 0x31L) != 0) {

                            if (viewModelButtons != null) {
                                // read viewModel.buttons.foregroundColor
                                viewModelButtonsForegroundColor = viewModelButtons.getForegroundColor();
                            }
                            updateRegistration(0, viewModelButtonsForegroundColor);


                            if (viewModelButtonsForegroundColor != null) {
                                // read viewModel.buttons.foregroundColor.get()
                                viewModelButtonsForegroundColorGet = viewModelButtonsForegroundColor.get();
                            }
                    }
                    if ((dirtyFlags & 0x38L) != 0) {

                            if (viewModelButtons != null) {
                                // read viewModel.buttons.backgroundColor
                                viewModelButtonsBackgroundColor = viewModelButtons.getBackgroundColor();
                            }
                            updateRegistration(3, viewModelButtonsBackgroundColor);


                            if (viewModelButtonsBackgroundColor != null) {
                                // read viewModel.buttons.backgroundColor.get()
                                viewModelButtonsBackgroundColorGet = viewModelButtonsBackgroundColor.get();
                            }
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showButton
                        viewModelShowButton = viewModel.getShowButton();
                    }
                    updateRegistration(2, viewModelShowButton);


                    if (viewModelShowButton != null) {
                        // read viewModel.showButton.get()
                        viewModelShowButtonGet = viewModelShowButton.get();
                    }
                // Records which branch was taken in flag 7 (visible) or 6 (gone); neither bit is
                // tested again below.
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelShowButtonGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.showButton.get() ? View.VISIBLE : View.GONE
                    viewModelShowButtonViewVISIBLEViewGONE = ((viewModelShowButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The background tint and text colour are applied in separate blocks, so one colour
        // changing does not re-apply the other.
        if ((dirtyFlags & 0x38L) != 0) {

                dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundTintButton(this.bulletSubmitButton, viewModelButtonsBackgroundColorGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                this.bulletSubmitButton.setTextColor(viewModelButtonsForegroundColorGet);
        }
        // Only the invalidate-all bit reaches here: listeners and the divider do not depend on the
        // view model, so they are set once rather than on every change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.bulletSubmitButton.setOnClickListener(mCallback48);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setRecyclerDivider(this.centralsList, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.centralsList.getContext(), R.drawable.menu_list_divider), false);
            this.close.setOnClickListener(mCallback47);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // GONE takes the button out of the layout when showButton is false or absent.
            this.bulletSubmitButton.setVisibility(viewModelShowButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                // Receives the item binding and the list read above; both are null when viewModel
                // is null.
                BindingRecyclerViewAdapters.setAdapter(this.centralsList, viewModelCentralItemBinding, viewModelCentralItems, null, null, null, null);
        }
    }
    /**
     * Reads mViewModel once so the null check and the call use the same object; a click with no
     * view model does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusCentrals.ModalEuroBonusShowCentralsViewModel viewModel = mViewModel;


        // Source ids come from the listeners built in the constructor: 1 is the close icon, 2 is
        // the submit button.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickClose();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickSubmit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.buttons.foregroundColor
        flag 1 (0x2L): viewModel.centralItems
        flag 2 (0x4L): viewModel.showButton
        flag 3 (0x8L): viewModel.buttons.backgroundColor
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): viewModel.showButton.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.showButton.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
