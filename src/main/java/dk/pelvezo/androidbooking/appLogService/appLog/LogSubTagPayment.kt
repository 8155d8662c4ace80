/*
 * Lists payment log sub-tags, each reporting LogTag.Payment as its parent tag.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

enum class LogSubTagPayment : LogSubTag
{
    Netaxept_SaveCard,
    Netaxept_Payment,
    Vipps
    ;

    override val logTag: LogTag = LogTag.Payment
}
