/*
 * Declares the DiscountMapper object, whose body holds no members.
 */
package dk.pelvezo.androidbooking.managers.profile.mapper

object DiscountMapper {



}
