/*
 * Combines the app component with the migration and legacy manager bases.
 */
package dk.pelvezo.androidbooking.application.injection

import dk.pelvezo.androidbooking.managers.ManagerForMigrationComponentBase

interface AppLegacyComponent:
  AppComponent,
  ManagerForMigrationComponentBase,
  ManagerLegacyComponent
{
  companion object{
    /**
     * Separate lateinit from AppComponent.instance; assigning one leaves the other unset.
     */
    lateinit var instance: AppLegacyComponent
  }
}
