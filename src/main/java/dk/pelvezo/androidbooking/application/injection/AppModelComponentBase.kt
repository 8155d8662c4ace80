/*
 * Exposes four named kotlinx.serialization Json instances that callers choose between for server
 * and storage encoding.
 */
package dk.pelvezo.androidbooking.application.injection

import kotlinx.serialization.json.Json

interface AppModelComponentBase {
  val ksonServer: Json

  val ksonStorage: Json

  val ksonStorageNoUnknownKeys: Json

  val ksonStoragePretty: Json
}
