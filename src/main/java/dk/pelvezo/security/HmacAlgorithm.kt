package dk.pelvezo.security

import android.util.Base64
import java.nio.charset.Charset
import java.security.SignatureException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.Throws

/**
 * Utility class to compute hash signatures using different algorithms
 *
 * @param algorithm The Mac algorithm name to use
 */
class HmacAlgorithm(private val algorithm: String) {

    companion object {
        /**
         * Create an md5 algorithm
         * @return The [HmacAlgorithm]
         */
        fun createMd5HmacAlgorithm(): HmacAlgorithm = HmacAlgorithm("HmacMD5")

        /**
         * Create a sha algorithm. Size:
         *  - 1 = SHA-1,
         *  - 256 = SHA-256,
         *  - 384 = SHA-384
         *  - 512 = SHA-512
         *
         * @param shaSize The size used by the SHA algorithm
         * @return The [HmacAlgorithm]
         */
        @JvmOverloads
        fun createShaHmacAlgorithm(shaSize: Int = 1): HmacAlgorithm {
            // Any other size throws IllegalArgumentException before a Mac lookup is attempted. The
            // default of 1 yields "HmacSHA1".
            kotlin.require(shaSize in listOf(1, 256, 384, 512),
                { "Size $shaSize not supported (only 1, 256, 384 and 512 are supported)" }
            )
            // For example, 256 becomes "HmacSHA256", which is the JCA Mac name.
            return HmacAlgorithm("HmacSHA" + shaSize)
        }
    }

    /**
     * Sign the given [message] with the
     * given [secretKey] and [algorithm] ("HmacMD5" or "HmacSHA")
     *
     * @param secretKey The secret to use
     * @param message      The message to hash
     * @return The hash
     * @throws RuntimeException If unable to compute the hash
     */
    @Throws(SignatureException::class)
    fun signMessage(secretKey: String, message: String): String {
        val signingKey: SecretKeySpec
        try {
            val mac = Mac.getInstance(algorithm)
            // The key bytes are the UTF-8 encoding of the secret string, so the same string always
            // gives the same key.
            signingKey = SecretKeySpec(secretKey.toByteArray(Charset.forName("UTF-8")), mac.algorithm)
            mac.init(signingKey)
            // The output is URL-safe Base64 with no padding and no line breaks. For example, a
            // 32-byte HmacSHA256 result becomes 43 characters.
            return Base64.encodeToString(mac.doFinal(message.toByteArray(Charset.forName("UTF-8"))), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        } catch (e: Exception) {
            // Any exception from lookup, key setup or hashing ends up here as this
            // RuntimeException, whatever its cause.
            throw RuntimeException("Unable to compute hash with $algorithm", e)
        }

    }

}
