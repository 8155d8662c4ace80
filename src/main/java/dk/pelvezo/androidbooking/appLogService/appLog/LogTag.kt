/*
 * Defines the top-level log tags, grouped by comments into system, error, app-log-service,
 * test-data and development tags. Nine of them serve as parent tags for the sub-tag enums in this
 * package.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

/**
 * Constants take ordinals in declaration order, so inserting one here shifts the ordinal of every
 * constant after it.
 */
enum class LogTag
{
    // System
    AppCrash,
    AppCrashlyticsReport,
    AppUpdate,
    LogShip,

    AndroidState,
    AndroidApi,
    Animation,

    BackStack_Common,
    BackStack_Root,
    BackStack_Main,
    BackStack_Menu,
    BackStack_Modal,

    Navigation,

    UserInterface,

    Payment,

    Gps,

    AccessibilityTalkBack,

    Analytics,

    CloudToken,
    CloudPush,

    OneTimeCodeValidation,

    BrokenDeviceDetector,
    DeviceAttest,

    PostUpgradeTrips,
    AppTransfer,

    // Errors
    Network,
    Network_Error,
    Network_Error_SslCertificate,
    DataError,
    AppError,
    ApiError,

    ErrorService,

    // AppLogService
    AppStart,

    Activity,
    Notification,

    ActivityService,

    DeepLink,

    Statistics,
    Routing,

    Profile,
    ProfileUpdate,
    ProfileImport,
    ProfileDelete,

    BookingBuilder,

    TrackBooking,

    Dialog,
    Map,
    TripUpdate,

    Serializer,

    // Test data tags
    TestData,

    // Development tags
    Development,
    Test
}
