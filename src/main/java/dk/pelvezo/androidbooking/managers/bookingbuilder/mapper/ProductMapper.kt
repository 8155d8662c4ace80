package dk.pelvezo.androidbooking.managers.bookingbuilder.mapper

/**
 * The private constructor and empty body mean no instance can be created outside this class.
 */
internal class ProductMapper private constructor()
