/*
 * Binds the home-safe modal, which has an icon, a title, a body text, one button and a close
 * image, to a ModalGenericInfoViewModel. setViewModel and onFieldChange only set dirty bits and
 * request a rebind. executeBindings consumes the bits, re-reads the affected observables,
 * re-registers them in slots 0 to 3 and writes the views. Clicks on the close image report Cancel
 * to the model, and clicks on the button report Accept.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ModalNewFeatureSplashHomeSafeBindingImpl extends ModalNewFeatureSplashHomeSafeBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are passed as null to mapBindings, so no included layouts and no extra
     * id-to-index entries are supplied.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bindings index 2; receives only the icon drawable, with no content description.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Bindings index 3; receives the title text and keeps its visibility unchanged.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Bindings index 4; receives the body text.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Bindings index 5; receives the OK label and the Accept click, with no colours.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback135;
    /**
     * Source id 2, attached to mboundView5. mCallback135 carries source id 1 and is attached to
     * closeAction.
     */
    private final android.view.View.OnClickListener mCallback136;

    /**
     * The 6 is the number of views in the bindings array, indices 0 to 5.
     */
    public ModalNewFeatureSplashHomeSafeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 is the number of observable slots, matching onFieldChange cases 0 to 3. bindings[1]
     * becomes closeAction in the superclass.
     */
    private ModalNewFeatureSplashHomeSafeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.closeAction.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback135 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        mCallback136 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
        // This must come after the listeners are created, because the first executeBindings
        // attaches them under flag 0x20.
        invalidateAll();
    }

    /**
     * Overwrites the bits with 0x20. Every mask in executeBindings includes 0x20, so the next pass
     * re-reads every field and reattaches both listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings.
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
     * Only variable id 6 is accepted and passed to setViewModel; any other id returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalGenericInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is part of every field mask (0x31, 0x32, 0x34, 0x38), so a new model refreshes all
     * four views but does not reattach the listeners.
     */
    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalGenericInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * The slot numbers here differ from the seven-view binding: 0 is the OK label (0x1), 1 is the
     * body text (0x2), 2 is the title (0x4) and 3 is the icon (0x8). An unknown slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOkButtonText((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelText((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the bit; other property ids return false.
     * The three handlers below follow the same rule.
     */
    private boolean onChangeViewModelOkButtonText(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelOkButtonText, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelText, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIcon, int fieldId) {
        if (fieldId == dk.pelvezo.androidbooking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and cleared under one lock, so changes made during the view updates set
     * new bits for a later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals default to null, so a missing model or observable leaves the views with null
        // text or a null drawable.
        java.lang.String viewModelOkButtonTextGet = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelText = null;
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalGenericInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelTextGet = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelOkButtonText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelIcon = null;
        android.graphics.drawable.Drawable viewModelIconGet = null;

        // 0x3f covers flags 0 through 5; if none is set, the model is not read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: setViewModel leaves 0x10. Since 0x10 & 0x31 is nonzero, and the same holds
            // for 0x32, 0x34 and 0x38, all four reads run and every slot is re-registered against
            // the new model.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.okButtonText
                    viewModelOkButtonText = viewModel.getOkButtonText();
                }
                // Points slot 0 at the model's current okButtonText, so later changes to it reach
                // onFieldChange as slot 0.
                updateRegistration(0, viewModelOkButtonText);


                if (viewModelOkButtonText != null) {
                    // read viewModel.okButtonText.get()
                    viewModelOkButtonTextGet = viewModelOkButtonText.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }
                updateRegistration(1, viewModelText);


                if (viewModelText != null) {
                    // read viewModel.text.get()
                    viewModelTextGet = viewModelText.get();
                }
            }
            // The title feeds only setText; unlike the seven-view binding, nothing here changes
            // the title's visibility.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(2, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                }
                updateRegistration(3, viewModelIcon);


                if (viewModelIcon != null) {
                    // read viewModel.icon.get()
                    viewModelIconGet = viewModelIcon.get();
                }
            }
        }
        // Within this class only invalidateAll sets 0x20, so the listeners are attached after
        // construction and after each later invalidateAll, not on model changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.closeAction.setOnClickListener(mCallback135);
            this.mboundView5.setOnClickListener(mCallback136);
        }
        // Applies the icon drawable; this layout writes no content description.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelIconGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelOkButtonTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalGenericInfoViewModel viewModel = mViewModel;



        // The model is copied to a local so the null check and the call use the same object. With
        // no model, clicks are ignored. Source 1 (closeAction) reports Cancel, and source 2
        // (mboundView5) reports Accept.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoButton.Cancel);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoButton.Accept);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.okButtonText
        flag 1 (0x2L): viewModel.text
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.icon
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
