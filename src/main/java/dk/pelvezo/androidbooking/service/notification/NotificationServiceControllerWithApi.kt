/*
 * Joins the controller and API interfaces so one implementation can serve both.
 */
package dk.pelvezo.androidbooking.service.notification

interface NotificationServiceControllerWithApi : NotificationServiceController, NotificationServiceApi
