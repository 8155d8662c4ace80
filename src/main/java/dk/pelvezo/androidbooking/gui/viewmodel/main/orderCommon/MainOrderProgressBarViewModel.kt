/*
 * Exposes the order progress bar's colours, dot drawables and step state as observables for data
 * binding. The constructor only applies the navigation colours, so update must be called before
 * the other fields hold anything but defaults. Each call to update re-reads app.centralColors(),
 * so repeated calls pick up the current colours. Visibility, level and the arrival flag all come
 * from the ProgressBarLevel passed in.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import dk.pelvezo.androidbooking.application.DisplayMetricsCache
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel

class MainOrderProgressBarViewModel(
    private val app: ViewModelComponent,
    private val context: Context = app.appContext,
    private val displayMetricsCache: DisplayMetricsCache = app.displayMetrics)
    : ColorViewModel(app.centralColors().navigation)
{
    val showFlightProgress = ObservableBoolean()
    val visible = ObservableBoolean()
    val level = ObservableInt()
    val isArrival = ObservableBoolean()
    val unSelectedForegroundColor = ObservableInt()
    val unSelectedForegroundColorDrawable = ObservableField<Drawable>()
    val dotColor = ObservableInt()
    val emptyDot = ObservableField<Drawable>()
    val filledDot = ObservableField<Drawable>()

    fun update(progressBarLevel: ProgressBarLevel) {
        val centralColors = app.centralColors()
        val navBarColors = centralColors.navigation
         updateColor(navBarColors)
         val progressBarShapeFactory = app.newProgressBarShapeFactory()
         // Unselected parts use the navigation foreground at half alpha, given both as an int and
         // as a ColorDrawable for bindings that need a drawable.
         val foregroundUnSelected = progressBarShapeFactory.halfAlpha(navBarColors.foreground)
         unSelectedForegroundColor.set(foregroundUnSelected)
         unSelectedForegroundColorDrawable.set(ColorDrawable(foregroundUnSelected))
         val dotColor = centralColors.progressBar.foreground
         this.dotColor.set(dotColor)
         // Empty dots are drawn from the navigation colours, and filled dots from the progress bar
         // foreground that is also exposed as dotColor.
         val emptyDot = progressBarShapeFactory.progressCircleEmpty(navBarColors)
         this.emptyDot.set(emptyDot)
         this.filledDot.set(progressBarShapeFactory.progressCircleFilled(dotColor))

        // Flight progress shows whenever isArrival is set, true or false; the isArrival flag below
        // treats null as false.
        showFlightProgress.set(progressBarLevel.isArrival!=null)
        // Only shown on screens taller than 640dp
        this.visible.set(progressBarLevel!= ProgressBarLevel.None && displayMetricsCache.screenHeightDp>640f)
        level.set(progressBarLevel.level)
        isArrival.set(progressBarLevel.isArrival==true)
    }

}
