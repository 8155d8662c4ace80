/*
 * Connects one entry of the main_active_trips_list_entry layout to a
 * MainActiveTripsListItemViewModel. The binding exposes three final views, an icon and two text
 * views, all fixed by the constructor. The item view model is the only value that changes after
 * that, through the abstract setViewModel. The inflate overloads create a fresh entry and the bind
 * overloads wrap an existing one. Each overload that has no component argument delegates with
 * DataBindingUtil.getDefaultComponent().
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.main.activeTrips.MainActiveTripsListItemViewModel;

/**
 * Holds the views of layout main_active_trips_list_entry.
 * Every view field is fixed at construction; only the variables change afterwards.
 */
public abstract class MainActiveTripsListEntryBinding extends ViewDataBinding {
    /**
     * Image view of the entry; its reference stays the same for the life of the binding.
     */
    @NonNull
    public final ImageView activeTripEntryIcon;
    /**
     * Status text of the entry; code may set it directly or leave it to layout expressions.
     */
    @NonNull
    public final TextView activeTripEntryStatus;
    /**
     * Trip label text of the entry; it is a separate view from activeTripEntryStatus.
     */
    @NonNull
    public final TextView activeTripEntryTripLabel;
    @Bindable
    protected MainActiveTripsListItemViewModel mViewModel;

    /**
     * The views arrive as positional arguments, and two of them are TextViews. Swapping
     * activeTripEntryStatus and activeTripEntryTripLabel here would still compile but would store
     * each view in the wrong field.
     */
    protected MainActiveTripsListEntryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView activeTripEntryIcon, TextView activeTripEntryStatus, TextView activeTripEntryTripLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activeTripEntryIcon = activeTripEntryIcon;
        this.activeTripEntryStatus = activeTripEntryStatus;
        this.activeTripEntryTripLabel = activeTripEntryTripLabel;
    }

    public abstract void setViewModel(@Nullable MainActiveTripsListItemViewModel viewModel);

    @Nullable
    public MainActiveTripsListItemViewModel getViewModel() {
        // Returns the field as it is; it is null whenever no model is held.
        return mViewModel;
    }

    @NonNull
    public static MainActiveTripsListEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When the entry is a RecyclerView row, pass the parent as root with attachToRoot false,
        // because the list attaches the row itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainActiveTripsListEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.main_active_trips_list_entry with the given component; root and
        // attachToRoot behave as in LayoutInflater.inflate.
        return ViewDataBinding.<MainActiveTripsListEntryBinding>inflateInternal(inflater, R.layout.main_active_trips_list_entry, root, attachToRoot, component);
    }

    @NonNull
    public static MainActiveTripsListEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds an entry with no parent, so its root has no container layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainActiveTripsListEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<MainActiveTripsListEntryBinding>inflateInternal(inflater, R.layout.main_active_trips_list_entry, null, false, component);
    }

    @NonNull
    public static MainActiveTripsListEntryBinding bind(@NonNull View view) {
        // Wraps an entry view that already exists, for example one being reused.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainActiveTripsListEntryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from main_active_trips_list_entry for the cast to this type to hold.
        return (MainActiveTripsListEntryBinding)bind(component, view, R.layout.main_active_trips_list_entry);
    }
}
