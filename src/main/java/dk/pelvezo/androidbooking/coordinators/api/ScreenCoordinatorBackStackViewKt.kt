package dk.pelvezo.androidbooking.coordinators.api

/** ViewModel update action, kept pending until it succeeds.
 */
typealias ViewModelUpdateAction = () -> Boolean // Boolean result false if pending
