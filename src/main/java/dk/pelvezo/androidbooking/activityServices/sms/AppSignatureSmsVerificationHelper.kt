package dk.pelvezo.androidbooking.activityServices.sms

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Base64
import android.util.Log

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.exceptions.AppLogReportException

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays

/*
    Helper to retrieve the app signature for SMS Retriever API Verification API.
*/

/**
 * This is a helper class to generate your message hash to be included in your SMS message.
 *
 * Without the correct hash, your app won't recieve the message callback.
 */
class AppSignatureSmsVerificationHelper(
    app: AppLogComponent,
    context: Context = app.appContext,
    private val appLog: AppLog = app.appLog
) {

    private val appSignatures = ArrayList<String>()

    companion object {
        val TAG = "AppSignatureSmsVerificationHelper"
        const val NUM_HASHED_BYTES = 9
        const val NUM_BASE64_CHAR = 11
        private const val HASH_TYPE = "SHA-256"
    }


    init {

        try {
            // Get all package signatures for the current package
            val packageName = context.packageName
            val packageManager = context.packageManager
            val signatures: Array<Signature>?
            signatures = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                val info = packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
                if (info.signingInfo != null)
                    info.signingInfo.apkContentsSigners
                else
                    null
            } else
                packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNATURES
                ).signatures
            // For each signature create a compatible hash
            if (signatures != null)
                for (signingInfo in signatures) {
                    val hash = hash(packageName, signingInfo.toCharsString())
                    if (hash != null)
                        // Hashes are kept in signature order, and only non-null ones. The first
                        // entry is the one handed out for SMS.
                        appSignatures.add(String.format("%s", hash))
                    Log.v(TAG, "Hash $hash")
                }
        } catch (e: PackageManager.NameNotFoundException) {
            // If the package is not found, no signatures are collected, and the getter returns
            // null.
            appLog.warn(LogTag.AppError, AppLogReportException("PackageManager error", e))
        }
    }
    // returning the first signature which we use for for passing back for the SMS Retriever API
    val appSignatureForSms: String? get() =
        appSignatures.firstOrNull()



    /**
     * Function to compute the SHA-256 hash of your package name and certificate and return the
     * first 11 chars.
     *
     * @param packageName The package name to use for the hash. This should match the application ID
     * for your app within the project.
     * @param signature The signature key for your app as a string, as returned from the package manager.
     */
    private fun hash(packageName: String, signature: String): String? {
        // The single space between package name and signature is part of the hashed input. Any
        // other separator gives a different hash.
        val appInfo = "$packageName $signature"
        try {
            val messageDigest = MessageDigest.getInstance(HASH_TYPE)
            messageDigest.update(appInfo.toByteArray(StandardCharsets.UTF_8))
            var hashSignature: ByteArray? = messageDigest.digest()
            // limit the bytes pulled for encoding
            hashSignature = Arrays.copyOfRange(hashSignature, 0, NUM_HASHED_BYTES)
            // encode into base64
            var base64Hash = Base64.encodeToString(
                hashSignature,
                Base64.NO_PADDING or Base64.NO_WRAP
            )
            // Nine bytes are 72 bits, which Base64 writes as 12 characters without padding.
            // Cutting to 11 gives the length the SMS hash needs.
            base64Hash = base64Hash.substring(0, NUM_BASE64_CHAR)
            return base64Hash
        } catch (e: NoSuchAlgorithmException) {
            appLog.warn(LogTag.AppError, AppLogReportException("hash:NoSuchAlgorithm", e))
            // A null hash is skipped in init, so a missing SHA-256 leaves no signature.
            return null
        }
    }
}
