package dk.pelvezo.util

/**
 * Once a predicate fails, later ones are never evaluated, so their side effects do not run.
 */
class EnsureScope(var passing: Boolean = true) {
    /**
     * The invariant will be re-evaluated again only if [passing] is true
     */
    fun ensure(predicate: () -> Boolean) {
        if (passing)
            passing = predicate()
    }

    /**
     * Invokes [ifFail] if any of the ensured predicates has failed.
     */
    fun ifFail(ifFail: () -> Unit) {
        if (!passing)
            ifFail()
    }
}
