/*
 * Holds named log context fields as string pairs; subclasses only decide which map backs them,
 * while the writing logic here stays shared.
 */
package dk.pelvezo.androidbooking.appLogService.appLog.modelMap

import dk.pelvezo.androidbooking.appLogService.appLog.LogField

abstract class AppLogMapDataParent {


    abstract val map: MutableMap<String, String>


    /**
     * Numbers become strings, and a null stays null so the field is removed.
     */
    fun putField(key: LogField, value: Int?) = putField(key.key, value?.toString())
    fun putField(key: LogField, value: Long?) = putField(key.key, value?.toString())
    fun putField(key: LogField, value: String?) = putField(key.key, value)


    fun remove(key: LogField) = remove(key.key)


    @Synchronized
    fun putField(key: String, value: String?) {
        // A null value deletes the key instead of storing anything, so a field is either present
        // with text or absent.
        value?.also { map.put(key, value) } ?: map.remove(key)
    }


    @Synchronized
    fun remove(key: String) { map.remove(key) }


    /**
     * Wrapper that a subclass keeps one of per owner, globally or per thread.
     */
    class AppLogMapData {
        val map: MutableMap<String, String> = mutableMapOf()
    }

}
