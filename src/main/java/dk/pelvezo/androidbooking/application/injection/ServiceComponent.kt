package dk.pelvezo.androidbooking.application.injection

import dk.pelvezo.androidbooking.service.ServiceComponentBase

/**
 * Server API component extended with the app-wide services.
 */
interface ServiceComponent : ServerApiComponent, ServiceComponentBase
