// Stand-in for Play Integrity's IntegrityTokenResponse: the token handed back for a request.
package com.google.android.play.core.integrity

class IntegrityTokenResponse internal constructor(private val token: String) {
    fun token(): String = token
}
