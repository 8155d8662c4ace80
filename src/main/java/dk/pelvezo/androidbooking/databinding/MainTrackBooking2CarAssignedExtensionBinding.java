/*
 * Abstract binding for the car-assigned extension layout. It holds three nested bindings for
 * address, civic info and payment, plus the bindable mViewModel, which a subclass fills through
 * setViewModel. Every static inflate and bind overload ends in inflateInternal or bind with layout
 * main_track_booking_2_car_assigned_extension. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MainTrackBooking2CarAssignedExtensionBinding extends ViewDataBinding {
    @NonNull
    public final dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBinding mainOrderCommonAddress;
    @NonNull
    public final dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoWithLabelIconBinding mainOrderCommonCivic;
    @NonNull
    public final dk.pelvezo.androidbooking.databinding.MainOrderCommonDoubleInfoBinding mainOrderCommonPayment;
    /**
     * Written only by a subclass's setViewModel. getViewModel returns null until a model has been
     * set.
     */
    @Bindable
    protected dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel mViewModel;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding and sets how many observable slots the
     * subclass may register.
     */
    protected MainTrackBooking2CarAssignedExtensionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBinding mainOrderCommonAddress,
        dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoWithLabelIconBinding mainOrderCommonCivic,
        dk.pelvezo.androidbooking.databinding.MainOrderCommonDoubleInfoBinding mainOrderCommonPayment) {
        // The superclass must be initialized before the three final include fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.mainOrderCommonAddress = mainOrderCommonAddress;
        this.mainOrderCommonCivic = mainOrderCommonCivic;
        this.mainOrderCommonPayment = mainOrderCommonPayment;
    }
    public abstract void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel ViewModel);
    @Nullable
    public dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static dk.pelvezo.androidbooking.databinding.MainTrackBooking2CarAssignedExtensionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static dk.pelvezo.androidbooking.databinding.MainTrackBooking2CarAssignedExtensionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (dk.pelvezo.androidbooking.databinding.MainTrackBooking2CarAssignedExtensionBinding)inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.main_track_booking_2_car_assigned_extension, root, attachToRoot, component);
    }
    @NonNull
    public static dk.pelvezo.androidbooking.databinding.MainTrackBooking2CarAssignedExtensionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static dk.pelvezo.androidbooking.databinding.MainTrackBooking2CarAssignedExtensionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (dk.pelvezo.androidbooking.databinding.MainTrackBooking2CarAssignedExtensionBinding)inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.main_track_booking_2_car_assigned_extension, null, false, component);
    }
    public static dk.pelvezo.androidbooking.databinding.MainTrackBooking2CarAssignedExtensionBinding bind(@NonNull View view) {
        // Binds a view that is already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static dk.pelvezo.androidbooking.databinding.MainTrackBooking2CarAssignedExtensionBinding bind(@NonNull View view, @Nullable Object component) {
        return (dk.pelvezo.androidbooking.databinding.MainTrackBooking2CarAssignedExtensionBinding)bind(component, view, dk.pelvezo.androidbooking.R.layout.main_track_booking_2_car_assigned_extension);
    }
}
