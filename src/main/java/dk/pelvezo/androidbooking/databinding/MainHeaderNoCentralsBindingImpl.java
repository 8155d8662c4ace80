/*
 * Binds a "no centrals" header to a MainHeaderViewModel. The header's root layout is shown or
 * hidden by showNoCentrals, and its image tint and text colour follow navigation.foregroundColor.
 * mDirtyFlags marks showNoCentrals (0x1), the colour (0x2), the view model (0x4) and a full
 * refresh (0x8). executeBindings reads and registers only the observables whose masks match, then
 * writes the matching views. Unlike the other row bindings, no click listener is set.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainHeaderNoCentralsBindingImpl extends MainHeaderNoCentralsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MainHeaderNoCentralsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root ConstraintLayout at 0, the image at 1 and the text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainHeaderNoCentralsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observables: showNoCentrals under id 0 and the foreground colour under id 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mainHeaderNoCentralsMoveMap.setTag(null);
        this.mainHeaderNoCentralsText.setTag(null);
        // relativeLayout is slot 0, the root itself, so its visibility hides or shows the whole
        // header.
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both inner masks (0xe and 0xd), so a full refresh updates colour and
                // visibility together.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.header.MainHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.header.MainHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is showNoCentrals and slot 1 is the foreground colour; a change in either returns
        // true only for a whole-value change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowNoCentrals((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelNavigationForegroundColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowNoCentrals(androidx.databinding.ObservableBoolean ViewModelShowNoCentrals, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNavigationForegroundColor(androidx.databinding.ObservableInt ViewModelNavigationForegroundColor, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelShowNoCentrals = null;
        int viewModelNavigationForegroundColor = 0;
        int viewModelShowNoCentralsViewVISIBLEViewGONE = 0;
        boolean viewModelShowNoCentralsGet = false;
        dk.pelvezo.androidbooking.gui.viewmodel.main.header.MainHeaderViewModel viewModel = mViewModel;
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelNavigation = null;
        androidx.databinding.ObservableInt viewModelNavigationForegroundColorGet = null;

        // 0xf covers all four bits; the two inner tests choose which chain is re-read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xe is colour 0x2, view model 0x4 and full refresh 0x8. A showNoCentrals change
            // alone (0x1) skips the colour chain.
            if ((dirtyFlags & 0xeL) != 0) {

                    // navigation is read but not registered; only the ObservableInt at the end of
                    // the chain is watched.
                    if (viewModel != null) {
                        // read viewModel.navigation
                        viewModelNavigation = viewModel.getNavigation();
                    }


                    if (viewModelNavigation != null) {
                        // read viewModel.navigation.foregroundColor
                        viewModelNavigationForegroundColorGet = viewModelNavigation.getForegroundColor();
                    }
                    updateRegistration(1, viewModelNavigationForegroundColorGet);


                    // If the view model, navigation or the ObservableInt is null, the colour stays
                    // 0.
                    if (viewModelNavigationForegroundColorGet != null) {
                        // read viewModel.navigation.foregroundColor.get()
                        viewModelNavigationForegroundColor = viewModelNavigationForegroundColorGet.get();
                    }
            }
            // 0xd is showNoCentrals 0x1, view model 0x4 and full refresh 0x8.
            if ((dirtyFlags & 0xdL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.showNoCentrals
                        viewModelShowNoCentrals = viewModel.getShowNoCentrals();
                    }
                    updateRegistration(0, viewModelShowNoCentrals);


                    if (viewModelShowNoCentrals != null) {
                        // read viewModel.showNoCentrals.get()
                        viewModelShowNoCentralsGet = viewModelShowNoCentrals.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelShowNoCentralsGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.showNoCentrals.get() ? View.VISIBLE : View.GONE
                    viewModelShowNoCentralsViewVISIBLEViewGONE = ((viewModelShowNoCentralsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: a colour change sets 0x2, so the tint and text colour are rewritten, while
        // visibility is untouched because 0x2 & 0xd is 0.
        if ((dirtyFlags & 0xeL) != 0) {

            // The app's tint adapter receives 0 when no colour can be read.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setImageTintIfNonWhite(this.mainHeaderNoCentralsMoveMap, viewModelNavigationForegroundColor);
            // setTextColor takes an ARGB int, so the fallback 0 gives fully transparent text.
            this.mainHeaderNoCentralsText.setTextColor(viewModelNavigationForegroundColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // showNoCentrals true gives VISIBLE; false, or any null in the chain, gives GONE.
            this.relativeLayout.setVisibility(viewModelShowNoCentralsViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showNoCentrals
        flag 1 (0x2L): viewModel.navigation.foregroundColor
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.showNoCentrals.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.showNoCentrals.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
