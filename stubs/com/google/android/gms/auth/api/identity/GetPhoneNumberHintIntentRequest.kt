// Stand-in for Google Play services' GetPhoneNumberHintIntentRequest: a request for the phone number
// hint screen (it has no options).
package com.google.android.gms.auth.api.identity

class GetPhoneNumberHintIntentRequest private constructor() {

    class Builder internal constructor() {
        fun build(): GetPhoneNumberHintIntentRequest = GetPhoneNumberHintIntentRequest()
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
