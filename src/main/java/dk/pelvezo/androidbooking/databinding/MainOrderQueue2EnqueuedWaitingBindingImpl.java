/*
 * Connects the queue-waiting screen to its view model. It keeps references to the layout's views
 * and watches three observables on the view model: the queue placement text, the title and the
 * highlight color. When one of them changes, its value is pushed into the matching text view. Each
 * change sets a bit in mDirtyFlags under a lock and asks for a rebind. executeBindings then takes
 * a copy of the flags, clears them, and recomputes only the views whose bits were set. Bit 0x10 is
 * set on construction and by invalidateAll, and it triggers one-time setup of three progress
 * images and the leave-queue click listener. A click on that button goes through mCallback1 to
 * _internalCallbackOnClick, which passes a LeaveQueue action to the view model if one is set.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.androidViewModel.ObservableString;
import dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt;

public class MainOrderQueue2EnqueuedWaitingBindingImpl extends MainOrderQueue2EnqueuedWaitingBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no binding expressions, with their slots in the bindings
        // array. Slots 8, 9 and 10 come after the bound views, which use slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.combined, 8);
        sViewsWithIds.put(R.id.imagePersons, 9);
        sViewsWithIds.put(R.id.main_order_queue_question_button_divider, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public MainOrderQueue2EnqueuedWaitingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 11 slots, numbered 0 through 10, from the root's tagged
        // views and sViewsWithIds. The count must be the highest slot plus one, or slot 10 would
        // not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MainOrderQueue2EnqueuedWaitingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of watched observables, which use local ids 0, 1 and 2 in
        // onFieldChange and updateRegistration. Each view argument is cast from its fixed slot in
        // the bindings array.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[10]
            , (android.widget.Button) bindings[7]
            , (ConstraintLayout) bindings[0]
            );
        // The tags used to find views in mapBindings are cleared once each view is stored in a
        // field.
        this.imageProgress1.setTag(null);
        this.imageProgress2.setTag(null);
        this.imageProgress3.setTag(null);
        this.mainOrderQueueQuestionButtonLeaveQueue.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.relativeLayout2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the bit, not ORing it, is enough here. Bit 0x10 is inside every branch
                // mask in executeBindings (0x19, 0x1a, 0x1c), so 0x10 alone makes the next pass
                // re-read all three observables and also run the one-time setup.
                mDirtyFlags = 0x10L;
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
        // 6 is the variable id of viewModel
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderQueue2EnqueuedWaitingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderQueue2EnqueuedWaitingViewModel ViewModel) {
        // Bit 0x8 is part of every branch mask, so a new view model, or null, makes the next pass
        // re-read title, placement and color and re-register their listeners.
        // notifyPropertyChanged(6) then tells anything observing this binding that its viewModel
        // property changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is placement,
        // 1 is title and 2 is highlight color. Any other slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessageQueuePlacement((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelTextHighLightColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessageQueuePlacement(androidx.databinding.ObservableField<java.lang.String> ViewModelMessageQueuePlacement, int fieldId) {
        // Only fieldId 0, a change to the observable's value as a whole, marks the placement
        // dirty. Returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableString ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextHighLightColor(androidx.databinding.ObservableInt ViewModelTextHighLightColor, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // then sets new bits and causes another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelMessageQueuePlacement = null;
        ObservableString viewModelTitle = null;
        int viewModelTextHighLightColor = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderQueue2EnqueuedWaitingViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelTextHighLightColorJavaLangObjectNull = null;
        java.lang.String viewModelMessageQueuePlacementGet = null;
        java.lang.String viewModelTitleGet = null;
        int mboundView6AndroidxJavaLangObjectVISIBLEMboundView6AndroidxJavaLangObjectGONE = 0;

        // 0x1f covers bits 0 to 4, which are every input the observables depend on, plus setup.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is setup (0x10), a new view model (0x8) or a placement change (0x1). Any of
            // these means the placement must be read again.
            if ((dirtyFlags & 0x19L) != 0) {
                    viewModelMessageQueuePlacementGet = null;
                    if (viewModel != null) {
                        // read viewModel.messageQueuePlacement
                        viewModelMessageQueuePlacement = viewModel.getMessageQueuePlacement();
                    }
                    // Moves the slot-0 listener to the current observable, or removes it when
                    // there is no view model. Later placement changes then reach onFieldChange
                    // case 0.
                    updateRegistration(0, viewModelMessageQueuePlacement);


                    if (viewModelMessageQueuePlacement != null) {
                        // read viewModel.messageQueuePlacement.get()
                        viewModelMessageQueuePlacementGet = viewModelMessageQueuePlacement.get();
                    }


                    // read (viewModel.messageQueuePlacement.get()) != (null)
                    boolean viewModelMessageQueuePlacementJavaLangObjectNull = (viewModelMessageQueuePlacementGet) != (null);
                    if ((dirtyFlags & 0x19L) != 0) {
                        if(viewModelMessageQueuePlacementJavaLangObjectNull) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read (viewModel.messageQueuePlacement.get()) != (null) ? View.VISIBLE : View.GONE
                    boolean mboundView6Androidx = ((dirtyFlags & 0x19L) != 0) ? viewModelMessageQueuePlacementJavaLangObjectNull : false;
                    
                    
                    // read (viewModel.messageQueuePlacement.get()) != (null) ? View.VISIBLE : View.GONE
                    mboundView6AndroidxJavaLangObjectVISIBLEMboundView6AndroidxJavaLangObjectGONE = ((mboundView6Androidx) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read viewModel.textHighLightColor
                    viewModelTextHighLightColorJavaLangObjectNull = (viewModel != null) ? viewModel.getTextHighLightColor() : null;
                    updateRegistration(2, viewModelTextHighLightColorJavaLangObjectNull);


                    if (viewModelTextHighLightColorJavaLangObjectNull != null) {
                        // read viewModel.textHighLightColor.get()
                        viewModelTextHighLightColor = viewModelTextHighLightColorJavaLangObjectNull.get();
                    }
            }
        }
        // Runs only on the first pass and after invalidateAll, because nothing else sets bit 0x10.
        if ((dirtyFlags & 0x10L) != 0) {

            BindingAdaptersKt.setImageBitmap(this.imageProgress1, AppCompatResources.getDrawable(this.imageProgress1.getContext(), R.drawable.main_order_queue_persons_waiting_part1));
            BindingAdaptersKt.setImageBitmap(this.imageProgress2, AppCompatResources.getDrawable(this.imageProgress2.getContext(), R.drawable.main_order_queue_persons_waiting_part2));
            BindingAdaptersKt.setImageBitmap(this.imageProgress3, AppCompatResources.getDrawable(this.imageProgress3.getContext(), R.drawable.main_order_queue_persons_waiting_part3));
            this.mainOrderQueueQuestionButtonLeaveQueue.setOnClickListener(mCallback1);
        }
        // A null title, or no view model, sets null text.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // mboundView5 and mboundView6 share one visibility value, so they show and hide
            // together. Only mboundView5 receives the placement text.
            this.mboundView5.setVisibility(mboundView6AndroidxJavaLangObjectVISIBLEMboundView6AndroidxJavaLangObjectGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelMessageQueuePlacementGet);
            this.mboundView6.setVisibility(mboundView6AndroidxJavaLangObjectVISIBLEMboundView6AndroidxJavaLangObjectGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // With no view model the color is 0, the ARGB value for fully transparent text.
            this.mboundView6.setTextColor(viewModelTextHighLightColor);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderQueue2EnqueuedWaitingViewModel viewModel = mViewModel;



        // If no view model is set, the click does nothing. sourceId is not checked because this
        // binding creates only one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderQueue2EnqueuedWaitingButton.LeaveQueue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.messageQueuePlacement
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.textHighLightColor
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): (viewModel.messageQueuePlacement.get()) != (null) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): (viewModel.messageQueuePlacement.get()) != (null) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
