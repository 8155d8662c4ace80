package dk.pelvezo.androidbooking.managers.profile.model

/**
 * Compares both identifiers, so equal central ids under different servers never match.
 */
fun TaxifixBusinessCentral.matches(server: Int, central: Int) = serverIdentifier == server && centralIdentifier == central
