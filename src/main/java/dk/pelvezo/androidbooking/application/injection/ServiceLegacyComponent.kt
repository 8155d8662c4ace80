/*
 * Joins ServiceComponent, ServerApiLegacyComponent and ServiceComponentBase without adding
 * members.
 */
package dk.pelvezo.androidbooking.application.injection

import dk.pelvezo.androidbooking.service.ServiceComponentBase

interface ServiceLegacyComponent: ServiceComponent, ServerApiLegacyComponent, ServiceComponentBase
