// Stands in for RxHttp's await helpers (rxhttp.toAwait, rxhttp.safeAsync).
package rxhttp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.coroutines.CallAwait
import rxhttp.wrapper.parse.Parser

fun <T> CallFactory.toAwait(parser: Parser<T>): CallAwait<T> = CallAwait(this, parser)

/**
 * Like async, but a failure stays in the Deferred (thrown by its await) instead of cancelling the
 * scope.
 */
fun <T> Await<T>.safeAsync(scope: CoroutineScope): Deferred<T> {
    val supervisor = SupervisorJob(scope.coroutineContext[Job])
    return scope.async(supervisor) { await() }.also { supervisor.complete() }
}
