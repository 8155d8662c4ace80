/*
 * Keeps log fields in a separate map for each thread, so context set on one thread is never seen
 * on another.
 */
package dk.pelvezo.androidbooking.appLogService.appLog.modelMap

class AppLogMapDataThreadLocal : AppLogMapDataParent() {

    private val threadLocal = SuppliedThreadLocal(supplier = { AppLogMapData() })

    private val threadLocalMutableMap: MutableMap<String, String>
        get() = threadLocal.getValue().map

    override val map: MutableMap<String, String>
        get() = threadLocalMutableMap

    /**
     * ThreadLocal whose initial value for each thread is produced by the supplier.
     */
    class SuppliedThreadLocal<T>(
        private val supplier: () -> T,
    ) : ThreadLocal<T>() {

        /**
         * Each thread gets a fresh empty map the first time it reads.
         */
        override fun initialValue(): T = supplier()

        fun getValue(): T {
            val o = get()
            // The supplier gives the first value, so this fails only if the supplier returns null.
            return o!!
        }
    }
}
