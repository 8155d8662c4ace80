package dk.pelvezo.androidbooking.gui.viewmodel.menu.commonEditText
