/*
 * Reads whole files or streams into strings, writes a string to a file, and closes streams while
 * ignoring close failures. The reader-based paths go through readAndClose and read, which rebuild
 * the text line by line and end every line with "\n". readFile with an explicit charset reads raw
 * bytes into a buffer sized by the file length and decodes them in one step.
 */
package dk.pelvezo.util

import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

object FileUtil {
    /**
     * Null is ignored, and only IOException from close is swallowed.
     */
    fun safeClose(closable: Closeable?) {
        if (closable != null) {
            try {
                closable.close()
            } catch (e: IOException) {
                // Ignore "Problem closing stream"
            }
        }
    }

    @Throws(IOException::class)
    fun readFile(file: File): String {
        // FileReader decodes with the platform default charset.
        return readAndClose(FileReader(file))
    }

    @Throws(IOException::class)
    fun writeFile(file: File, content: String) {
        // FileWriter without an append flag truncates any existing file; use closes it even if
        // append throws.
        FileWriter(file).use { it.append(content); it.flush() }
    }

    /**
     * Any IOException, including a missing file, yields null instead of propagating.
     */
    fun readFileNoException(file: File): String? {
        try {
            return readFile(file)
        } catch (e: IOException) {
            return null
        }
    }

    @Throws(IOException::class)
    fun readFileUtf8(file: File) = readFile(file, Charsets.UTF_8)

    @Throws(IOException::class)
    fun readFile(file: File, encoding: Charset): String {
        val fis = FileInputStream(file)
        // The buffer size comes from the file length at the time of the call.
        val data = ByteArray(file.length().toInt())
        try { fis.read(data) } finally { fis.close() }
        return String(data, encoding)
    }

    fun readStreamToString(inputStream: InputStream): String = readAndClose(InputStreamReader(inputStream))

    private fun readAndClose(inputStreamReader: InputStreamReader): String {
        try {
            return read(inputStreamReader)
        } finally {
            inputStreamReader.close()
        }
    }

    /**
     * Line endings are normalized: "a\r\nb" yields "a\nb\n", and empty input yields "".
     */
    private fun read(inputStreamReader: InputStreamReader): String =
        StringBuilder().also {
            val bufferedReader = BufferedReader(inputStreamReader)
            try {
                do {
                    val line = bufferedReader.readLine()
                    if (line != null) {
                        it.append(line).append("\n")
                    } else break
                } while (true)
            } finally {
                bufferedReader.close()
            }
        }.toString()
}
