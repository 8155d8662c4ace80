/*
 * Exposes five id'd views of a receipt map layout and a receipt map view model: a relative layout,
 * a frame container, a cacheable image, a plain click view and a text view. Instances come from
 * inflating the layout or from wrapping a view already inflated from it. The component-free
 * overloads fetch the default component and forward to the deprecated overloads, so the layout id
 * appears only in those. A subclass implements setViewModel.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.R;
import dk.pelvezo.androidbooking.gui.viewmodel.menu.map.MapOnReceiptViewModel;
import uk.co.senab.bitmapcache.CacheableImageView;

/**
 * Holds the views of layout map_on_receipt.
 * Every view field is fixed at construction; only the variables change afterwards.
 */
public abstract class MapOnReceiptBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout driveDetailsMap;
    /**
     * Typed only as View, so it offers no widget-specific methods. Listeners can still be set on
     * it.
     */
    @NonNull
    public final View receiptMapClick;
    @NonNull
    public final FrameLayout receiptMapContainer;
    /**
     * Typed as the bitmapcache library's CacheableImageView rather than ImageView, so callers work
     * against that class.
     */
    @NonNull
    public final CacheableImageView receiptMapImage;
    @NonNull
    public final TextView receiptMapInternetNotAvailable;
    /**
     * Returned by getViewModel as is. It stays null until the subclass assigns it.
     */
    @Bindable
    protected MapOnReceiptViewModel mViewModel;

    /**
     * Each view argument is stored unchanged in its matching final field. The parameter order is
     * the order in which the subclass must pass the views.
     */
    protected MapOnReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout driveDetailsMap, View receiptMapClick, FrameLayout receiptMapContainer, CacheableImageView receiptMapImage, TextView receiptMapInternetNotAvailable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.driveDetailsMap = driveDetailsMap;
        this.receiptMapClick = receiptMapClick;
        this.receiptMapContainer = receiptMapContainer;
        this.receiptMapImage = receiptMapImage;
        this.receiptMapInternetNotAvailable = receiptMapInternetNotAvailable;
    }

    public abstract void setViewModel(@Nullable MapOnReceiptViewModel viewModel);

    @Nullable
    public MapOnReceiptViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MapOnReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Example: passing a container and false yields an unattached view whose layout params fit
        // that container.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MapOnReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the layout id so the inflated tree and the binding type match.
        return ViewDataBinding.<MapOnReceiptBinding>inflateInternal(inflater, R.layout.map_on_receipt, root, attachToRoot, component);
    }

    @NonNull
    public static MapOnReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root element's layout_ attributes are not turned into layout
        // params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MapOnReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MapOnReceiptBinding>inflateInternal(inflater, R.layout.map_on_receipt, null, false, component);
    }

    @NonNull
    public static MapOnReceiptBinding bind(@NonNull View view) {
        // For a view already in the hierarchy, this wraps it instead of creating a second copy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MapOnReceiptBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from this layout.
        return (MapOnReceiptBinding)bind(component, view, R.layout.map_on_receipt);
    }
}
