/*
 * Declares no members, so implementing it only gives a class this marker type.
 */
package dk.pelvezo.androidbooking.activity

interface WaitForSerializerInOnStop
