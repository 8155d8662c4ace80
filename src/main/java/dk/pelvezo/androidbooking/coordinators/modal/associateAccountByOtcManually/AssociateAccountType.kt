/*
 * Names which kind of account a one-time code is linked to: civic or business.
 */
package dk.pelvezo.androidbooking.coordinators.modal.associateAccountByOtcManually

enum class AssociateAccountType {
  CIVIC,
  BUSINESS,
}
