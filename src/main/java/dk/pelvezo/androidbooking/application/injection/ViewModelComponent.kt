/*
 * Joins ActivityServiceComponent with ViewModelComponentBase without adding members.
 */
package dk.pelvezo.androidbooking.application.injection

import dk.pelvezo.androidbooking.gui.viewmodel.ViewModelComponentBase

interface ViewModelComponent: ActivityServiceComponent, ViewModelComponentBase
