// Stand-in for Play Integrity's IntegrityTokenRequest: the nonce (and optional cloud project number)
// a token is asked for.
package com.google.android.play.core.integrity

class IntegrityTokenRequest private constructor(internal val nonce: String?, internal val cloudProjectNumber: Long?) {

    class Builder internal constructor() {
        private var nonce: String? = null
        private var cloudProjectNumber: Long? = null

        fun setNonce(nonce: String): Builder = apply { this.nonce = nonce }

        fun setCloudProjectNumber(cloudProjectNumber: Long): Builder = apply { this.cloudProjectNumber = cloudProjectNumber }

        fun build(): IntegrityTokenRequest = IntegrityTokenRequest(nonce, cloudProjectNumber)
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
