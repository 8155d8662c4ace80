/*
 * Activity root component extended with the view-model activity-service base.
 */
package dk.pelvezo.androidbooking.application.injection

import dk.pelvezo.androidbooking.gui.viewmodel.ActivityServiceComponentBase

interface ActivityServiceComponent :
  ActRootComponent,
  ActivityServiceComponentBase
