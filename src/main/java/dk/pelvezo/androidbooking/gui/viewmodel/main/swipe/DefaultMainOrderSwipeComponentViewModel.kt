/*
 * Backs the swipe-to-book control with a busy indicator, a TalkBack description built from two
 * string resources, and a flag saying whether TalkBack is on. The flag starts from the current
 * TalkBack state and is then kept in sync by collecting updates in the given coroutine scope. A
 * swipe only forwards to the supplied action.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.swipe

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.concatForTalkBack
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.main.CommonMainCardViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DefaultMainOrderSwipeComponentViewModel(
    app: ViewModelComponent,
    viewModelScope: CoroutineScope,
    private val onSwipeAction: () -> Unit
) : CommonMainCardViewModel(app), MainOrderSwipeComponentViewModel {
    val oBusyViewModel: MainBusyViewModel = app.newBusyViewModelOnButton(app)
    /**
     * The same busy view model is exposed both as oBusyViewModel and through the interface's
     * busyViewModel.
     */
    override val busyViewModel  = oBusyViewModel

    val contentDescription = ObservableString(concatForTalkBack(
        resToString(R.string.VoiceOver_SwipeButton_bookTrip),
        resToString(R.string.VoiceOver_SwipeButton_tap)
    ))

    /**
     * Seeding the flag from the current state means the view is correct before the update stream
     * emits anything.
     */
    val isTalkBackEnabled = ObservableBooleanProperty(app.activityServices.isAccessibilityTalkBackEnabled)

    init {
        // collect suspends for as long as updates keep coming, so it runs in its own coroutine and
        // only stops when viewModelScope is cancelled.
        viewModelScope.launch {
            app.activityServices.accessibilityTalkBackEnabledUpdates.collect {
                isTalkBackEnabled.set(it)
            }
        }
    }

    // .. Swipe ...................................................................................
    fun onSwipe() { onSwipeAction() }
}
