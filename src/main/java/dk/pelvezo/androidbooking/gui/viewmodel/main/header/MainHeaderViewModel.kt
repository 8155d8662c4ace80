/*
 * Drives the main screen's header: the left menu or back button, the central selector with its
 * label, logo URL, arrow and spoken description, the right-hand buttons, the booking counter badge
 * and the order progress bar. `update` calls `onCardChanged` before `onCentralUpdated`, so the
 * screen key and navigation type are current when central state is applied. `currentScreenKey`,
 * `multipleCentralsAvailable` and `centralArrowType` are shared between these calls and decide
 * what the header shows and whether a central selector click goes through. Logo load callbacks may
 * then override the label visibility the header set.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.header

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.coordinators.main.MainScreenCoordinator
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.main.ColorSchemeViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainCard
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainHeaderNavigationType
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainHeaderScreen
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderProgressBarViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.ProgressBarLevel
import dk.pelvezo.androidbooking.managers.booking.BookingManagingState
import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.centralLogo.CentralLogoManager

class MainHeaderViewModel(private val app: ViewModelComponent,
                          initialState: BookingManagingState,
                          private val onClickAction: (MainButton) -> Unit,
                          private val centralLogoManager: CentralLogoManager = app.centralLogoManager) : ColorSchemeViewModel(app) {
    // --- Variables
    private val menuDrawable = app.getDrawable(R.drawable.main_header_menu)
    private val backDrawable = app.getDrawable(R.drawable.main_back_arrow)
    /**
     * Kept so `onCardChanged` can recompute the badge visibility on a screen change without a new
     * count.
     */
    private var currentBookingCounter = 0
    /**
     * Written in `onCentralUpdated` before `updateCentralHeader` reads it in the OrderStart
     * branch.
     */
    private var multipleCentralsAvailable = false
    // --- Observable Values
    val centralUrl = ObservableField<String?>()
    val centralLabel = ObservableField<String?>()
    val centralVoiceOver = ObservableField<String>()
    val centralButtonEnabled = ObservableBoolean()
    val isCentralLabelVisible = ObservableBooleanProperty(false)
    val oLeftDrawable = ObservableField<Drawable?>()
    val isCentralArrowTypeOpen = ObservableBoolean()
    val isCentralArrowVisible = ObservableBooleanProperty()
    /**
     * Assigning this delegated property writes through to `isCentralArrowVisible`.
     */
    private var isCentralArrowVisibleProperty by isCentralArrowVisible
    /**
     * `onClick` reads this to drop central selector clicks while no arrow is shown.
     */
    private var centralArrowType = SelectCentralOpenCloseButtonIcon.None
    val menuBookingCounterValue = ObservableInt()
    val showNoCentrals = ObservableBoolean()
    val showMenuBookingCounter = ObservableBoolean()
    val oShowLeftIconButton = ObservableBoolean()
    val leftButtonVoiceOver = ObservableField<String?>()
    val showCreateNewBookingRightButton = ObservableBoolean()
    val oShowCloseRightButton = ObservableBoolean()
    var currentNavigationType = MainHeaderNavigationType.None
        private set
    /**
     * Starts at OrderStart, so the `init` call builds the header as for the order start card
     * before any `update`.
     */
    private var currentScreenKey : MainScreenKey = MainCard.OrderStart
    // --- Models
    val orderProgressBarViewModel = app.newMainOrderProgressBarViewModel(app)

    // --- Init
    init {
        // Uses the default screen key, so the arrow depends only on whether more than one central
        // exists.
        onCentralUpdated(initialState)
    }

    // --- Methods
    fun onClick(button: MainButton) {
        // A tap on the central selector does nothing when no arrow is shown, for example on
        // OrderStart with a single central.
        if (button == MainButton.CentralSelectorHeaderButton && centralArrowType == SelectCentralOpenCloseButtonIcon.None)
            return
        onClickAction(button)
    }

    fun update(activeCoordinator: MainScreenCoordinator, state: BookingManagingState) {
        // `updateCentralHeader` runs twice here, and the second run, inside `onCentralUpdated`,
        // passes `isScreenChanged` as false.
        onCardChanged(activeCoordinator.screenKey, activeCoordinator.progressBarLevel, state.currentCentral)
        onCentralUpdated(state)
    }

    fun onCentralUpdated(state: BookingManagingState) {
        val selectedCentral = state.currentCentral
        val centrals = state.centrals

        multipleCentralsAvailable = centrals.size > 1
        // While the state is updating, the no-centrals flag keeps its previous value instead of
        // flickering.
        if (!state.isUpdating)
            // The flag is shown only on OrderStart, and only when the not-ready reason reports no
            // coverage; a null reason gives false.
            showNoCentrals.set(state.notReadyReason?.isNoCoverageAtLocation == true && currentScreenKey == MainCard.OrderStart)

        updateCentralHeader(selectedCentral)
        updateColorScheme(state.colors)
    }

    private fun onCardChanged(screenKey: MainScreenKey, progressBarLevel: ProgressBarLevel, selectedCentral: RoutingCentralInfo?) {
        // Compared before `currentScreenKey` is overwritten, since the comparison needs the old
        // key.
        val screenChanged = currentScreenKey != screenKey
        currentScreenKey = screenKey
        val navigationType = screenKey.headerNavigationType
        currentNavigationType = navigationType
        // The central button works only on the order start card and the central selector screen.
        centralButtonEnabled.set(screenKey == MainCard.OrderStart || screenKey == MainHeaderScreen.CentralSelector)
        val leftButtonDrawable = when(navigationType) {
            MainHeaderNavigationType.Menu -> menuDrawable
            MainHeaderNavigationType.Back -> backDrawable
            MainHeaderNavigationType.None -> null
        }
        // Gets the new screen key and whether it changed, which decides below whether the label
        // visibility is recomputed.
        updateCentralHeader(selectedCentral, screenKey, screenChanged)
        oShowLeftIconButton.set(leftButtonDrawable != null)
        oLeftDrawable.set(leftButtonDrawable)
        leftButtonVoiceOver.set(when(navigationType) {
            MainHeaderNavigationType.Menu -> resToString(R.string.VoiceOver_Menu_showMenu)
            MainHeaderNavigationType.Back -> resToString(R.string.VoiceOver_BarButtonsStack_back)
            MainHeaderNavigationType.None -> null
        })

        showCreateNewBookingRightButton.set(screenKey.showHeaderNewBookingButton)
        oShowCloseRightButton.set(screenKey.showHeaderCloseButton)
        // Uses the stored count, so a badge set earlier reappears when the header returns to Menu
        // navigation.
        showMenuBookingCounter.set(navigationType == MainHeaderNavigationType.Menu && currentBookingCounter > 0)

        updateProgressBar(progressBarLevel)
    }

    private fun updateCentralHeader(selectedCentral: RoutingCentralInfo?, screenKey: MainScreenKey = currentScreenKey, isScreenChanged: Boolean = false) {
        val arrowType = when {
            // On the selector screen, the arrow becomes Close once a central is selected, and
            // nothing is shown before that.
            screenKey == MainHeaderScreen.CentralSelector -> if (selectedCentral != null) SelectCentralOpenCloseButtonIcon.Close else SelectCentralOpenCloseButtonIcon.None
            screenKey == MainCard.OrderStart -> if (multipleCentralsAvailable) SelectCentralOpenCloseButtonIcon.Open else SelectCentralOpenCloseButtonIcon.None
            else -> SelectCentralOpenCloseButtonIcon.None
        }
        centralArrowType = arrowType
        val hasArrow = arrowType != SelectCentralOpenCloseButtonIcon.None
        // With no arrow, `isCentralArrowTypeOpen` keeps its last value; only the visibility flag
        // is cleared.
        if (hasArrow)
            isCentralArrowTypeOpen.set(arrowType == SelectCentralOpenCloseButtonIcon.Open)
        isCentralArrowVisibleProperty = hasArrow

        val centralName : String
        // On the selector screen the label reads "choose central". Elsewhere it is the central's
        // name, or empty when none is selected.
        centralName = if (screenKey == MainHeaderScreen.CentralSelector) resToString(R.string.Header_chooseCentral) else selectedCentral?.name ?:""

        centralLabel.set(centralName)
        // On OrderStart, label visibility is recomputed only on the call that switched screens;
        // otherwise the logo load callbacks below control it.
        if (currentScreenKey != MainCard.OrderStart || isScreenChanged)
            isCentralLabelVisible.set(arrowType == SelectCentralOpenCloseButtonIcon.Close || selectedCentral == null)
        centralUrl.set(selectedCentral?.let { centralLogoManager.getUrl(it.serverInfo, it.id) })
        // `set` notifies only when the value differs, so this forces bound views to refresh even
        // for an unchanged URL.
        centralUrl.notifyChange()

        // Screen-specific hint first, then the current central
        var voiceOver = when {
            screenKey == MainHeaderScreen.CentralSelector -> resToString(R.string.VoiceOver_ExploreViewController_close)
            screenKey == MainCard.OrderStart -> resToString(R.string.VoiceOver_ExploreViewController)
            else -> ""
        }
        // On OrderStart with a selected central, this gives the screen hint plus the current
        // central sentence and ".\n". On other screens with no central it is just ".\n".
        voiceOver += (selectedCentral?.let { resToString(R.string.VoiceOver_ExploreViewController_currentCentral, it.name) } ?: "") + ".\n"
        centralVoiceOver.set(voiceOver)
    }

    fun updateProgressBar(progressBarLevel: ProgressBarLevel) {
        orderProgressBarViewModel.update(progressBarLevel)
    }

    fun updateBookingCounter(nonActiveBookings: Int) {
        currentBookingCounter = nonActiveBookings
        menuBookingCounterValue.set(nonActiveBookings)
        // Same rule as in `onCardChanged`, so the badge shows only under Menu navigation with a
        // positive count.
        showMenuBookingCounter.set(currentNavigationType == MainHeaderNavigationType.Menu && nonActiveBookings > 0)
    }

    fun onLogoLoadFailed() {
        // Falls back to the text label when the central logo cannot be shown.
        isCentralLabelVisible.set(true)
    }


    fun onLogoLoadSuccess() {
        // Hides the text label once the logo is displayed.
        isCentralLabelVisible.set(false)
    }

    // --- Enums
    enum class SelectCentralOpenCloseButtonIcon {
        None,
        Open,
        Close
    }
}
