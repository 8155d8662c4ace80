package dk.pelvezo.androidbooking.managers.payment

import dk.pelvezo.androidbooking.application.injection.ServiceComponent
import dk.pelvezo.androidbooking.managers.user.UserManager

/**
 * PaymentManager Implementation
 */
class DefaultPaymentManager(
    private val app: ServiceComponent,
    private val userManager: UserManager,
) : PaymentManager
