/*
 * Factory functions that build guards by pairing a GuardType with a scope and a launch function.
 * ViewModel guards launch in viewModelScope, plain guards in a given scope, and WhenResumed guards
 * go through LifecycleCoroutineScope2.launchWhenResumed. The ActRootComponent overloads take its
 * activityLifecycleScope, and the jobGuard variants build JobGuard with SingleAction as the
 * default type.
 */
@file:JvmName("CoroutineGuardKt")

package dk.pelvezo.androidbooking.util.coroutines.guard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.pelvezo.androidbooking.application.injection.ActRootComponent
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun ViewModel.coroutineGuardViewModel(type: GuardType): CoroutineGuard {
    return CoroutineGuard(type, viewModelScope) { viewModelScope.launch(block = it) }
}

fun coroutineGuard(
    type: GuardType,
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
): CoroutineGuard {
    return CoroutineGuard(type, coroutineScope) { coroutineScope.launch(block = it) }
}

fun coroutineGuardWhenResumed(type: GuardType, coroutineScope: LifecycleCoroutineScope2): CoroutineGuard {
    return CoroutineGuard(type, coroutineScope) { coroutineScope.launchWhenResumed(it) }
}

fun coroutineGuardWhenResumed(app: ActRootComponent, type: GuardType): CoroutineGuard {
    return coroutineGuardWhenResumed(type, app.activityLifecycleScope)
}

/**
 * The extension compiles to a static method taking (ActRootComponent, GuardType), the same JVM
 * signature as the overload above, so it needs another JVM name.
 */
@JvmName("coroutineGuardWhenResumedOf")
fun ActRootComponent.coroutineGuardWhenResumed(type: GuardType): CoroutineGuard =
    coroutineGuardWhenResumed(this, type)

fun coroutineGuardWithoutLifecycle(
    type: GuardType,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
): CoroutineGuardWithoutLifecycle {
    // Built once and captured by the lambda, so the guard and its executor share this scope.
    val scope =  CoroutineScope(dispatcher)
    return CoroutineGuardWithoutLifecycle(type, scope) { scope.launch(block = it) }
}

fun jobGuardWhenResumed(
    coroutineScope: LifecycleCoroutineScope2,
    guardType: GuardType = GuardType.SingleAction
): JobGuardIf {
    return JobGuard(guardType, coroutineScope)
}

fun jobGuardWhenResumed(
    rootComponent: ActRootComponent,
    guardType: GuardType = GuardType.SingleAction
): JobGuardIf {
    return JobGuard(guardType, rootComponent.activityLifecycleScope)
}

/**
 * Renamed on the JVM for the same reason: otherwise it clashes with the (ActRootComponent,
 * GuardType) overload.
 */
@JvmName("jobGuardWhenResumedOf")
fun ActRootComponent.jobGuardWhenResumed(guardType: GuardType = GuardType.SingleAction): JobGuardIf =
    jobGuardWhenResumed(this, guardType)
