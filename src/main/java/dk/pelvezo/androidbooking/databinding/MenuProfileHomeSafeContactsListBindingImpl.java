/*
 * Connects the home-safe contacts list layout to a MenuHomeSafeContactListViewModel, including an
 * embedded menu header binding. The constructor maps the inflated views into fields and then
 * invalidates everything, so the first binding pass sets every view. When an observed view-model
 * property changes, onFieldChange sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits under the lock and updates only the views whose inputs changed.
 * A click on the button goes through mCallback42 to _internalCallbackOnClick, which calls
 * onClickAdd on the current view model if one is set.
 */
package dk.pelvezo.androidbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.generated.callback.OnClickListener;

public class MenuProfileHomeSafeContactsListBindingImpl extends MenuProfileHomeSafeContactsListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The nine slots match the count given to mapBindings. Slot 0, the root, includes the
        // menu_header layout, and that layout's binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"menu_header"},
            new int[] {6},
            new int[] {R.layout.menu_header});
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression get slots 7 and 8, so the constructor
        // can still pass them to the superclass.
        sViewsWithIds.put(R.id.menu_content_container, 7);
        sViewsWithIds.put(R.id.menu_home_safe_bottom_buttons, 8);
    }
    // views
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    public MenuProfileHomeSafeContactsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and returns a nine-entry array indexed by the slot
        // numbers set in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MenuProfileHomeSafeContactsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots, matching localFieldIds 0 to 2 in
        // onFieldChange. Each cast depends on a slot number: 6 is the included header, 7 and 8
        // come from sViewsWithIds, and the rest are tagged views.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[1]
            , (dk.pelvezo.androidbooking.databinding.MenuHeaderBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mboundView5 = (android.widget.Button) bindings[5];
        // Once mapBindings has located the tagged views, their tags are cleared.
        this.mboundView5.setTag(null);
        this.menuContentTopDivider.setTag(null);
        // Registers the header binding as a child of this one, so its pending work is tied to this
        // binding's rebind cycle.
        setContainedBinding(this.menuHeaderContainer);
        this.menuHomeSafeContactEmptyIcon.setTag(null);
        this.menuHomeSafeContactIntroductionText.setTag(null);
        this.menuHomeSafeContactList.setTag(null);
        this.menuRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit, and it is assigned rather than ORed in. Every
                // mask tested in executeBindings (0x1d, 0x19, 0x1c, 0x18, 0x10) contains 0x10, so
                // this single bit makes every block run.
                mDirtyFlags = 0x10L;
        }
        // The header keeps its own dirty flags, so it has to be invalidated separately.
        menuHeaderContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included header counts as pending work for this binding.
        if (menuHeaderContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is routed to setViewModel. Any other id returns false, telling the caller that this
        // layout has no such variable.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.menu.homeSafe.MenuHomeSafeContactListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.menu.homeSafe.MenuHomeSafeContactListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 appears in masks 0x1d, 0x19, 0x1c and 0x18. A new view model therefore re-reads
            // the description, the items and the header, but does not re-set the click listener or
            // the divider.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header is given the same lifecycle owner, so both bindings follow one lifecycle.
        menuHeaderContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot under which the object was registered: 0 for
        // listContentDescription, 1 for the header, 2 for items. Unknown slots return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListContentDescription((dk.pelvezo.androidbooking.androidViewModel.ObservableString) object, fieldId);
            case 1 :
                return onChangeMenuHeaderContainer((dk.pelvezo.androidbooking.databinding.MenuHeaderBinding) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.menu.homeSafe.MenuHomeSafeContactListEntryViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelListContentDescription(dk.pelvezo.androidbooking.androidViewModel.ObservableString ViewModelListContentDescription, int fieldId) {
        // Only fieldId 0 marks the string dirty. Any other field id returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuHeaderContainer(dk.pelvezo.androidbooking.databinding.MenuHeaderBinding MenuHeaderContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.menu.homeSafe.MenuHomeSafeContactListEntryViewModel> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives mid-pass then sets
        // a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelListContentDescriptionGet = null;
        dk.pelvezo.androidbooking.androidViewModel.ObservableString viewModelListContentDescription = null;
        int viewModelItemsVisibility = 0;
        androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.menu.homeSafe.MenuHomeSafeContactListEntryViewModel> viewModelItems = null;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.homeSafe.MenuHomeSafeContactListViewModel viewModel = mViewModel;
        int viewModelItemsSize = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding<dk.pelvezo.androidbooking.gui.viewmodel.menu.homeSafe.MenuHomeSafeContactListEntryViewModel> viewModelItemBinding = null;
        int viewModelItemsEmptyVisibility = 0;
        boolean viewModelItemsEmpty = false;
        boolean viewModelItemsNotEmpty = false;
        dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel viewModelHeader = null;

        // 0x1d covers listContentDescription (0x1), items (0x4), viewModel (0x8) and
        // invalidate-all (0x10). If only the header bit 0x2 is set, all view-model reads are
        // skipped.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listContentDescription
                        viewModelListContentDescription = viewModel.getListContentDescription();
                    }
                    // Moves slot 0's listener onto the current ObservableString, so a later change
                    // to it reaches onFieldChange. A null value just drops the old registration.
                    updateRegistration(0, viewModelListContentDescription);


                    if (viewModelListContentDescription != null) {
                        // read viewModel.listContentDescription.get()
                        viewModelListContentDescriptionGet = viewModelListContentDescription.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // Observes the current items list under slot 2, so list changes set bit 0x4
                    // and re-run the visibility and adapter code.
                    updateRegistration(2, viewModelItems);


                    // A null list leaves the size at 0 and shows the empty state. For example,
                    // size 0 makes the empty icon and text VISIBLE and the list and divider GONE,
                    // while size 3 does the reverse.
                    if (viewModelItems != null) {
                        // read viewModel.items.size()
                        viewModelItemsSize = viewModelItems.size();
                    }


                    // read viewModel.items.size() == 0
                    viewModelItemsEmpty = (viewModelItemsSize) == (0);
                    // read viewModel.items.size() > 0
                    viewModelItemsNotEmpty = (viewModelItemsSize) > (0);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelItemsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelItemsNotEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // The header reference is not observed. It is re-read only when the view model is
            // replaced or everything is invalidated (0x18).
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.header
                        viewModelHeader = viewModel.getHeader();
                    }
            }
        if((dirtyFlags & 0x1cL) != 0) {
            // read viewModel.items.size() == 0 ? View.VISIBLE : View.GONE
            viewModelItemsEmptyVisibility = viewModelItemsEmpty ? View.VISIBLE : View.GONE;
            // read viewModel.items.size() > 0 ? View.VISIBLE : View.GONE
            viewModelItemsVisibility = viewModelItemsNotEmpty ? View.VISIBLE : View.GONE;
        }
        }
        // The click listener and the divider depend on no view-model data, so they are set only on
        // invalidate-all.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1
            this.mboundView5.setOnClickListener(mCallback42);
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setRecyclerDivider(this.menuHomeSafeContactList, AppCompatResources.getDrawable(this.menuHomeSafeContactList.getContext(), R.drawable.menu_list_divider), false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1
            this.menuContentTopDivider.setVisibility(viewModelItemsVisibility);
            this.menuHomeSafeContactEmptyIcon.setVisibility(viewModelItemsEmptyVisibility);
            this.menuHomeSafeContactIntroductionText.setVisibility(viewModelItemsEmptyVisibility);
            this.menuHomeSafeContactList.setVisibility(viewModelItemsVisibility);
            // Hands the item binding and the list to the RecyclerView through the
            // bindingcollectionadapter2 library. The trailing nulls leave the library's optional
            // arguments unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.menuHomeSafeContactList, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1
            this.menuHeaderContainer.setViewModel(viewModelHeader);
        }
        // Content description is applied only on SDK 4 and later.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 4
            if (getBuildSdkInt() >= 4) {
                this.menuHomeSafeContactList.setContentDescription(viewModelListContentDescriptionGet);
            }
        }
        // Runs the header's pending bindings in the same pass, right after it may have received a
        // new view model.
        executeBindingsOn(menuHeaderContainer);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.menu.homeSafe.MenuHomeSafeContactListViewModel viewModel = mViewModel;



        // mViewModel is read once into a local, so the null check and the onClickAdd call see the
        // same reference even if setViewModel runs on another thread.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickAdd();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.listContentDescription
        flag 1 (0x2L): menuHeaderContainer
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewModel.items.size() > 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.items.size() > 0 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.items.size() == 0 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.items.size() == 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
