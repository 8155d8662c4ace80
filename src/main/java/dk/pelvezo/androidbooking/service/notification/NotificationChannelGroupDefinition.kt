/*
 * Declares the single channel group, Taxifix, with its id and name resource; every channel joins
 * it through its subgroup.
 */
package dk.pelvezo.androidbooking.service.notification

import androidx.annotation.StringRes
import dk.pelvezo.androidbooking.R

/**
 * Android >= 26 feature.
 */
enum class NotificationChannelGroupDefinition(val groupId: String, @StringRes val nameId: Int  )
{
    Taxifix( "taxifix",
             R.string.Notifications_ChannelGroup_Taxifix_name
    ),
}
