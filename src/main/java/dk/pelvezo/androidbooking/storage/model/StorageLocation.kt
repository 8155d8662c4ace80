/*
 * Picks which of the two root directories a stored item lives under.
 */
package dk.pelvezo.androidbooking.storage.model

enum class StorageLocation
{
	Cache, Files
}
