package dk.pelvezo.androidbooking.extensions

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import dk.pelvezo.androidbooking.application.injection.ActComponent

/** return a databinding instance of T for the root */
@Suppress("unused")
inline fun <reified T : ViewDataBinding> bindWithLifeCycle(app: ActComponent, parent: View): T =
    DataBindingUtil.bind<T>(parent)!!.withLifeCycle(app)

/** return a databinding instance of T for the layout view, with this component's lifecycle */
@JvmName("bindWithLifeCycleOf")
inline fun <reified T : ViewDataBinding> ActComponent.bindWithLifeCycle(layoutView: View): T =
    bindWithLifeCycle(this, layoutView)

/** return a databinding instance of T for this view, with the component's lifecycle */
inline fun <reified T : ViewDataBinding> View.bindWithLifeCycle(app: ActComponent): T =
    bindWithLifeCycle(app, this)

/** enable lifecycle for ViewDataBinding */
inline fun <reified T : ViewDataBinding> T.withLifeCycle(app: ActComponent): T = this.apply { lifecycleOwner = app.activity }

/** return a databinding instance of T for the root */
@Suppress("unused")
inline fun <reified T : ViewDataBinding> bind(root: View): T =
    DataBindingUtil.bind(root)!!
