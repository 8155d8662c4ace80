/*
 * Keeps log fields in one map that every thread using this instance shares, with writes locked by
 * the parent class.
 */
package dk.pelvezo.androidbooking.appLogService.appLog.modelMap

class AppLogMapDataGlobal : AppLogMapDataParent() {

    val data = AppLogMapData()

    override val map: MutableMap<String, String>
        get() = data.map
}
