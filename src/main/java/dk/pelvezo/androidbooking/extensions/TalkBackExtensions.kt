/*
 * Joins non-empty phrases with ". ", so "A", "", "B" becomes "A. B".
 */
package dk.pelvezo.androidbooking.extensions

const val talkBackSentenceSeparator = ". "

fun concatForTalkBack(vararg message: String): String = message
	.filter { it.isNotNullOrEmpty() }
	.joinToString(talkBackSentenceSeparator)
