/*
 * Keeps the account-success modal's views in step with its view model by tracking changes in a bit
 * mask. Setting the model, or a change in one of six observable properties, sets a bit and
 * requests a rebind. Later, executeBindings takes and clears the mask under the lock and re-reads
 * only the values whose bits are set. It then re-registers listeners on the observables it found
 * and pushes text, colours, visibility and the click listener into the views. Taps on the OK
 * button come back through _internalCallbackOnClick, which asks the current model to dismiss.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;

public class ModalWindowAccountSuccessBindingImpl extends ModalWindowAccountSuccessBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon is located by its id, into slot 5 of the six-slot bindings array; slot 0
        // is the root and slots 1 to 4 are the views that carry binding tags, which mapBindings
        // fills from those tags.
        sViewsWithIds.put(R.id.modalAccountSuccess_icon, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback161;

    public ModalWindowAccountSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the size of the bindings array, the highest slot index 5 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ModalWindowAccountSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed here is the number of observable slots, 0 to 5, later used by
        // updateRegistration and onFieldChange; the casts take slot 4 as the button, 3 as the
        // bottom text, 5 as the icon, 2 as the top text and 1 as the title.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings consumed; the icon was found by id rather than
        // by tag, so it is left untouched.
        this.mboundView0.setTag(null);
        this.menuModalQuestionDescriptionOkButton.setTag(null);
        this.modalAccountSuccessEmailValidated.setTag(null);
        this.modalAccountSuccessText.setTag(null);
        this.modalAccountSuccessTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback161 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is contained in every mask executeBindings tests (0xd2, 0xd0, 0xc2,
                // 0xc1, 0xc4, 0xc8, 0xe0 and the listener test 0x80), so this replaces any pending
                // bits with a request to refresh every view and re-attach the click listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the mask, and again whenever a
            // setter or field change marks a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable this binding accepts, the same id setViewModel reports through
        // notifyPropertyChanged; an object of another type fails the cast with ClassCastException,
        // and any other id returns false with nothing stored.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.accountSuccess.ModalAccountSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.accountSuccess.ModalAccountSuccessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps bits already pending from field changes. Bit 0x40 is in every value
            // mask but not in the listener-only test, so a new model refreshes all six properties
            // without re-attaching the click listener.
            mDirtyFlags |= 0x40L;
        }
        // Observers of this binding are told first, then executeBindings is scheduled rather than
        // run at once.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, and slot
        // n sets bit 1<<n: 0 top text, 1 button text colour, 2 title, 3 button visibility, 4
        // button tint, 5 bottom text. Unknown slots return false, meaning no change was recorded.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextTop((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelButtonsForegroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelShowButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelButtonsBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelTextBottom((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextTop(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelTextTop, int fieldId) {
        // Only a notification with field id 0, which the observable wrappers send when their value
        // is set, marks bit 0x1; any other field id is ignored and false is returned.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsForegroundColor(androidx.databinding.ObservableInt ViewModelButtonsForegroundColor, int fieldId) {
        // Same rule for the button text colour slot; its bit 0x2 is picked up by the 0xc2 mask in
        // executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowButton(androidx.databinding.ObservableBoolean ViewModelShowButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsBackgroundColor(androidx.databinding.ObservableInt ViewModelButtonsBackgroundColor, int fieldId) {
        // Same rule for the tint slot; bit 0x10 is picked up by the 0xd0 mask, which also forces
        // the buttons object to be re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextBottom(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelTextBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask inside the lock means a change arriving while views are
            // being updated sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        // The model is read once, so the whole pass uses one object even if setViewModel runs
        // concurrently.
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.accountSuccess.ModalAccountSuccessViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowButton = null;
        java.lang.String viewModelTextTopGet = null;
        int viewModelTextBottomVisibilityInt = 0;
        androidx.databinding.ObservableInt viewModelButtonsForegroundColor = null;
        androidx.databinding.ObservableInt viewModelButtonsBackgroundColor = null;
        int viewModelButtonsForegroundColorGet = 0;
        int viewModelButtonsBackgroundColorGet = 0;
        java.lang.String viewModelTextBottomGet = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelTitle = null;
        int viewModelShowButtonVisibilityInt = 0;
        int viewModelTextTopVisibilityInt = 0;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelTextTop = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelTextBottom = null;

        boolean viewModelTextTopGetEmpty = false;
        boolean viewModelShowButtonGet = false;
        boolean viewModelTextBottomGetEmpty = false;
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelButtons = null;

        // 0xff covers bits 0 to 7, every bit that invalidateAll, setViewModel and the field
        // handlers can set.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xd2 is the union of the colour masks 0xd0 and 0xc2. Any bit that reaches the
            // foreground block below, which sits outside this branch, has therefore already caused
            // viewModelButtons to be read here.
            if ((dirtyFlags & 0xd2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttons
                        viewModelButtons = viewModel.getButtons();
                    }

                if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModelButtons != null) {
                        // read viewModel.buttons.backgroundColor
                        viewModelButtonsBackgroundColor = viewModelButtons.getBackgroundColor();
                    }
                    // Points slot 4 at the current background-colour observable, so later changes
                    // to it set bit 0x10; with a null model or null buttons the value passed is
                    // null and the colour used stays 0.
                    updateRegistration(4, viewModelButtonsBackgroundColor);


                    if (viewModelButtonsBackgroundColor != null) {
                        // read viewModel.buttons.backgroundColor.get()
                        viewModelButtonsBackgroundColorGet = viewModelButtonsBackgroundColor.get();
                    }
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModelButtons != null) {
                        // read viewModel.buttons.foregroundColor
                        viewModelButtonsForegroundColor = viewModelButtons.getForegroundColor();
                    }
                    // Slot 1 tracks the foreground colour; with no model it stays 0, which
                    // setTextColor treats as fully transparent.
                    updateRegistration(1, viewModelButtonsForegroundColor);


                    if (viewModelButtonsForegroundColor != null) {
                        // read viewModel.buttons.foregroundColor.get()
                        viewModelButtonsForegroundColorGet = viewModelButtonsForegroundColor.get();
                    }
            }

            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textTop
                        viewModelTextTop = viewModel.getTextTop();
                    }
                    updateRegistration(0, viewModelTextTop);


                    if (viewModelTextTop != null) {
                        // read viewModel.textTop.get()
                        viewModelTextTopGet = viewModelTextTop.get();
                    }


                    // A null text leaves the empty flag false, so the view stays VISIBLE with no
                    // text; only a real empty string hides it. Example: "" gives GONE, while "abc"
                    // gives VISIBLE.
                    if (viewModelTextTopGet != null) {
                        // read viewModel.textTop.get().empty
                        viewModelTextTopGetEmpty = viewModelTextTopGet.isEmpty();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelTextTopGetEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.textTop.get().empty ? View.GONE : View.VISIBLE
                    viewModelTextTopVisibilityInt = ((viewModelTextTopGetEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // The title has no visibility rule; it only receives its text at the end of
                    // the pass.
                    updateRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showButton
                        viewModelShowButton = viewModel.getShowButton();
                    }
                    // Slot 3 tracks the button's show flag; with no model the flag stays false, so
                    // the button is set to GONE.
                    updateRegistration(3, viewModelShowButton);


                    if (viewModelShowButton != null) {
                        // read viewModel.showButton.get()
                        viewModelShowButtonGet = viewModelShowButton.get();
                    }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelShowButtonGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.showButton.get() ? View.VISIBLE : View.GONE
                    viewModelShowButtonVisibilityInt = ((viewModelShowButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textBottom
                        viewModelTextBottom = viewModel.getTextBottom();
                    }
                    // Slot 5 tracks the bottom text, which ends up in
                    // modalAccountSuccessEmailValidated; the same null and empty rule as the top
                    // text decides its visibility.
                    updateRegistration(5, viewModelTextBottom);


                    if (viewModelTextBottom != null) {
                        // read viewModel.textBottom.get()
                        viewModelTextBottomGet = viewModelTextBottom.get();
                    }


                    if (viewModelTextBottomGet != null) {
                        // read viewModel.textBottom.get().empty
                        viewModelTextBottomGetEmpty = viewModelTextBottomGet.isEmpty();
                    }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelTextBottomGetEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.textBottom.get().empty ? View.GONE : View.VISIBLE
                    viewModelTextBottomVisibilityInt = ((viewModelTextBottomGetEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The tint goes through the project adapter setBackgroundTintButton with the colour
            // read above, or 0 when there is no model or buttons object.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundTintButton(this.menuModalQuestionDescriptionOkButton, viewModelButtonsBackgroundColorGet);
        }
        // Only invalidateAll sets 0x80, so the listener is attached after construction and after
        // each later full invalidation, never on ordinary model or property changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.menuModalQuestionDescriptionOkButton.setOnClickListener(mCallback161);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.menuModalQuestionDescriptionOkButton.setTextColor(viewModelButtonsForegroundColorGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.menuModalQuestionDescriptionOkButton.setVisibility(viewModelShowButtonVisibilityInt);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Text and visibility are applied together because both were computed under the same
            // 0xe0 mask; the top text goes the same way to modalAccountSuccessText below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modalAccountSuccessEmailValidated, viewModelTextBottomGet);
            this.modalAccountSuccessEmailValidated.setVisibility(viewModelTextBottomVisibilityInt);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modalAccountSuccessText, viewModelTextTopGet);
            this.modalAccountSuccessText.setVisibility(viewModelTextTopVisibilityInt);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modalAccountSuccessTitle, viewModelTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.accountSuccess.ModalAccountSuccessViewModel viewModel = mViewModel;



        // mViewModel was copied into a local, so the null check and onDismiss act on the same
        // object; with no model a tap does nothing. sourceId goes unchecked because this binding
        // creates just one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onDismiss();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.textTop
        flag 1 (0x2L): viewModel.buttons.foregroundColor
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.showButton
        flag 4 (0x10L): viewModel.buttons.backgroundColor
        flag 5 (0x20L): viewModel.textBottom
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): android.databinding.multiFieldLayout
        flag 8 (0x100L): viewModel.textBottom.empty ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.textBottom.empty ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.showButton.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.showButton.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.textTop.get().empty ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): viewModel.textTop.get().empty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
