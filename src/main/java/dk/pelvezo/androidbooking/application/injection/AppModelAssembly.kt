package dk.pelvezo.androidbooking.application.injection

import kotlinx.serialization.json.Json

/**
 * The Json configurations of the app. Server answers and stored files may hold keys this version
 * does not know, so ksonServer and ksonStorage skip them; ksonStorageNoUnknownKeys is the strict
 * one that storage tries first. Stored maps may have class keys (ActiveBookingStorageData's TripId), so
 * the storage configurations allow structured map keys.
 */
class AppModelAssembly : AppModelComponentBase {
    override val ksonServer: Json = Json { ignoreUnknownKeys = true }

    override val ksonStorage: Json = Json { ignoreUnknownKeys = true; allowStructuredMapKeys = true }

    override val ksonStorageNoUnknownKeys: Json = Json { allowStructuredMapKeys = true }

    override val ksonStoragePretty: Json = Json { prettyPrint = true; allowStructuredMapKeys = true }
}
