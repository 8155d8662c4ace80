/*
 * Turns a code that must have a discount into the general form, where the discount is nullable.
 */
@file:JvmName("CampaignCodeKt")

package dk.pelvezo.androidbooking.managers.profile.model

fun CampaignCodeWithDiscount.toCampaignCode() = CampaignCode(code, discount)
