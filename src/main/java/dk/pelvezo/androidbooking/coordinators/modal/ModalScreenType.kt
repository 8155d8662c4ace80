/*
 * Modal kinds; where a constructor takes one, only MainWithGoogleMap supplies the map capture.
 */
package dk.pelvezo.androidbooking.coordinators.modal

sealed class ModalScreenType {
    data object WithoutMap : ModalScreenType()

    data object MainWithGoogleMap : ModalScreenType()
}
