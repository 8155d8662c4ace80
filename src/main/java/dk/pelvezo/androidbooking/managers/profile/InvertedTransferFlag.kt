/*
 * Suspend function that returns the negation of the given transfer flag.
 */
package dk.pelvezo.androidbooking.managers.profile

class InvertedTransferFlag : suspend (Boolean) -> Boolean {
    override suspend operator fun invoke(transferFlag: Boolean) = !transferFlag
}
