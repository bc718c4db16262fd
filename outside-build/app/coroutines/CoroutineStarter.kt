/*
 * Starts a coroutine on its context's dispatcher by intercepting it and resuming it with Unit in
 * cancellable mode. If starting throws, the error is sent to finalCont and then rethrown. The
 * second method first builds the coroutine from a receiver-bound suspend block.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

@OptIn(InternalCoroutinesApi::class)
object CoroutineStarter {
    fun startCoroutineSafely(coroutine: Continuation<Unit>, finalCont: Continuation<*>) {
        try {
            val continuation: Continuation<Unit> = coroutine.intercepted()
            continuation.resumeCancellableWith(Result.success(Unit), null)
        } catch (e: Throwable) {
            // finalCont completes with the failure before the exception also goes back to the
            // caller.
            finalCont.resumeWith(Result.failure(e))
            throw e
        }
    }

    fun <R, T> runCoroutineWithReceiver(coroutine: suspend R.() -> T, receiver: R, finalCont: Continuation<T>) {
        try {
            // The receiver is bound to the block, and finalCont becomes its completion, so the
            // block's result or exception reaches finalCont.
            val continuation: Continuation<Unit> = coroutine.createCoroutineUnintercepted(receiver, finalCont).intercepted()
            continuation.resumeCancellableWith(Result.success(Unit), null)
        } catch (e: Throwable) {
            finalCont.resumeWith(Result.failure(e))
            throw e
        }
    }
}
