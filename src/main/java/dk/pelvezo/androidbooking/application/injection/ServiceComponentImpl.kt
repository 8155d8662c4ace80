/*
 * Combines logging, server API and service components into one object, forwarding each interface's
 * members to its own delegate through Kotlin delegation.
 */
package dk.pelvezo.androidbooking.application.injection

import dk.pelvezo.androidbooking.api.ServerApiAssembly
import dk.pelvezo.androidbooking.api.ServerApiComponentBase
import dk.pelvezo.androidbooking.managers.StorageComponentBase
import dk.pelvezo.androidbooking.service.ServiceAssembly
import dk.pelvezo.androidbooking.service.ServiceComponentBase

/**
 * Unless a caller passes them, serverApi is built from app and service from app and storage;
 * storage itself is not delegated.
 */
class ServiceComponentImpl (
  app        : AppLogLegacyComponent,
  storage     :StorageComponentBase,
  serverApi  : ServerApiComponentBase         = ServerApiAssembly(app),
  service    : ServiceComponentBase           = ServiceAssembly (app, storage)

) : ServiceLegacyComponent
  , AppLogLegacyComponent    by app
  , ServerApiComponentBase   by serverApi
  , ServiceComponentBase     by service
