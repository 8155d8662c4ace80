package dk.pelvezo.androidbooking.application.injection

import dk.pelvezo.androidbooking.managers.ManagerComponentBase

/**
 * Service component extended with the managers.
 */
interface ManagerComponent : ServiceComponent, ManagerComponentBase
