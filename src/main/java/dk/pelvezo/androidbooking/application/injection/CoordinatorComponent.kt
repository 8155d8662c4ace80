package dk.pelvezo.androidbooking.application.injection

import dk.pelvezo.androidbooking.coordinators.CoordinatorComponentBase

/**
 * View-model component extended with the coordinator factories.
 */
interface CoordinatorComponent : ViewModelComponent, CoordinatorComponentBase
