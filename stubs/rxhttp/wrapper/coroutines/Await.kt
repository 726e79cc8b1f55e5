// Stands in for RxHttp's coroutine awaits (rxhttp.wrapper.coroutines.Await, CallAwait).
package rxhttp.wrapper.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.parse.Parser

interface Await<T> {
    suspend fun await(): T
}

/** Sends the request off the main thread and hands the answer to the parser. */
class CallAwait<T>(private val callFactory: CallFactory, private val parser: Parser<T>) : Await<T> {
    override suspend fun await(): T = withContext(Dispatchers.IO) {
        callFactory.newCall().execute().use { parser.onParse(it) }
    }
}
