/*
 * Binds the queue question screen to MainOrderQueue1QuestionViewModel. The enqueue button's tint
 * and text colour come from the model's buttons colours. A queue-placement message and a companion
 * text are shown only when the message is non-null. A nested busy layout receives the model's busy
 * view model, and the two buttons report clicks back to the model. Setters and observable
 * callbacks OR bits into mDirtyFlags; executeBindings takes and clears them, recomputes only the
 * affected expressions, then runs the nested busy binding. Click listeners are attached only on a
 * full invalidation, which the constructor triggers.
 */
package dk.pelvezo.androidbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderQueue1QuestionButton;

/**
 * Implementing the listener lets both click wrappers route into _internalCallbackOnClick, each
 * with its own source id.
 */
public class MainOrderQueue1QuestionBindingImpl extends MainOrderQueue1QuestionBinding implements dk.pelvezo.androidbooking.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight view slots: 0 is the root, 1 and 2 are the text views, 3 is the button panel, 4 is
        // leave, 5 is enqueue, 6 is the included busy binding and 7 is the top-lines layout. These
        // indices match the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The panel in slot 3 contains one include of main_busy, whose binding is placed in slot
        // 6.
        sIncludes.setIncludes(3
            , new String[] {"main_busy"}
            , new int[] {6}
            , new int[] {dk.pelvezo.androidbooking.R.layout.main_busy});
        sViewsWithIds = new SparseIntArray();
        // The top-lines layout is found by its id and placed in slot 7; no expression is bound to
        // it.
        sViewsWithIds.put(dk.pelvezo.androidbooking.R.id.main_order_queue_question_top_lines, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final MainBusyBinding mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback89;
    @Nullable
    private final View.OnClickListener mCallback90;

    public MainOrderQueue1QuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainOrderQueue1QuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable slots, one for each case in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Each view located by tag has its tag cleared; slot 7, found by id, is left alone.
        this.mainOrderQueueQuestionButtonEnqueue.setTag(null);
        this.mainOrderQueueQuestionButtonLeaveQueue.setTag(null);
        this.mainOrderStartButtonPanel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (dk.pelvezo.androidbooking.databinding.MainBusyBinding) bindings[6];
        // Registers the included busy binding as contained in this one.
        setContainedBinding(this.mboundView3);
        setRootTag(root);
        // listeners
        mCallback89 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 1);
        mCallback90 = new dk.pelvezo.androidbooking.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every mask tested in executeBindings, so every expression is
                // re-read and the click listeners are attached. The child is invalidated
                // separately because its views are not covered by these bits.
                mDirtyFlags = 0x20L;
        }
        this.mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested busy binding also counts, since executeBindings ends by
        // running it.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id tied to the view model, matching notifyPropertyChanged(6) in setViewModel;
        // other ids return false and change nothing.
        if (6 == variableId) {
            setViewModel((dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderQueue1QuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderQueue1QuestionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every mask except the bare 0x20 check. A new or null model therefore
            // re-reads all values and re-registers listeners but does not reattach click
            // listeners; those read mViewModel at click time instead.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included busy binding observes the same lifecycle owner.
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are the ones passed to updateRegistration; each handler sets only its own
        // bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonsForegroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelMessageQueuePlacement((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelButtonsBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelTextHighLightColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonsForegroundColor(androidx.databinding.ObservableInt ViewModelButtonsForegroundColor, int fieldId) {
        // fieldId 0 is the whole-value change. Returning true makes the base class schedule a
        // rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageQueuePlacement(androidx.databinding.ObservableField<java.lang.String> ViewModelMessageQueuePlacement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonsBackgroundColor(androidx.databinding.ObservableInt ViewModelButtonsBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextHighLightColor(androidx.databinding.ObservableInt ViewModelTextHighLightColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock lets a change that arrives during this pass set
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTextHighLightColorGet = 0;
        androidx.databinding.ObservableInt viewModelButtonsForegroundColor = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessageQueuePlacement = null;
        int viewModelMessageQueuePlacementVISIBLEGONE = 0;
        dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderQueue1QuestionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelTextHighLightColor = null;
        java.lang.String viewModelMessageQueuePlacementGet = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel viewModelButtons = null;
        dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel viewModelBusyViewModel = null;
        int viewModelButtonsForegroundColorGet = 0;
        androidx.databinding.ObservableInt viewModelButtonsBackgroundColor = null;
        int viewModelButtonsBackgroundColorGet = 0;

        // 0x3f covers all six input bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x35 = 0x1 | 0x4 | 0x10 | 0x20. buttons is read only when a colour changed, the
            // model was swapped, or everything was invalidated; a message or highlight change
            // alone skips it.
            if ((dirtyFlags & 0x35L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttons
                        viewModelButtons = viewModel.getButtons();
                    }


                    // 0x31 is the foreground bit plus the model and full-refresh bits. 0x34 below
                    // does the same for background, so a change to one colour does not re-read the
                    // other.
                    if ((dirtyFlags & 0x31L) != 0) {

                            if (viewModelButtons != null) {
                                // read viewModel.buttons.foregroundColor
                                viewModelButtonsForegroundColor = viewModelButtons.getForegroundColor();
                            }
                            // The slot 0 listener now follows this observable. A null model or
                            // null buttons registers null, which drops the old listener, and the
                            // colour stays 0.
                            updateRegistration(0, viewModelButtonsForegroundColor);


                            if (viewModelButtonsForegroundColor != null) {
                                // read viewModel.buttons.foregroundColor.get()
                                viewModelButtonsForegroundColorGet = viewModelButtonsForegroundColor.get();
                            }
                    }
                    if ((dirtyFlags & 0x34L) != 0) {

                            if (viewModelButtons != null) {
                                // read viewModel.buttons.backgroundColor
                                viewModelButtonsBackgroundColor = viewModelButtons.getBackgroundColor();
                            }
                            updateRegistration(2, viewModelButtonsBackgroundColor);


                            if (viewModelButtonsBackgroundColor != null) {
                                // read viewModel.buttons.backgroundColor.get()
                                viewModelButtonsBackgroundColorGet = viewModelButtonsBackgroundColor.get();
                            }
                    }
            }
            // The busy view model is read through a plain getter, not an observable, so it is
            // re-read only on a model swap or a full refresh (0x30).
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.busyViewModel
                        viewModelBusyViewModel = viewModel.getBusyViewModel();
                    }
            }
            // 0x32: the message changed, the model was swapped, or everything was invalidated.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageQueuePlacement
                        viewModelMessageQueuePlacement = viewModel.getMessageQueuePlacement();
                    }
                    updateRegistration(1, viewModelMessageQueuePlacement);


                    // Visibility tests only for null: an empty string still gives VISIBLE, while a
                    // missing model or observable gives null and GONE.
                    if (viewModelMessageQueuePlacement != null) {
                        // read viewModel.messageQueuePlacement.get()
                        viewModelMessageQueuePlacementGet = viewModelMessageQueuePlacement.get();
                    }


                    // read (viewModel.messageQueuePlacement.get()) != null
                    boolean viewModelMessageQueuePlacementGetInt0434 = (viewModelMessageQueuePlacementGet) != null;
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelMessageQueuePlacementGetInt0434) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read ((viewModel.messageQueuePlacement.get()) != null) ? View.VISIBLE : View.GONE
                    viewModelMessageQueuePlacementVISIBLEGONE = ((viewModelMessageQueuePlacementGetInt0434) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x38: the highlight colour changed, the model was swapped, or everything was
            // invalidated.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textHighLightColor
                        viewModelTextHighLightColor = viewModel.getTextHighLightColor();
                    }
                    updateRegistration(3, viewModelTextHighLightColor);


                    if (viewModelTextHighLightColor != null) {
                        // read viewModel.textHighLightColor.get()
                        viewModelTextHighLightColorGet = viewModelTextHighLightColor.get();
                    }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Only the enqueue button receives the tint and text colour; with no model, the value
            // passed is 0.
            dk.pelvezo.androidbooking.gui.viewmodel.BindingAdaptersKt.setBackgroundTintButton(this.mainOrderQueueQuestionButtonEnqueue, viewModelButtonsBackgroundColorGet);
        }
        // Listeners are set only under the full-refresh bit, so a model swap keeps the existing
        // ones.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mainOrderQueueQuestionButtonEnqueue.setOnClickListener(mCallback90);
            this.mainOrderQueueQuestionButtonLeaveQueue.setOnClickListener(mCallback89);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mainOrderQueueQuestionButtonEnqueue.setTextColor(viewModelButtonsForegroundColorGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Both text views share the message visibility, but only the first receives the
            // message text; the second only gets a colour, under 0x38.
            this.mboundView1.setVisibility(viewModelMessageQueuePlacementVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMessageQueuePlacementGet);
            this.mboundView2.setVisibility(viewModelMessageQueuePlacementVISIBLEGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView2.setTextColor(viewModelTextHighLightColorGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Set before executeBindingsOn below, so the child binds against the new busy model in
            // the same pass.
            this.mboundView3.setViewModel(viewModelBusyViewModel);
        }
        // Runs whatever the child binding has pending as part of this pass.
        executeBindingsOn(mboundView3);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel into a local once and drops the click when it is null, so a
        // click before setViewModel, or after a null model is set, does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderQueue1QuestionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onClick(gui.viewmodel.main.MainOrderQueue1QuestionButton.Cancel)
                MainOrderQueue1QuestionButton viewModelOnClickGuiViewmodelMainMainOrderQueue1QuestionButtonCancelViewModelButtonCancel = null;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 1, the leave-queue button, is reported to the model as Cancel.
                    viewModelOnClickGuiViewmodelMainMainOrderQueue1QuestionButtonCancelViewModelButtonCancel = MainOrderQueue1QuestionButton.Cancel;
                    viewModel.onClick(viewModelOnClickGuiViewmodelMainMainOrderQueue1QuestionButtonCancelViewModelButtonCancel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderQueue1QuestionViewModel viewModel = mViewModel;
                // viewModel.onClick(gui.viewmodel.main.MainOrderQueue1QuestionButton.Enqueue)
                MainOrderQueue1QuestionButton viewModelOnClickGuiViewmodelMainMainOrderQueue1QuestionButtonEnqueueViewModelButtonEnqueue = null;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 2, the enqueue button, is reported to the model as Enqueue.
                    viewModelOnClickGuiViewmodelMainMainOrderQueue1QuestionButtonEnqueueViewModelButtonEnqueue = MainOrderQueue1QuestionButton.Enqueue;
                    viewModel.onClick(viewModelOnClickGuiViewmodelMainMainOrderQueue1QuestionButtonEnqueueViewModelButtonEnqueue);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.buttons.foregroundColor
        flag 1 (0x2L): viewModel.messageQueuePlacement
        flag 2 (0x4L): viewModel.buttons.backgroundColor
        flag 3 (0x8L): viewModel.textHighLightColor
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): !((viewModel.messageQueuePlacement.get()) != null)
        flag 7 (0x80L): (viewModel.messageQueuePlacement.get()) != null
    flag mapping end*/
}
