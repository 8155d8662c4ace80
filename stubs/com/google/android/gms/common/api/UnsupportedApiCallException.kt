// Stand-in for Google Play services' UnsupportedApiCallException: an API the installed Play services
// app does not offer.
package com.google.android.gms.common.api

class UnsupportedApiCallException(feature: String) : UnsupportedOperationException() {
    override val message: String = "Missing $feature"
}
