/*
 * Declares a Validation class with no members.
 */
package dk.pelvezo.util

class Validation
