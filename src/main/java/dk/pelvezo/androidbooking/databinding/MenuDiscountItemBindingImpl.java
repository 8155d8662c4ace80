/*
 * Keeps a discount item's views in step with its MenuDiscountItemViewModel and forwards clicks on
 * the item root to it. setViewModel and the five registered observables (button text, active flag,
 * icon content description, icon tint and icon drawable) each set a bit in mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits and updates only the views they touch. The
 * active flag drives three derived values at once: the left status text and the text colours of
 * the left text and its dot. The bottom panel and the arrow are looked up by id and never written.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.pelvezo.androidbooking.R;

/**
 * Implements the callback Listener so mCallback128 can route root clicks back into this binding.
 */
public class MenuDiscountItemBindingImpl extends MenuDiscountItemBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views carry no binding expressions, so mapBindings finds them by id and places
        // them in slots 6 and 7; slots 0 to 5 come from the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_discount_item_bottom_panel, 6);
        sViewsWithIds.put(R.id.bottom_right_arrow, 7);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback128;

    public MenuDiscountItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, one slot for each view index 0 to 7 that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MenuDiscountItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots, one per registration index 0 to 4. The array slots are reordered to
        // the base constructor's parameter order; for example, the arrow from slot 7 comes first
        // and the root from slot 0 comes sixth.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Tags are cleared only on the views found by tag; the bottom panel and arrow, found by
        // id, are not touched.
        this.bottomTextLeft.setTag(null);
        this.bottomTextLeftDot.setTag(null);
        this.bottomTextRight.setTag(null);
        this.menuDiscountItemRoot.setTag(null);
        this.menuDiscountItemTopPanel.setTag(null);
        this.topDiscountIcon.setTag(null);
        // Links this binding to root so a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback128 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        // Must follow the assignment of mCallback128, because the first pass installs it on the
        // root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set; every write mask in executeBindings contains it, so the next
                // pass rewrites every view, including the click listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit is a change not yet written to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6, the viewModel variable that setViewModel announces, is accepted; any other id
        // returns false.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.discount.MenuDiscountItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.discount.MenuDiscountItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every write mask except 0x40, so a new view model rereads and rewrites
            // all five properties but does not reinstall the click listener.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that viewModel changed, before the rebind is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 buttonText, 1 isActive, 2
        // iconContentDescription, 3 iconBackgroundColorTint, 4 iconDrawable. The casts rely on
        // each slot holding that type.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonText((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelIsActive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIconContentDescription((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelIconBackgroundColorTint((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelIconDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelButtonText, int fieldId) {
        // Only fieldId 0, the library's whole-object change, sets a bit (here 0x1) and returns
        // true; the four handlers below follow the same rule with bits 0x2, 0x4, 0x8 and 0x10.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsActive(androidx.databinding.ObservableBoolean ViewModelIsActive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIconContentDescription(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelIconContentDescription, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIconBackgroundColorTint(androidx.databinding.ObservableInt ViewModelIconBackgroundColorTint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIconDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIconDrawable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so changes made during this pass set
            // fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelButtonText = null;
        int viewModelIconBackgroundColorTintGet = 0;
        androidx.databinding.ObservableInt viewModelIconBackgroundColorTint = null;
        java.lang.String viewModelButtonTextGet = null;
        android.graphics.drawable.Drawable viewModelIconDrawableGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelIconDrawable = null;
        boolean viewModelIsActiveGet = false;
        java.lang.String viewModelIconContentDescriptionGet = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelIconContentDescription = null;
        int bottomTextLeftDotAndroidColorColorMainOrderTextViewModelIsActiveBottomTextLeftDotColorMainOrderTextViewModelIsActiveInt1bottomTextLeftDotColorMainOrderTextGreyOnGrey = 0;
        androidx.databinding.ObservableBoolean viewModelIsActive = null;
        java.lang.String bottomTextLeftResourcesGetStringBottomTextLeftResourcesGetStringViewModelIsActiveTrueR_string_membership_activeR_string_membership_inactive = null;
        int stringBottomTextLeftAndroidColorColorMainOrderTextViewModelIsActiveBottomTextLeftColorMainOrderTextViewModelIsActiveInt1bottomTextLeftColorMainOrderTextGreyOnGrey = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.discount.MenuDiscountItemViewModel viewModel = mViewModel;

        // 0x7f is the union of the seven flags 0x1 through 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 = buttonText 0x1 | viewModel 0x20 | invalidateAll 0x40. A null view model
            // registers null in slot 0, dropping any listener on the earlier text, and leaves the
            // text null.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel.buttonText
                    viewModelButtonText = (viewModel != null) ? viewModel.getButtonText() : null;
                    updateRegistration(0, viewModelButtonText);
                if (viewModelButtonText != null) {
                    // read viewModel.buttonText.get()
                    viewModelButtonTextGet = viewModelButtonText.get();
                }
            }
            // 0x62 covers isActive, the view model and invalidateAll; with no view model or
            // property, the flag stays false.
            if ((dirtyFlags & 0x62L) != 0) {
                    // read viewModel.isActive
                    viewModelIsActive = (viewModel != null) ? viewModel.isActive() : null;
                    updateRegistration(1, viewModelIsActive);
                if (viewModelIsActive != null) {
                    // read viewModel.isActive.get()
                    viewModelIsActiveGet = viewModelIsActive.get();
                }
            // The three derived values are computed whenever this block runs, even with no view
            // model. A false flag, including the null case, selects membership_inactive and
            // main_order_text_greyOnGrey; a true flag selects membership_active and
            // main_order_text. Colours are resolved through each target view's own resources.
            if((dirtyFlags & 0x62L) != 0) {
                if(viewModelIsActiveGet) {
                        // Marks the true-branch flags 8, 10 and 12 in the local snapshot only;
                        // mDirtyFlags is not changed.
                        dirtyFlags |= 0x1500L;
                }
                else {
                        // Marks the false-branch flags 7, 9 and 11 in the local snapshot only.
                        dirtyFlags |= 0xa80L;
                }
            }


                // read viewModelIsActive ? @color/main_order_text : @color/main_order_text_greyOnGrey
                bottomTextLeftDotAndroidColorColorMainOrderTextViewModelIsActiveBottomTextLeftDotColorMainOrderTextViewModelIsActiveInt1bottomTextLeftDotColorMainOrderTextGreyOnGrey = ((viewModelIsActiveGet) ? (getColorFromResource(bottomTextLeftDot, R.color.main_order_text)) : (getColorFromResource(bottomTextLeftDot, R.color.main_order_text_greyOnGrey)));
                // read viewModelIsActive ? @string/membership_active : @string/membership_inactive
                bottomTextLeftResourcesGetStringBottomTextLeftResourcesGetStringViewModelIsActiveTrueR_string_membership_activeR_string_membership_inactive = ((viewModelIsActiveGet) ? (bottomTextLeft.getResources().getString(R.string.membership_active)) : (bottomTextLeft.getResources().getString(R.string.membership_inactive)));
                // read viewModelIsActive ? @color/main_order_text : @color/main_order_text_greyOnGrey
                stringBottomTextLeftAndroidColorColorMainOrderTextViewModelIsActiveBottomTextLeftColorMainOrderTextViewModelIsActiveInt1bottomTextLeftColorMainOrderTextGreyOnGrey = ((viewModelIsActiveGet) ? (getColorFromResource(bottomTextLeft, R.color.main_order_text)) : (getColorFromResource(bottomTextLeft, R.color.main_order_text_greyOnGrey)));
            }
            // 0x64 covers the icon content description, the view model and invalidateAll; a
            // missing value leaves it null.
            if ((dirtyFlags & 0x64L) != 0) {
                    // read viewModel.iconContentDescription
                    viewModelIconContentDescription = (viewModel != null) ? viewModel.getIconContentDescription() : null;
                    updateRegistration(2, viewModelIconContentDescription);
                if (viewModelIconContentDescription != null) {
                    // read viewModel.iconContentDescription.get()
                    viewModelIconContentDescriptionGet = viewModelIconContentDescription.get();
                }
            }
            // 0x68 covers the tint; a missing view model or property leaves the int at 0.
            if ((dirtyFlags & 0x68L) != 0) {
                    // read viewModel.iconBackgroundColorTint
                    viewModelIconBackgroundColorTint = (viewModel != null) ? viewModel.getIconBackgroundColorTint() : null;
                    updateRegistration(3, viewModelIconBackgroundColorTint);
                if (viewModelIconBackgroundColorTint != null) {
                    // read viewModel.iconBackgroundColorTint.get()
                    viewModelIconBackgroundColorTintGet = viewModelIconBackgroundColorTint.get();
                }
            }
            // 0x70 covers the drawable; a missing value leaves it null.
            if ((dirtyFlags & 0x70L) != 0) {
                    // read viewModel.iconDrawable
                    viewModelIconDrawable = (viewModel != null) ? viewModel.getIconDrawable() : null;
                    updateRegistration(4, viewModelIconDrawable);
                if (viewModelIconDrawable != null) {
                    // read viewModel.iconDrawable.get()
                    viewModelIconDrawableGet = viewModelIconDrawable.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomTextLeft, bottomTextLeftResourcesGetStringBottomTextLeftResourcesGetStringViewModelIsActiveTrueR_string_membership_activeR_string_membership_inactive);
            // Text, text colour and dot colour are written together under 0x62, so they always
            // reflect the same isActive reading.
            this.bottomTextLeft.setTextColor(stringBottomTextLeftAndroidColorColorMainOrderTextViewModelIsActiveBottomTextLeftColorMainOrderTextViewModelIsActiveInt1bottomTextLeftColorMainOrderTextGreyOnGrey);
            this.bottomTextLeftDot.setTextColor(bottomTextLeftDotAndroidColorColorMainOrderTextViewModelIsActiveBottomTextLeftDotColorMainOrderTextViewModelIsActiveInt1bottomTextLeftDotColorMainOrderTextGreyOnGrey);
        }
        // Example: a button text change sets only 0x1. Then 0x1 & 0x61 is nonzero, while 0x62,
        // 0x40, 0x68, 0x70 and 0x64 all give 0, so this setText is the only write.
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomTextRight, viewModelButtonTextGet);
        }
        // The root listener is set only in invalidateAll passes and stays through view model
        // swaps.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            this.menuDiscountItemRoot.setOnClickListener(mCallback128);
        }
        // Passes the tint int, which is 0 when the view model or property is missing, to
        // BindingAdaptersKt.setBackgroundTintIfNonWhite on the top panel.
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundTintIfNonWhite(this.menuDiscountItemTopPanel, viewModelIconBackgroundColorTintGet);
        }
        // A missing view model or drawable passes null through unchanged.
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.topDiscountIcon, viewModelIconDrawableGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The icon description is only set when getBuildSdkInt() reports level 4 or higher.
            if (getBuildSdkInt() >= 4) {
                // api target 4

                this.topDiscountIcon.setContentDescription(viewModelIconContentDescriptionGet);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.menu.discount.MenuDiscountItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so another thread cannot null it between the check
        // and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // A click with no view model set does nothing.
            viewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.buttonText
        flag 1 (0x2L): viewModel.isActive
        flag 2 (0x4L): viewModel.iconContentDescription
        flag 3 (0x8L): viewModel.iconBackgroundColorTint
        flag 4 (0x10L): viewModel.iconDrawable
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
        flags 7, 9, 11 (0xa80L): viewModel.isActive false branches
        flags 8, 10, 12 (0x1500L): viewModel.isActive true branches
    flag mapping end*/
}
