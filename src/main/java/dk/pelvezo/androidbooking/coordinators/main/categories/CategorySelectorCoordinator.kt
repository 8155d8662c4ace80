/*
 * Marks a modal screen coordinator as a category selector, adding no members.
 */
package dk.pelvezo.androidbooking.coordinators.main.categories

import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenCoordinator

interface CategorySelectorCoordinator : ModalScreenCoordinator
