// Stands in for the BaseRxHttp that rxhttp-compiler generates (rxhttp.wrapper.param), with the wrapper of the app's ResponseParser.
package rxhttp.wrapper.param

import com.beldanex.beldanex.core.net.rxhttp.parses.ResponseParser
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.parse.Parser
import java.lang.reflect.Type

abstract class BaseRxHttp : CallFactory {
    companion object {
        @JvmStatic
        fun <T> wrapResponseParser(type: Type): Parser<T> = ResponseParser(type)
    }
}
