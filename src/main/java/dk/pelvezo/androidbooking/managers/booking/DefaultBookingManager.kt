/*
 * Routes a pickup point to the centrals that serve it, starting either from map or GPS locations
 * or from a chosen address, and exposes the result as a BookingManagingState through both a
 * property and a MutableStateFlow. Map moves must pass a distance threshold and wait a short delay
 * before routing, while address picks route at once. Every routing job is launched through
 * routingCancelLastGuard and ends in executeRouting, which maps the AppResult to a new state.
 * Collectors started in init re-route once connectivity returns after an error, and reselect the
 * favorite central when server updates arrive. startBuilding hands a ready RouteSuccess state to a
 * new BookingBuilder.
 */
package dk.pelvezo.androidbooking.managers.booking

import android.util.Log

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagBookingBuilder
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.ManagerComponent
import dk.pelvezo.androidbooking.application.injection.ServiceComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildFlowType
import dk.pelvezo.androidbooking.managers.booking.BookingManagingState.RouteSuccess
import dk.pelvezo.androidbooking.managers.booking.model.RouteInfo
import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.bookingbuilder.BookingBuilder
import dk.pelvezo.androidbooking.managers.central.CentralFavoriteManager
import dk.pelvezo.androidbooking.managers.internet.InternetAvailableService
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.publisher.DefaultFlowPublisher
import dk.pelvezo.androidbooking.managers.publisher.PublisherType
import dk.pelvezo.androidbooking.managers.user.UserManager
import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.androidbooking.model.geodesicDistanceTo
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.service.autocomplete.AutoCompleteService
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.coroutines.guard.CoroutineGuard
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.coroutineGuard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The three defaulted parameters are taken from app unless passed in; internetAvailableService is
 * not stored and is only read by the init block.
 */
