@file:JvmName("ValidationKt")

package dk.pelvezo.util

// Calls exit when the condition does not hold
fun ensure(condition: Boolean, exit: () -> Nothing) {
	// exit returns Nothing, so it must throw or jump, and code after ensure can rely on the
	// condition.
	if (!condition) exit()
}

@Deprecated("ensure above is simpler...", ReplaceWith("ensure..."))
fun ensureAll(block: EnsureScope.() -> Unit): EnsureScope {
	return EnsureScope().apply(block)
}
