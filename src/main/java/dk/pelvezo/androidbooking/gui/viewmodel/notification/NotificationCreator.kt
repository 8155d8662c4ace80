/*
 * Declares an empty singleton object with no members or behavior.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.notification

object NotificationCreator
