/*
 * Picks and remembers the preferred routing central by keeping a CentralPrioritization graph in
 * step with app settings, with centrals identified throughout by cacheKey. The graph is loaded
 * from stored settings on first use and replaced whenever profile priority updates arrive, and
 * each replacement is rebroadcast to serverUpdates subscribers. addPicked records a win over the
 * other offered centrals and persists it, while selectFavoriteCentral asks the graph first and
 * falls back to a single business-agreement central.
 */
package dk.pelvezo.androidbooking.managers.central

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.managers.appSettings.AppSettingsManagerForProfile
import dk.pelvezo.androidbooking.managers.appSettings.toMutableCentralPriorities
import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.centralData.CentralDataManager
import dk.pelvezo.androidbooking.managers.centralData.model.cacheKey
import dk.pelvezo.androidbooking.managers.profile.ProfileManagerExtended
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization
import dk.pelvezo.androidbooking.managers.publisher.DefaultFlowPublisher
import dk.pelvezo.androidbooking.managers.publisher.PublisherType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DefaultCentralFavoriteManager(
    private val app: AppLogComponent,
    private val appSettingsManager: AppSettingsManagerForProfile,
    private val centralDataManager: CentralDataManager,
    private val profileManager: ProfileManagerExtended,
    initialPrioritization: CentralPrioritization = DefaultCentralPrioritization(app),
    private val appLog: AppLog = app.appLog,
) : CentralFavoriteManager {

    override val serverUpdates: DefaultFlowPublisher<CentralFavoriteManager> = DefaultFlowPublisher(PublisherType.NoMemory)

    /**
     * Lazy, so stored priorities are read only on first use; the same instance later has its whole
     * map replaced by profile updates.
     */
    private val order: CentralPrioritization by lazy {
        initialPrioritization.apply {
            this.updatePriorities(appSettingsManager.centralPriorities.toMutableCentralPriorities().toMutableMap())
        }
    }

    init {
        // Centrals covered by a newly added business agreement then stop being ranked below
        // anything.
        profileManager.onBusinessAccountAdded = ::onBusinessAccountAdded
        // Each emitted map replaces the entire graph, dropping any local picks not contained in
        // it, before listeners are notified.
        CoroutineScope(Dispatchers.Main).launch {
            appSettingsManager.centralPrioritiesProfileUpdates.collect { priorities ->
                order.updatePriorities(priorities)
                serverUpdates.broadcast(this@DefaultCentralFavoriteManager)
            }
        }
    }

    override fun addPicked(central: RoutingCentralInfo, allAvailableCentrals: List<RoutingCentralInfo>) {
        val chosenCentralKey = central.cacheKey()
        // The chosen key is filtered out because prioritize checks that it is not among the others
        // and would throw if it appeared there.
        val nonchosenCentralKeys = allAvailableCentrals.map { it.cacheKey() }.filter { it != chosenCentralKey }
        order.prioritize(chosenCentralKey, nonchosenCentralKeys)
        // Persists the whole updated map together with the chosen key.
        appSettingsManager.updateCentralPriorities(order.priorities, chosenCentralKey)
        appSettingsManager.lastUsedCentralKey = chosenCentralKey
    }

    override fun getInitialCentral(): RoutingCentralInfo? {
        // Null when no key was stored yet; otherwise whatever getByKey returns for that key.
        return appSettingsManager.lastUsedCentralKey?.let { centralDataManager.getByKey(it) }
    }

    override fun updateLastCentral(central: RoutingCentralInfo) {
        // Only remembers the key; unlike addPicked, priorities are left unchanged.
        appSettingsManager.lastUsedCentralKey = central.cacheKey()
    }

    override fun selectFavoriteCentral(centrals: List<RoutingCentralInfo>): RoutingCentralInfo? {
        // Example: with A over B and options A, B, C, only B is removed, leaving A and C, so the
        // result is null and the business fallback runs.
        val selectedKey = order.selectPrioritized(centrals.map { it.cacheKey() })
            ?: prioritizeBusinessIfUnique(centrals)
        // first cannot fail, since both sources return a key taken from these centrals.
        return selectedKey?.let { key ->
            centrals.first { it.cacheKey() == key }
        }
    }

    private fun prioritizeBusinessIfUnique(centrals: List<RoutingCentralInfo>): String? {
        //find business centrals
        val groups = profileManager.taxifixBusinessOrganizations.map { it.groups }.flatten()
        val agreements = groups.map { it.agreements }.flatten()
        // Keys of every central under any agreement in any group of the profile's business
        // organizations.
        val centralKeys = agreements.map { it.central.cacheKey() }.toSet()
        //prioritize if central set contains only business central
        return centrals.map { it.cacheKey() }.filter { it in centralKeys }.let { centralSet ->
            if (centralSet.size == 1) {
                // Example: if only B among candidates A, B, C has an agreement, B is returned; two
                // matches or none give null.
                centralSet.first().also {
                    appLog.debug(LogTag.Routing, "Prioritized Business Central: $it")
                }
            } else {
                null
            }
        }
    }

    /**
     * Changes only the in-memory graph; nothing is written back to settings here.
     */
    private fun onBusinessAccountAdded(organization: TaxifixBusinessOrganization) {
        val groups = organization.groups
        val agreements = groups.flatMap{ it.agreements }
        agreements.forEach {
            // Removing the key from every lesser set means no stored pick outranks it any longer.
            order.removeFromLesserPriorities(it.central.cacheKey())
        }
    }
}
