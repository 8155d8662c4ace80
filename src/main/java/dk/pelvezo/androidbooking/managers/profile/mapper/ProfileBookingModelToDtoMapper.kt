package dk.pelvezo.androidbooking.managers.profile.mapper

/**
 * Has no members, so creating an instance does nothing.
 */
class ProfileBookingModelToDtoMapper {
}
