package dk.pelvezo.androidbooking.coordinators.main.paymentSelector

import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenCoordinator

// Coordinator for payment selection
interface PaymentSelectorCoordinator : ModalScreenCoordinator
