/*
 * Combines coordinator access with the activity view base into one activity-level component.
 */
package dk.pelvezo.androidbooking.application.injection

import dk.pelvezo.androidbooking.coordinators.ActViewComponentBase

interface ActComponent : CoordinatorComponent, ActViewComponentBase
