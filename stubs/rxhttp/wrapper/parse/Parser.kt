// Stands in for RxHttp's parser types (rxhttp.wrapper.parse.Parser, TypeParser).
package rxhttp.wrapper.parse

import okhttp3.Response
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

interface Parser<T> {
    @Throws(IOException::class)
    fun onParse(response: Response): T
}

/** Holds the type arguments a parser reads the body with. */
abstract class TypeParser<T> : Parser<T> {
    protected val types: Array<Type>

    /** Takes the type arguments from the subclass's generic superclass, e.g. object : ResponseParser<X>() {}. */
    protected constructor() {
        types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
    }

    protected constructor(vararg types: Type) {
        this.types = arrayOf(*types)
    }
}
