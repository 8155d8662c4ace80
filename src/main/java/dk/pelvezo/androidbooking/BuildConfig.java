package dk.pelvezo.androidbooking;

import dk.pelvezo.androidbooking.application.AppFlavor;
import dk.pelvezo.androidbooking.configuration.ServerConstants;

/**
 * Build settings of this build, in the form the Android build generates: a release build of the
 * TAXIFIX flavor that signs in at the Oslo profile server.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final AppFlavor APP_FLAVOR = AppFlavor.TAXIFIX;
    /** Build time, epoch milliseconds. */
    public static final long BUILD_TIMESTAMP = 1735689600000L;
    public static final ServerConstants PROFILE_SERVER_DOMAIN = ServerConstants.SERVER_OSLO;

    private BuildConfig() {
    }
}
