/*
 * Binds the product list layout, a single RecyclerView, to a MainOrderProductListViewModel. A new
 * model or a change to its observable items list sets a dirty bit. executeBindings then hands the
 * model's item binding and items to BindingRecyclerViewAdapters.setAdapter. The horizontal divider
 * drawable is applied only on a full rebind, because it does not depend on the model.
 */
package dk.pelvezo.androidbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;

public class MainOrderProductComponentListBindingImpl extends MainOrderProductComponentListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with all bits set. The constructor's invalidateAll narrows this to 0x4.
   */
  private long mDirtyFlags = -1L;

  public MainOrderProductComponentListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private MainOrderProductComponentListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull final Object[] bindings) {
    // One local field, slot 0, for observing the items list.
    super(bindingComponent, root, 1, (androidx.recyclerview.widget.RecyclerView) bindings[0]);
    this.mainProductList.setTag(null);
    // setup this.root widget
    setRootTag(root);
    invalidateAll();
  }

  // marks everything dirty
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the full-rebind bit. Together with 0x1 and 0x2 it makes up the 0x7 mask in
      // executeBindings.
      this.mDirtyFlags = 4L;
    }
    // notifies rebind the view based on the flags
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      if(this.mDirtyFlags != 0L) return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Uses the same variable id 6 as the item row binding. Any other id returns false and changes
    // nothing.
    if(6 == variableId) {
      this.setViewModel(
        (dk.pelvezo.androidbooking.gui.viewmodel.main.product.MainOrderProductListViewModel) variable);
    }
    else {
      // unknown variable ID
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(
      @Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.product.MainOrderProductListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // Setting bit 0x2 falls inside the 0x7 mask, so a new model re-reads its items and item
      // binding and resets the adapter input.
      this.mDirtyFlags |= 2L;
    }
    // notifies rebind the view based on the flags.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  // Called if any observed field value is changed; marks the matching dirty flag
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch(localFieldId) {
      case 0 :
      // Slot 0 is the items list registered in executeBindings. Any other slot returns false.
      return onChangeViewModelItems( (androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.main.product.MainOrderProductItemViewModel>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelItems(
      androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.main.product.MainOrderProductItemViewModel> ViewModelItems,
      int fieldId) {
    // Only a BR._all notification sets 0x1 and asks for a rebind. Other field ids return false.
    if (fieldId == dk.pelvezo.androidbooking.BR._all) {
      synchronized(this) {
        this.mDirtyFlags |= 0x1L;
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
    dk.pelvezo.androidbooking.gui.viewmodel.main.product.MainOrderProductListViewModel viewModel = mViewModel;
    androidx.databinding.ObservableList<dk.pelvezo.androidbooking.gui.viewmodel.main.product.MainOrderProductItemViewModel> viewModelItems = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding currentItemBinding = null;

    if ((dirtyFlags & 0x7L) != 0) {

        // With a null model, both the item binding and the items stay null and are passed on as
        // null. updateRegistration then stops observing any earlier list.
        if (viewModel != null) {
          // read ViewModel.itemBinding
          currentItemBinding = viewModel.getItemBinding();
          // read ViewModel.items
          viewModelItems = viewModel.getItems();
        }
        updateRegistration(0, viewModelItems);
    }

    if ((dirtyFlags & 0x7L) != 0) {
      // Any of the three bits re-sends both values, so a list change, a new model and the first
      // bind all reach the adapter call. The last four arguments are always null here.
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mainProductList, currentItemBinding, viewModelItems, null, null, null, null);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Runs only on 0x4, since the divider resource is fixed. The drawable is loaded through the
      // RecyclerView's own context.
      dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setRecyclerDivider(this.mainProductList, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mainProductList.getContext(), R.drawable.main_product_empty_horizontal_divider), false);
    }
  }
  /* flag mapping
      flag 0 (0x1L): ViewModel.items
      flag 1 (0x2L): ViewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
