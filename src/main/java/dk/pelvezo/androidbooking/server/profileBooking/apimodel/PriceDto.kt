package dk.pelvezo.androidbooking.server.profileBooking.apimodel
