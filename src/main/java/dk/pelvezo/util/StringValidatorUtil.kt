package dk.pelvezo.util

object StringValidatorUtil {
    /**
     * A whole e-mail address: local part, "@", and a domain with at least one dot (the same rule
     * as android.util.Patterns.EMAIL_ADDRESS).
     */
    val emailRegExp = Regex(
        "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
    )
}
