@file:JvmName("DeprecatedAppKt")

package dk.pelvezo.androidbooking.managers.appTransfer.model

import dk.pelvezo.androidbooking.application.AppVersionInfo

/**
 * Appends the variant postfix. For example, postfix ".debug" turns Bnr into
 * "dk.pelvezo.bnroldsync.debug".
 */
fun DeprecatedApp.toPackageNameWithCurrentBuildType(appVersionInfo: AppVersionInfo) = packageName + appVersionInfo.packageNameVariantPostfix
