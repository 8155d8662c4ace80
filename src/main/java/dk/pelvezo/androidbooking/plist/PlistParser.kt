package dk.pelvezo.androidbooking.plist

import android.util.Xml
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.appContext
import dk.pelvezo.androidbooking.configuration.ServerSetup
import dk.pelvezo.androidbooking.configuration.model.ServerItem
import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.androidbooking.model.geodesicDistanceTo
import org.xmlpull.v1.XmlPullParser

/**
 * Reads the country list from the plist in assets, on first use, and sorts the routing servers of
 * this build by distance.
 */
class PlistParser(private val appVersionInfo: AppVersionInfo) {

    companion object {
        private const val COUNTRY_LIST_FILE = "countries.plist"
    }

    /**
     * In file order. Each plist dict gives one item from its "country" and "countryCode" keys.
     */
    val countryList: List<CountryItem> by lazy {
        readDictList(COUNTRY_LIST_FILE).map { CountryItem(country = it.getValue("country"), countryCode = it.getValue("countryCode")) }
    }

    /**
     * The routing servers of this build's flavor, nearest to location first; without a location, in
     * their listed order.
     */
    fun getServersSortedByDistance(location: GpsLocation?): List<ServerItem> =
        ServerSetup.getServersByCurrentFlavor(appVersionInfo).let { servers ->
            if (location == null) servers else servers.sortedBy { it.location.geodesicDistanceTo(location) } }

    /**
     * Reads a plist whose root is an array of dicts with string values.
     */
    private fun readDictList(assetName: String): List<Map<String, String>> {
        val result = mutableListOf<Map<String, String>>()
        appContext().assets.open(assetName).use { input ->
            val parser = Xml.newPullParser()
            parser.setInput(input, "UTF-8")
            var dict: MutableMap<String, String>? = null
            var key: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG) {
                    when (parser.name) {
                        "dict" -> dict = mutableMapOf()
                        "key" -> key = parser.nextText()
                        "string" -> {
                            val value = parser.nextText()
                            if (dict != null && key != null) dict[key] = value
                        }
                    }
                } else if (parser.eventType == XmlPullParser.END_TAG && parser.name == "dict") {
                    dict?.let { result.add(it) }
                    dict = null
                }
            }
        }
        return result
    }
}
