// Stands in for RxHttp's body conversion (rxhttp.wrapper.utils.convertTo), done with Gson.
package rxhttp.wrapper.utils

import com.google.gson.reflect.TypeToken
import okhttp3.Response
import rxhttp.RxHttpPlugins
import java.io.IOException
import java.lang.reflect.Type
import kotlin.reflect.KClass

/**
 * Reads the body as rawType<types...>. A status outside 2xx throws before any parsing; primitive
 * type arguments (typeOf<Int>() gives int) are boxed, as Gson takes no primitive type arguments.
 */
@Throws(IOException::class)
fun <T> Response.convertTo(rawType: KClass<*>, vararg types: Type): T {
    if (!isSuccessful) throw IOException("HTTP $code $message")
    val boxed = types.map { (it as? Class<*>)?.kotlin?.javaObjectType ?: it }.toTypedArray()
    return RxHttpPlugins.gson.fromJson(body!!.string(), TypeToken.getParameterized(rawType.java, *boxed).type)
}
