package dk.pelvezo.androidbooking.managers.payment

/**
 * Card payments. Vipps has its own VippsPaymentManager, and the Netaxept flow runs through
 * NetaxeptCoordinator; no caller asks this manager for anything yet.
 */
interface PaymentManager
