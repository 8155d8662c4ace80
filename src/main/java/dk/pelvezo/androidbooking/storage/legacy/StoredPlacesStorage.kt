/*
 * Migrates recently used addresses from two legacy on-disk formats into a list of
 * TripBookingAddress. readLastSavedData reads the older file if it exists, then deletes it.
 * Otherwise it reads the V2 file, which it leaves in place. Both formats are a Java-serialized
 * ArrayList of strings, and each string holds one address as positional fields. Each string
 * becomes a LegacyBookingAddress that saveOldBookingAddress filters and converts. delete() removes
 * both files.
 */
package dk.pelvezo.androidbooking.storage.legacy

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.mapper.toNewTripModel
import dk.pelvezo.androidbooking.model.legacy.booking.LegacyBookingAddress
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.storage.FileContext
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.ObjectInputStream

/**
 * fileContext defaults to the one held by app, so callers can pass a different file root.
 */
class StoredPlacesStorage (
    private val app: AppLogComponent,
    private val fileContext: FileContext = app.fileContext
) {

    companion object {
        const val FILE_NAME       = "PlacesAndFavouritesV2.bin"
        const val OLDER_FILE_NAME = "PlacesAndFavourites.bin"

        private const val DELIM     = "|~^"
    }

    /**
     * Only the recent list is filled; favourites are dropped during migration.
     */
    class MutableSavedAddressData (
        val recent: MutableList<TripBookingAddress> = mutableListOf(),
    )

    private val oldFile
        get() = fileContext.filesPath(OLDER_FILE_NAME)

    private val lessOldFile
        get() = fileContext.filesPath(FILE_NAME)

    fun delete() {
        oldFile   .delete()
        lessOldFile.delete()
    }


    @Suppress("ControlFlowWithEmptyBody")
    fun readLastSavedData (): MutableSavedAddressData {
        val savedAddressData = MutableSavedAddressData ()

        if ( oldFile.exists() ) {
            readLastSavedDataOLD(oldFile, savedAddressData)
            oldFile.delete()
            return savedAddressData
        }

        val list = mutableListOf<String>()

        try {
            readFileWithBinaryArrayList(lessOldFile, list)
        } catch (e: ClassNotFoundException) {
        } catch (e: IOException) {
        } finally {
            // Whatever was read is parsed, even if reading failed part way
            list.forEach { s ->
                val nextIx    = { index: Int -> s.indexOf(DELIM, index) }
                val substring = { start: Int, next: Int -> s.substring(start, next) }

                var isFavourite = false
                val builder = LegacyBookingAddress.builder()
                var fieldStart =  0
                var field =  0

                // Fields are separated by DELIM; field 0 is the entry type ('F' = favourite)
                while (fieldStart != -1) {
                    // Only text that ends in a delimiter is read, so any text after the last DELIM
                    // is ignored.
                    val next = nextIx(fieldStart)
                    if (next != -1) {
                        val str = substring(fieldStart, next)
                        // Fields 9 and 10 match no branch and are skipped, while field 11 is the
                        // country name.
                        if (field != 11) {
                            when (field) {
                                0 -> isFavourite = str[0] == 'F'
                                // Company, lng and lat are set only when the field has at least
                                // two characters, so one-character values are ignored. Unparsable
                                // numbers become null through toFloatOrNull.
                                1 -> if (next - fieldStart > 1) builder.company = str
                                2 -> builder.street = str
                                3 -> builder.streetNo = str
                                4 -> builder.postalCode = str
                                5 -> builder.city = str
                                6 -> builder.countryCode = str
                                7 -> if (next - fieldStart > 1) builder.lng = str.toFloatOrNull()
                                8 -> if (next - fieldStart > 1) builder.lat = str.toFloatOrNull()
                            }
                        } else {
                            if (next - fieldStart > 1) builder.countryName = str
                        }
                        // The field index advances once for every delimiter, so a field's position
                        // alone decides its meaning. For example, "R|~^|~^Main St|~^" gives type
                        // R, an empty company that is not set, and street "Main St".
                        field++
                        fieldStart = next + 3
                    } else {
                        fieldStart = -1
                    }
                }

                // An address object is built for every entry, even one with no delimiter at all,
                // and saveOldBookingAddress decides whether it is kept.
                saveOldBookingAddress(savedAddressData, isFavourite, builder.createBookingAddress())
            }
        }
        return savedAddressData
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readFileWithBinaryArrayList (file: File, result: MutableList<String>) {
        // Exactly one object is read from the stream. It must be an ArrayList whose elements are
        // all Strings.
        val fis = FileInputStream(file)
        try {
            val ois = ObjectInputStream(fis)
            try {
                val readUnshared = ois.readObject()
                val list = readUnshared as ArrayList<*>
                // map builds the whole converted list before addAll, so result receives either
                // every element or none.
                result.addAll(list.map { it as String })
            } finally {
                // The object stream is closed before the file stream, and each close runs even if
                // the step before it throws.
                ois .close()
            }
        } finally {
            fis .close()
        }
    }

    private fun saveOldBookingAddress (
        savedAddressData: MutableSavedAddressData,
        isFavourite: Boolean,
        bookingAddress: LegacyBookingAddress
    ) {
        // Only recent addresses with coordinates are migrated
        if (bookingAddress.hasLatLng && !isFavourite) {
            try {
                // A conversion failure is printed and only that entry is skipped, so the other
                // entries still migrate.
                val tripBookingAddress: TripBookingAddress = bookingAddress.toNewTripModel()

                savedAddressData.recent .add(tripBookingAddress)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @Suppress("ControlFlowWithEmptyBody")
    private fun readLastSavedDataOLD(
        file: File,
        savedAddressData: MutableSavedAddressData
    ): MutableSavedAddressData {
        val list = mutableListOf<String>()

        try {

            readFileWithBinaryArrayList(file, list)
        }
        catch ( e: IOException          ) {}
        catch ( e: ClassNotFoundException) {}
        finally {

            // Older format with a one-character single-quote delimiter, so the next field starts
            // at next + 1. Here the street is field 1, because this format has no company field.
            list .forEach { s ->
                val nextIx    = { index:Int -> s.indexOf('\'', index) }
                val substring = { start:Int, next:Int -> s.substring(start, next) }

                var isFavourite = false
                val builder = LegacyBookingAddress.builder()
                var fieldStart = 0
                var field = 0

                // Fields are separated by a single quote; field 0 is the entry type ('F' = favourite)
                while ( fieldStart != -1 ) {
                    val next = nextIx(fieldStart)
                    if (next != -1) {
                        when (field) {
                            0 -> { isFavourite = substring(fieldStart,next)[0] == 'F' }

                            1 -> { builder.street = substring(fieldStart,next) }
                            2 -> { builder.streetNo = substring(fieldStart,next) }
                            3 -> { builder.postalCode = substring(fieldStart,next) }
                            4 -> { builder.city = substring(fieldStart,next) }
                            5 -> { builder.countryCode = substring(fieldStart,next) }

                            6 -> { if(next-fieldStart>1) builder.lng = substring(fieldStart,next).toFloatOrNull() }
                            7 -> { if(next-fieldStart>1) builder.lat = substring(fieldStart,next).toFloatOrNull() }
                            // Field 8 has no branch and is skipped. The country name is field 9
                            // here, not field 11 as in the V2 format.
                            9 -> { if(next-fieldStart>1) builder.countryName = substring(fieldStart,next) }
                        }

                        field++
                        fieldStart = next + 1
                    } else {
                        fieldStart = -1
                    }
                }

                saveOldBookingAddress(savedAddressData, isFavourite, builder.createBookingAddress())
            }
        }
        // The same object that was passed in is filled and returned, and the caller uses the
        // filled argument.
        return savedAddressData
    }

}
