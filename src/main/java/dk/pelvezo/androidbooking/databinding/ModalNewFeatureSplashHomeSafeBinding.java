/*
 * Declares the typed binding for the modal_new_feature_splash_home_safe layout. It exposes the
 * close image, holds the ModalGenericInfoViewModel that a subclass binds, and offers static
 * inflate and bind factories. Every factory ends in ViewDataBinding's inflateInternal or bind with
 * that layout id, which produce the concrete binding.
 */
package dk.pelvezo.androidbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ModalNewFeatureSplashHomeSafeBinding extends ViewDataBinding {

    /**
     * Set once by the constructor from the subclass's bindings array; the subclass attaches the
     * close click handler to it.
     */
    @NonNull
    public final android.widget.ImageView closeAction;

    @Bindable
    protected dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalGenericInfoViewModel mViewModel;

    protected ModalNewFeatureSplashHomeSafeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeAction = closeAction;
    }
    public abstract void setViewModel(@Nullable dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalGenericInfoViewModel viewModel);
    @Nullable
    public dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalGenericInfoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil; root and attachToRoot behave as
     * in LayoutInflater.inflate.
     */
    @NonNull
    public static ModalNewFeatureSplashHomeSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModalNewFeatureSplashHomeSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ModalNewFeatureSplashHomeSafeBinding>inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.modal_new_feature_splash_home_safe, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static ModalNewFeatureSplashHomeSafeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModalNewFeatureSplashHomeSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ModalNewFeatureSplashHomeSafeBinding>inflateInternal(inflater, dk.pelvezo.androidbooking.R.layout.modal_new_feature_splash_home_safe, null, false, component);
    }
    /**
     * Wraps a view of this layout that is already inflated instead of inflating a new one.
     */
    public static ModalNewFeatureSplashHomeSafeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModalNewFeatureSplashHomeSafeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ModalNewFeatureSplashHomeSafeBinding)bind(component, view, dk.pelvezo.androidbooking.R.layout.modal_new_feature_splash_home_safe);
    }
}
