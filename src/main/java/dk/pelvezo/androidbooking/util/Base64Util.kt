package dk.pelvezo.androidbooking.util

import java.io.File
import java.util.Base64

object Base64Util {

    fun encode(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)

    /**
     * Base64 of the UTF-8 bytes of text.
     */
    fun encode(text: String): String = encode(text.toByteArray(Charsets.UTF_8))

    /**
     * The file's bytes as Base64, or "error: <message>" when it cannot be read.
     */
    fun safeReadFileBase64(file: File): String =
        try {
            encode(file.readBytes())
        } catch (e: Exception) {
            "error: ${e.message}"
        }
}
