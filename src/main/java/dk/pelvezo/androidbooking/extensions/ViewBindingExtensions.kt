package dk.pelvezo.androidbooking.extensions

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import dk.pelvezo.androidbooking.application.injection.ActComponent

/** return a databinding instance of T for the root */
@Suppress("unused")
inline fun <reified T : ViewDataBinding> bindWithLifeCycle(app: ActComponent, root: View): T =
    DataBindingUtil.bind<T>(root)!!.withLifeCycle(app)

/** enable lifecycle for ViewDataBinding */
inline fun <reified T : ViewDataBinding> T.withLifeCycle(app: ActComponent): T = this.apply { lifecycleOwner = app.activity }

/** return a databinding instance of T for the root */
@Suppress("unused")
inline fun <reified T : ViewDataBinding> bind(root: View): T =
    DataBindingUtil.bind(root)!!