class DefaultBookingManager(
  val app: ServiceComponent,
  private val routingCentralManager: RoutingCentralAndLogoManager,
  private val userManager: UserManager,
  private val centralFavoriteManager: CentralFavoriteManager,
  internetAvailableService: InternetAvailableService = app.internetAvailableService,
  private val appVersionInfo: AppVersionInfo = app.appVersionInfo,
  private val appLog: AppLog = app.appLog
) : BookingManager {

  // TODO: Make sure address/location changes here is also re-propagated in case of no network at the time of change!
  // TODO: Need locking?
  private var lastRoutedLocation: GpsLocation? = null
  /**
   * Receives the cause of each routing error that is handled while its coroutine is still active;
   * cancelled jobs publish nothing here.
   */
  override val routingErrorSignalForDebug = DefaultFlowPublisher<Throwable>(PublisherType.NoMemory)

  /**
   * The manager starts not ready, seeded with the favorite manager's initial central, so
   * selectedCentral can be non-null before any routing has run.
   */
  private var currentState: BookingManagingState =
    BookingManagingState.createNotReadyOtherReason(lastCentral = centralFavoriteManager.getInitialCentral())
  override val state get() = currentState
  override val stateUpdates = MutableStateFlow(state)

  /**
   * Holds the centrals of the most recent RouteSuccess state that setState replaced.
   */
  private var lastCentrals: List<RoutingCentralInfo> = emptyList()
  /**
   * Set just before a routing job is launched, so it names the source of the newest request rather
   * than the finished one.
   */
  override var routeSource: RouteSource = RouteSource.Location

  /**
   * setState is the only writer of currentState in this class; it saves the outgoing RouteSuccess
   * centrals before overwriting, then pushes the new state to stateUpdates, which emits only when
   * the value differs from the current one.
   */
  fun setState(value: BookingManagingState) {
    if (state is RouteSuccess) lastCentrals = state.centrals
    currentState = value
    stateUpdates.value = state
  }

  companion object {
    const val DO_LOG = true
  }

  /**
   * These three read straight from the current state, so they change whenever setState runs.
   */
  override val address: TripBookingAddress? get() = state.addressOption
  override val centrals: List<RoutingCentralInfo> get() = state.centrals
  override val selectedCentral: RoutingCentralInfo? get() = state.currentCentral

  /**
   * Each call returns a new service built from app and userManager; nothing is cached here.
   */
  override fun addressAutoCompleteManager(): AutoCompleteService {
    return app.newAutoCompleteService(app, userManager)
  }

  // *** ROUTING START ***

  private val routingCancelLastGuard = coroutineGuard(GuardType.CancelLast)

  /**
   * The && clauses bind tighter than ||. Example: the last routed location is 25 away, so the map
   * routes even during an update; at 15 away it routes only if the state is neither updating nor
   * RouteSuccess. Once address routing has cleared lastRoutedLocation, the distance to the address
   * location is used instead.
   */
  override fun onMapLocationUpdate(mapLocation: GpsLocation, isTrackingGps: Boolean, isMapAnimating: Boolean) {
    if(DO_LOG) Log.d(TAG, "BookingManager.onMapLocationUpdate: $mapLocation")

    val oldState = state
    val lastState = oldState
    val lastAddress = lastState.addressOption
    val lastAddressLocation = lastAddress?.location

    // distance from map to last address set
    val distanceFromLast = lastAddressLocation?.geodesicDistanceTo(mapLocation)

    // distance from map to last routed location
    val distanceLastRouted = lastRoutedLocation?.geodesicDistanceTo(mapLocation)

    // Route when idle without a result, or when the map moved at least 20 from the last routed (or else last address) location
    val updateLocation = !lastState.isUpdating && lastState !is RouteSuccess ||
      distanceLastRouted != null && distanceLastRouted >= 20 ||
      distanceLastRouted == null && distanceFromLast != null && distanceFromLast >= 20

    if (DO_LOG) Log.i(TAG, "BookingManager.onMapLocationUpdate: $mapLocation - old state $lastState, distanceLastRouted: $distanceLastRouted, distanceLastAddress: $distanceFromLast, old mapLocation ${lastRoutedLocation}, last Address location ${lastAddressLocation}, will update: $updateLocation")

    if (updateLocation) {
      // When the map is animating while GPS tracking is on, the animation delay of 1100 wins
      // because it is checked first.
      val delay = routingDelayOnMapLocationChange(isMapAnimating, isTrackingGps)
      appLog.debug(LogTag.Routing, "onMapLocationUpdate: Routing to $mapLocation with delay $delay")
      findRoutingByLocationDelayed(mapLocation, delay)
    }
  }

  /**
   * lastRoutedLocation and the updating state are set before the delay starts, so map updates
   * during the wait are measured from this point and the idle-without-result clause no longer
   * triggers.
   */
  private fun findRoutingByLocationDelayed(mapLocation: GpsLocation, delayMillis: Long) {
    lastRoutedLocation = mapLocation
    setState(BookingManagingState.createUpdating(this.state, mapLocation = mapLocation))
    routeSource = RouteSource.Location
    routingCancelLastGuard.launch {
      // will stay in last state, delaying only
      delay(delayMillis)
      executeRouting { routingCentralManager.findRouting(mapLocation) }
    }
  }

  /**
   * Clearing lastRoutedLocation makes later map moves compare against the selected address
   * location rather than an older map point.
   */
  private fun findRoutingByAddress(address: TripBookingAddress) {
    appLog.debug(LogTag.Routing, "findRoutingByAddress: Routing to $address")

    // Act on address selection
    lastRoutedLocation = null
    setState(BookingManagingState.createUpdating(this.state, address))
    routeSource = RouteSource.Address
    routingCancelLastGuard.launch {
      // No delay when routing by address
      executeRouting { routingCentralManager.findRouting(address) }
    }
  }

  /**
   * Unlike the delayed variant, this leaves lastRoutedLocation, routeSource and the state
   * untouched; it only re-runs routing, as the connectivity collector needs.
   */
  private fun findRoutingByLocation(mapLocation: GpsLocation) {
    routingCancelLastGuard.launch {
      executeRouting { routingCentralManager.findRouting(mapLocation) }
    }
  }

  /**
   * Update State and handle processing and errors
   */
  private suspend fun executeRouting(routeAction: suspend () -> AppResult<RouteInfo>): AppResult<RouteInfo> {
    // coroutineScope gives access to isActive, which the error branch checks.
    return coroutineScope {
      val result = routeAction.invoke()

      when (result) {
        is AppResult.Success -> {
          val routeInfo = result.value
          // The success branch must run on the UI thread, since it writes state that observers
          // read there.
          AssertThread.ui()

          val centrals = routeInfo.centrals
          val address = routeInfo.selectedAddress

          if(DO_LOG) Log.i(TAG, "BookingManager.onRouteSuccess: centrals found ${centrals.joinToString(",") {it.name} }")
          if(DO_LOG) Log.i(TAG, "BookingManager.onRouteSuccess: address + $address")

          // There are three outcomes: no address gives NoAddressAtLocation; an address with
          // centrals gives RouteSuccess with the favorite central; an address without centrals
          // gives NoCentralsAtAddress.
          val newState = if (address == null) {
            BookingManagingState.createNoAddressAtLocation(this@DefaultBookingManager.state)
          } else {
            if(centrals.isNotEmpty()) {
              val central = centralFavoriteManager.selectFavoriteCentral(centrals)
              Log.d(TAG, "Central PostRouting: ${central?.logIdLong()}")
              BookingManagingState.createRouteSuccess(routeInfo, address, central)
            } else {
              BookingManagingState.createNoCentralsAtAddress(address, this@DefaultBookingManager.state)
            }
          }

          setState(newState)
          appLog.debug(LogTag.Routing, "Route finished: $state")
        }

        is AppResult.Error -> {
          val errorType = result.errorType
          val error = result.cause

          // A job cancelled by a newer routing or by updateForcedSetFromPreviousRoutingResult is
          // no longer active. It therefore neither overwrites the state nor signals an error.
          if (isActive) {
            appLog.debug(LogTag.Routing, "Route failed: state=$state")

            val newState = BookingManagingState.createError(state)
            setState(newState)

            routingErrorSignalForDebug.broadcast(error)
          }
        }
      }
      // The result is returned unchanged in both branches; the state update is a side effect.
      result
    }
  }

  // *** /ROUTING END ***/

  override fun clearPickupAddress() {
    val updatedState = BookingManagingState.createNotReadyOtherReason(state)
    setState(updatedState)
  }

  override fun updatePickupAddress(address: TripBookingAddress) {
    AssertThread.ui()

    // Routing runs when there is no current address or when BookingHelper reports a change;
    // re-selecting the same address does nothing.
    val doUpdate = state.addressOption?.let { BookingHelper.isAddressChanged(address, it) } ?: true
    Log.i(TAG, "BookingManager.updatePickupAddress: doUpdate = $doUpdate - $address")
    if (doUpdate) {
      findRoutingByAddress(address)
    }
  }

  override fun updateSelectedCentral(central: RoutingCentralInfo?) {
    // Only a non-null pick is recorded with the favorite manager, together with the current
    // centrals.
    if (central != null) {
      centralFavoriteManager.addPicked(central, centrals)
    }

    val oldState = state
    setState(state.copy(central))

    if (oldState.currentCentral != central) {
      appLog.debug(
      LogTag.BookingBuilder,
      "BookingManager.updateSelectedCentral=${central?.logId()}, state=$state"
      )
    }
    stateUpdates.value = state
  }

  override fun updateForcedSetFromPreviousRoutingResult(central: RoutingCentralInfo, address: TripBookingAddress): RouteSuccess {
    // Pending routing is cancelled first so a late result cannot replace this forced state.
    routingCancelLastGuard.cancel()
    val location = address.location
    // Marking the address location as last routed means map updates within 20 of it do not trigger
    // new routing.
    lastRoutedLocation = location
    routeSource = RouteSource.Address
    val newState =  BookingManagingState.createRouteSuccess(RouteInfo(address, listOf(central)), address, central)
    setState(newState)
    return newState
  }

  override fun updateGpsLocation(pickupLocation: GpsLocation) {
    appLog.debug(LogTag.Routing, "updateGpsLocation: Routing to ${pickupLocation.toStringShortRounded()}")
    // GPS updates route with no delay but still go through the same location bookkeeping as map
    // moves.
    findRoutingByLocationDelayed(pickupLocation, 0)
  }

  override fun startBuilding(
    app: ManagerComponent,
    state: BookingManagingState,
    bookingType: BookingBuildFlowType,
    isDeepLinkTierBooking: Boolean
  ): BookingBuilder {
    appLog.debug(LogSubTagBookingBuilder.MainCoordinator, "BookingManager.startBuilding with ${state.toStringShort()}")

    // Building requires a ready RouteSuccess with a selected central; any other state throws
    // IllegalStateException carrying the state's text.
    if (state.isReady && state is RouteSuccess && state.currentCentral != null) {
      // state.currentCentral will be used for booking to build
      centralFavoriteManager.updateLastCentral(state.currentCentral)
      return app.newBookingBuilder(
        app,
        state,
        state.currentCentral,
        bookingType,
        isDeepLinkTierBooking
      )
    } else {
      error(state.toString())
    }
  }


  /**
   * Init and background Operations Start
   */

  init {
    // Each collect suspends indefinitely, so the two collectors run in separate child launches; in
    // one coroutine the second would never start.
    CoroutineScope(Dispatchers.Main).launch {
      launch {
        internetAvailableService.updates.collect { isAvailable ->
          if (isAvailable && state.isError) {
            state.mapLocation?.let { location ->
              // TODO: Make sure only necessary Re-Routing happens!
              findRoutingByLocation(location)
            }
          }
        }
      }

      launch {
        centralFavoriteManager.serverUpdates.collect {
          updateSelectedCentralOnLogin()
        }
      }
    }

  }

  /**
   * TODO: republish if already selected!
   */
  private suspend fun updateSelectedCentralOnLogin() {
    // With no centrals there is nothing to choose from; the state changes only when the favorite
    // choice differs from the current central.
    if (state.centrals.isNotEmpty()) {
      val newCentral = centralFavoriteManager.selectFavoriteCentral(state.centrals)
      if (newCentral != state.currentCentral) {
        Log.d(TAG, "Central Updated Post Login: ${newCentral?.logIdLong()}")
        setState(state.copy(newCentral))
      }
    }
  }

  /**
   * Delay before routing after a map location change, longest while the map is still animating.
   */
  private fun routingDelayOnMapLocationChange(isMapAnimating: Boolean, isTrackingGps: Boolean) = when {
    // Animation is checked before GPS tracking, so the longest wait applies whenever the map is
    // still moving.
    isMapAnimating -> 1100L
    isTrackingGps -> 600L
    else -> 400L
  }
}
