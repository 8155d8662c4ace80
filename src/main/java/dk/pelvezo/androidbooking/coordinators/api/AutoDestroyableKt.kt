/*
 * Conversions that wrap a Job or an Animator in their AutoDestroyable adapters.
 */
@file:JvmName("AutoDestroyableKt")

package dk.pelvezo.androidbooking.coordinators.api

import android.animation.Animator

import kotlinx.coroutines.Job

fun Job.toAutoDestroyable() = JobAutoDestroyable(this)
fun Animator.toAutoDestroyable() = AnimatorAutoDestroyable(this)
