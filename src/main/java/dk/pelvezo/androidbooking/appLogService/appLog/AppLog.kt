/*
 * Exposes a wide set of logging overloads and funnels every one of them into the single abstract
 * create, which a subclass implements. The overloads are named by level (trace through error), or
 * createByLogLevel when the level is chosen at run time. Each overload fills the arguments it does
 * not take with fixed defaults, so create always receives the same six-argument shape. Two value
 * maps, one global and one thread local, live on each instance for create implementations and
 * callers to share. A top-level plus operator joins two builder blocks so that both run, left
 * first, on one builder.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

import dk.pelvezo.androidbooking.appLogService.appLog.modelMap.AppLogMapDataGlobal
import dk.pelvezo.androidbooking.appLogService.appLog.modelMap.AppLogMapDataThreadLocal
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.server.app.apimodel.appLog.LogLevel

//////////////////////////////////////////////////////
// AppLog
//////////////////////////////////////////////////////
abstract class AppLog
{
    // Both maps are built once with the instance and, as vals, are never replaced. Nothing in this
    // class reads them, so they are there for subclass create implementations and outside callers
    // to reach the same objects.
    val appLogMapGlobal       = AppLogMapDataGlobal()       //Allovs updating values globally, if the value is changed like httpStatusCode, etc.
    val appLogMapThreadLocal  = AppLogMapDataThreadLocal()  //Allovs updating values each thread, if the value is changed like filename, linenumber, method

    // Every overload in this class ends here, so create is the only method a subclass must supply.
    // Message is never null: the overloads pass "" when only an exception is given. Subtag is
    // null for the LogTag overloads and set for the LogSubTag ones.
    // LogAction is null when the caller gives no builder block.
    abstract fun create(logLevel: LogLevel,tag: LogTag,message: String, throwable : Throwable?, subtag: LogSubTag?, logAction: (AppLogBuilder.() -> Unit)?)

    //////////////////////////////////////////////////////
    // create: LogTag
    //////////////////////////////////////////////////////
    fun createByLogLevel(logLevel: LogLevel,tag: LogTag, message: String)                                         {create(logLevel, tag, message, null, null, null) }
    // Identical to the overload above except that it forwards the caller's builder block. This
    // class never invokes the block itself; create receives it as is.
    fun createByLogLevel(logLevel: LogLevel,tag: LogTag, message: String, logAction:  AppLogBuilder.() -> Unit){create(logLevel, tag, message, null, null, logAction) }

    // The public overloads accept only AppLogReportException, even though create takes any
    // Throwable. Code holding some other exception has to wrap it before it can use these
    // shortcuts.
    fun createByLogLevel(logLevel: LogLevel,tag: LogTag, throwable: AppLogReportException)                                    {create(logLevel, tag,  "", throwable, null, null) }
    fun createByLogLevel(logLevel: LogLevel,tag: LogTag, throwable: AppLogReportException, logAction: AppLogBuilder.() -> Unit){create(logLevel, tag,  "", throwable, null, logAction) }

    // The message and the exception both pass through, so create gets the caller's text next to
    // the throwable.
    fun createByLogLevel(logLevel: LogLevel,tag: LogTag, message: String, throwable: AppLogReportException)                    {create(logLevel, tag, message, throwable, null, null) }
    fun createByLogLevel(logLevel: LogLevel,tag: LogTag, message: String, throwable: AppLogReportException, logAction:  AppLogBuilder.() -> Unit){create(logLevel, tag, message, throwable, null, logAction) }

    //////////////////////////////////////////////////////
    // create: LogSubTag
    //////////////////////////////////////////////////////
    fun createByLogLevel(logLevel: LogLevel, subTag: LogSubTag, message: String)                                 {create(logLevel, subTag.logTag,  message,null    , subTag, null) }
    // Subtag forms take the tag from subTag.logTag. This means the tag and subtag handed to create
    // always belong together, and a caller cannot pair a subtag with an unrelated tag.
    fun createByLogLevel(logLevel: LogLevel, subTag: LogSubTag, throwable: AppLogReportException, logAction: AppLogBuilder.() -> Unit)     {create(logLevel, subTag.logTag, "",throwable, subTag, logAction) }

    // Subtag with a message and a builder block, with no exception; the throwable slot is null.
    fun createByLogLevel(logLevel: LogLevel, subTag: LogSubTag, message: String, logAction: AppLogBuilder.() -> Unit)         {create(logLevel, subTag.logTag,         message, null,      subTag, logAction) }

    // Subtag, message and exception with no builder block, so logAction reaches create as null.
    fun createByLogLevel(logLevel: LogLevel, subTag: LogSubTag, message: String,throwable: AppLogReportException)                                  {create(logLevel, subTag.logTag, message, throwable,     subTag, null) }
    // The fullest subtag form: every argument create accepts is supplied by the caller except the
    // tag, which still comes from the subtag.
    fun createByLogLevel(logLevel: LogLevel, subTag: LogSubTag, message: String,throwable: AppLogReportException, logAction: AppLogBuilder.() -> Unit)     {create(logLevel, subTag.logTag, message, throwable,     subTag, logAction) }



    // The level shortcuts fix the LogLevel by their names, TRACE through ERROR. For example,
    // warn(tag, "x") behaves exactly like createByLogLevel(LogLevel.WARN, tag, "x").
    fun trace(tag: LogTag, message: String)  {create(LogLevel.TRACE, tag, message,null,null, null)}
    fun debug(tag: LogTag, message: String)  {create(LogLevel.DEBUG, tag, message,null,null, null)}
    fun info(tag: LogTag, message: String)   {create(LogLevel.INFO , tag, message,null,null, null)}
    fun warn(tag: LogTag, message: String)   {create(LogLevel.WARN , tag, message,null,null, null)}
    fun error(tag: LogTag, message: String)  {create(LogLevel.ERROR, tag, message,null,null, null)}

    // The same five levels for a subtag. For example, error(subTag, "x") reaches create as (ERROR,
    // subTag.logTag, "x", null, subTag, null).
    fun trace(subTag: LogSubTag, message: String)  {create(LogLevel.TRACE, subTag.logTag, message,null,subTag, null)}
    fun debug(subTag: LogSubTag, message: String)  {create(LogLevel.DEBUG, subTag.logTag, message,null,subTag, null)}
    fun info(subTag: LogSubTag, message: String)   {create(LogLevel.INFO , subTag.logTag, message,null,subTag, null)}
    fun warn(subTag: LogSubTag, message: String)   {create(LogLevel.WARN , subTag.logTag, message,null,subTag, null)}
    fun error(subTag: LogSubTag, message: String)  {create(LogLevel.ERROR, subTag.logTag, message,null,subTag, null)}



    // Builder-block variants of the tag shortcuts; only the level differs between these five
    // lines.
    fun trace (tag: LogTag, message: String,logAction: AppLogBuilder.() -> Unit)  {create(LogLevel.TRACE, tag, message,null,null, logAction)}
    fun debug (tag: LogTag, message: String,logAction: AppLogBuilder.() -> Unit)  {create(LogLevel.DEBUG, tag, message,null,null, logAction)}
    fun info  (tag: LogTag, message: String,logAction: AppLogBuilder.() -> Unit)  {create(LogLevel.INFO , tag, message,null,null, logAction)}
    fun warn  (tag: LogTag, message: String,logAction: AppLogBuilder.() -> Unit)  {create(LogLevel.WARN , tag, message,null,null, logAction)}
    fun error (tag: LogTag, message: String,logAction: AppLogBuilder.() -> Unit)  {create(LogLevel.ERROR, tag, message,null,null, logAction)}

    // Builder-block variants for a subtag. The subtag is passed to create both directly and
    // through its logTag.
    fun trace (subTag: LogSubTag, message: String,logAction: AppLogBuilder.() -> Unit)  {create(LogLevel.TRACE, subTag.logTag, message,null,subTag, logAction)}
    fun debug (subTag: LogSubTag, message: String,logAction: AppLogBuilder.() -> Unit)  {create(LogLevel.DEBUG, subTag.logTag, message,null,subTag, logAction)}
    fun info  (subTag: LogSubTag, message: String,logAction: AppLogBuilder.() -> Unit)  {create(LogLevel.INFO , subTag.logTag, message,null,subTag, logAction)}
    fun warn  (subTag: LogSubTag, message: String,logAction: AppLogBuilder.() -> Unit)  {create(LogLevel.WARN , subTag.logTag, message,null,subTag, logAction)}
    fun error (subTag: LogSubTag, message: String,logAction: AppLogBuilder.() -> Unit)  {create(LogLevel.ERROR, subTag.logTag, message,null,subTag, logAction)}


    //////////////////////////////////////////////////////
    // Exception
    //////////////////////////////////////////////////////

    //<throwable: AppLogReportException>, Name as the android log functions (trace, debug,... )
    fun trace (tag: LogTag    , throwable: AppLogReportException)  {create(LogLevel.TRACE, tag    , "", throwable, null, null)}
    // For example, debug(tag, e) becomes create(DEBUG, tag, "", e, null, null). The exception is
    // then the only payload besides the tag.
    fun debug (tag: LogTag    , throwable: AppLogReportException)  {create(LogLevel.DEBUG, tag    , "", throwable, null, null)}
    fun info  (tag: LogTag    , throwable: AppLogReportException)  {create(LogLevel.INFO , tag    , "", throwable, null, null)}
    fun warn  (tag: LogTag    , throwable: AppLogReportException)  {create(LogLevel.WARN , tag    , "", throwable, null, null)}
    fun error (tag: LogTag    , throwable: AppLogReportException)  {create(LogLevel.ERROR, tag    , "", throwable, null, null)}

    // Exception-only subtag forms. For example, warn(subTag, e) reaches create as (WARN,
    // subTag.logTag, "", e, subTag, null).
    fun trace (subTag: LogSubTag, throwable: AppLogReportException)  {create(LogLevel.TRACE, subTag.logTag, "", throwable, subTag, null)}
    fun debug (subTag: LogSubTag, throwable: AppLogReportException)  {create(LogLevel.DEBUG, subTag.logTag, "", throwable, subTag, null)}
    fun info  (subTag: LogSubTag, throwable: AppLogReportException)  {create(LogLevel.INFO , subTag.logTag, "", throwable, subTag, null)}
    fun warn  (subTag: LogSubTag, throwable: AppLogReportException)  {create(LogLevel.WARN , subTag.logTag, "", throwable, subTag, null)}
    fun error (subTag: LogSubTag, throwable: AppLogReportException)  {create(LogLevel.ERROR, subTag.logTag, "", throwable, subTag, null)}


    //<throwable: AppLogReportException, logAction> Name as the android log functions (trace, debug,... )
    fun trace (tag: LogTag    , throwable: AppLogReportException,logAction: AppLogBuilder.() -> Unit)  {create(LogLevel.TRACE, tag    , "", throwable, null, logAction)}
    // Exception plus builder block for a plain tag. Both the subtag and the message are fixed
    // defaults here.
    fun debug (tag: LogTag    , throwable: AppLogReportException,logAction: AppLogBuilder.() -> Unit)  {create(LogLevel.DEBUG, tag    , "", throwable, null, logAction)}
    fun info  (tag: LogTag    , throwable: AppLogReportException,logAction: AppLogBuilder.() -> Unit)  {create(LogLevel.INFO , tag    , "", throwable, null, logAction)}
    fun warn  (tag: LogTag    , throwable: AppLogReportException,logAction: AppLogBuilder.() -> Unit)  {create(LogLevel.WARN , tag    , "", throwable, null, logAction)}
    fun error (tag: LogTag    , throwable: AppLogReportException,logAction: AppLogBuilder.() -> Unit)  {create(LogLevel.ERROR, tag    , "", throwable, null, logAction)}

    // Exception plus builder block for a subtag. Every slot create accepts is filled except the
    // message.
    fun trace (subTag: LogSubTag, throwable: AppLogReportException,logAction: AppLogBuilder.() -> Unit)  {create(LogLevel.TRACE, subTag.logTag, "", throwable, subTag, logAction)}
    fun debug (subTag: LogSubTag, throwable: AppLogReportException,logAction: AppLogBuilder.() -> Unit)  {create(LogLevel.DEBUG, subTag.logTag, "", throwable, subTag, logAction)}
    fun info  (subTag: LogSubTag, throwable: AppLogReportException,logAction: AppLogBuilder.() -> Unit)  {create(LogLevel.INFO , subTag.logTag, "", throwable, subTag, logAction)}
    fun warn  (subTag: LogSubTag, throwable: AppLogReportException,logAction: AppLogBuilder.() -> Unit)  {create(LogLevel.WARN , subTag.logTag, "", throwable, subTag, logAction)}
    fun error (subTag: LogSubTag, throwable: AppLogReportException,logAction: AppLogBuilder.() -> Unit)  {create(LogLevel.ERROR, subTag.logTag, "", throwable, subTag, logAction)}
}

/**
 * Composes two blocks. Applying (a + b) to builder x calls a(x) and then b(x), so b always runs
 * after a, and b does not run if a throws. The result takes the builder as an ordinary parameter
 * rather than as a receiver.
 */
operator fun ((AppLogBuilder) -> Unit).plus(extra: (AppLogBuilder) -> Unit): (AppLogBuilder) -> Unit = { this(it); extra(it) }
