// Stands in for RxHttp's await helpers (rxhttp.toAwait, rxhttp.safeAsync).
package rxhttp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.coroutines.CallAwait
import rxhttp.wrapper.parse.Parser
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun <T> CallFactory.toAwait(parser: Parser<T>): CallAwait<T> = CallAwait(this, parser)

/**
 * Like async, but a failure stays in the Deferred (thrown by its await) instead of cancelling the
 * scope.
 */
fun <T> Await<T>.safeAsync(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT
): Deferred<T> {
    val supervisor = SupervisorJob(scope.coroutineContext[Job])
    return scope.async(context + supervisor, start) { await() }.also { supervisor.complete() }
}
