/*
 * Declares the abstract binding type for the main_order_start layout. It holds final references to
 * fourteen views of that layout and the bindable view model field, and it offers static inflate
 * and bind factories. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.main_order_start. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass passes the views to the constructor
 * and implements setViewModel.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.androidviews.RoundedView;
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderStart.MainOrderStartViewModel;

public abstract class MainOrderStartBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout mainCardInner;
    @NonNull
    public final TextView mainHeaderCircleCounterText;
    @NonNull
    public final ImageView mainOrderStartAddressDots;
    @NonNull
    public final ImageView mainOrderStartAddressPickupCircle;
    @NonNull
    public final Button mainOrderStartButtonLater;
    @NonNull
    public final Button mainOrderStartButtonNow;
    @NonNull
    public final ConstraintLayout mainOrderStartButtonPanel;
    @NonNull
    public final Button mainOrderStartCallCentral;
    @NonNull
    public final ImageView mainOrderStartChangeAddress;
    @NonNull
    public final ImageView mainOrderStartGpsBackground;
    @NonNull
    public final TextView mainOrderStartMainAddressPickup;
    @NonNull
    public final TextView mainOrderStartMainAddressPickupLabel;
    @NonNull
    public final LinearLayout mainOrderStartMainAddressTextContainer;
    @NonNull
    public final RoundedView orderStartCard;
    /**
     * Protected so that a subclass can assign it in setViewModel. getViewModel returns it as is,
     * so it is null until a model is set.
     */
    @Bindable
    protected MainOrderStartViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass watches, and it is passed on to
     * ViewDataBinding. The views are stored exactly as given and are expected non-null, as the
     * annotations declare.
     */
    protected MainOrderStartBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout mainCardInner, TextView mainHeaderCircleCounterText, ImageView mainOrderStartAddressDots, ImageView mainOrderStartAddressPickupCircle, Button mainOrderStartButtonLater, Button mainOrderStartButtonNow, ConstraintLayout mainOrderStartButtonPanel, Button mainOrderStartCallCentral, ImageView mainOrderStartChangeAddress, ImageView mainOrderStartGpsBackground, TextView mainOrderStartMainAddressPickup, TextView mainOrderStartMainAddressPickupLabel, LinearLayout mainOrderStartMainAddressTextContainer, RoundedView orderStartCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainCardInner = mainCardInner;
        this.mainHeaderCircleCounterText = mainHeaderCircleCounterText;
        this.mainOrderStartAddressDots = mainOrderStartAddressDots;
        this.mainOrderStartAddressPickupCircle = mainOrderStartAddressPickupCircle;
        this.mainOrderStartButtonLater = mainOrderStartButtonLater;
        this.mainOrderStartButtonNow = mainOrderStartButtonNow;
        this.mainOrderStartButtonPanel = mainOrderStartButtonPanel;
        this.mainOrderStartCallCentral = mainOrderStartCallCentral;
        this.mainOrderStartChangeAddress = mainOrderStartChangeAddress;
        this.mainOrderStartGpsBackground = mainOrderStartGpsBackground;
        this.mainOrderStartMainAddressPickup = mainOrderStartMainAddressPickup;
        this.mainOrderStartMainAddressPickupLabel = mainOrderStartMainAddressPickupLabel;
        this.mainOrderStartMainAddressTextContainer = mainOrderStartMainAddressTextContainer;
        this.orderStartCard = orderStartCard;
    }

    /**
     * A subclass must store the model in mViewModel and schedule a rebind so the views reflect it.
     */
    public abstract void setViewModel(@Nullable MainOrderStartViewModel viewModel);

    @Nullable
    public MainOrderStartViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MainOrderStartBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // root supplies the layout parameters. The inflated view is added to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderStartBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates main_order_start and returns its binding, typed through the generic argument.
        return ViewDataBinding.<MainOrderStartBinding>inflateInternal(inflater, R.layout.main_order_start, root, attachToRoot, component);
    }

    @NonNull
    public static MainOrderStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attach false, so the view starts detached and without parent
        // layout parameters.
        return ViewDataBinding.<MainOrderStartBinding>inflateInternal(inflater, R.layout.main_order_start, null, false, component);
    }

    @NonNull
    public static MainOrderStartBinding bind(@NonNull View view) {
        // The view must already be inflated from main_order_start, because bind looks it up by
        // that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainOrderStartBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of bind is cast to this type, so it must be a binding for main_order_start.
        return (MainOrderStartBinding)bind(component, view, R.layout.main_order_start);
    }
}
