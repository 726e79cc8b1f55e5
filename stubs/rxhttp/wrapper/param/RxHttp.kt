// Stands in for the request builder that rxhttp-compiler generates (rxhttp.wrapper.param.RxHttp), building OkHttp requests.
package rxhttp.wrapper.param

import com.google.gson.JsonParser
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.RxHttpPlugins
import java.io.File
import java.net.URLConnection

/**
 * One request: method, path (joined to the default domain when sent), headers and the fields of
 * its body. A JSON or form request with no field sends an empty body; a JSON array request sends
 * the list given to addAll.
 */
class RxHttp private constructor(
    private val method: String,
    private val url: String,
    private val form: Boolean
) : BaseRxHttp() {

    private val headers = Headers.Builder()
    private var fields: LinkedHashMap<String, Any?>? = null
    private var jsonArray: ArrayList<Any?>? = null
    private val files = ArrayList<Pair<String, File>>()
    private var assemblyEnabled = true

    /** false skips the global param-assembly hook (RxHttpPlugins.setOnParamAssembly). */
    fun setAssemblyEnabled(enabled: Boolean) = apply { assemblyEnabled = enabled }

    fun setHeader(key: String, value: String) = apply { headers[key] = value }

    fun add(key: String, value: Any?) = apply { fields()[key] = value }

    /** The text is parsed as JSON, so "12" goes out as a number and "true" as a boolean. */
    fun addJsonElement(key: String, jsonElement: String) = apply { fields()[key] = JsonParser.parseString(jsonElement) }

    /** Each top-level field of the JSON object becomes a body field. */
    fun addAll(jsonObject: String) = apply {
        JsonParser.parseString(jsonObject).asJsonObject.entrySet().forEach { fields()[it.key] = it.value }
    }

    /** The elements become the top-level JSON array of the body. */
    fun addAll(list: List<*>) = apply { (jsonArray ?: ArrayList<Any?>().also { jsonArray = it }).addAll(list) }

    /** Turns the form into multipart/form-data, which carries the files alone. */
    fun addFile(key: String, filePath: String) = apply { files.add(key to File(filePath)) }

    private fun fields() = fields ?: LinkedHashMap<String, Any?>().also { fields = it }

    override fun newCall(): Call {
        if (assemblyEnabled) RxHttpPlugins.onParamAssembly?.invoke(this)
        val request = Request.Builder()
            .url(joinUrl(RxHttpPlugins.defaultDomain, url))
            .headers(headers.build())
            .method(method, if (method == "GET") null else body())
            .build()
        return RxHttpPlugins.okClient.newCall(request)
    }

    private fun body(): RequestBody {
        val fields = fields
        return when {
            files.isNotEmpty() -> MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                files.forEach { (key, file) ->
                    val type = URLConnection.guessContentTypeFromName(file.name)?.toMediaTypeOrNull()
                    addFormDataPart(key, file.name, file.asRequestBody(type))
                }
            }.build()
            jsonArray != null -> RxHttpPlugins.gson.toJson(jsonArray).toRequestBody(JSON)
            fields == null -> ByteArray(0).toRequestBody()
            form -> FormBody.Builder().apply { fields.forEach { (key, value) -> add(key, value.toString()) } }.build()
            else -> RxHttpPlugins.gson.toJson(fields).toRequestBody(JSON)
        }
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()

        /** Each %s of the url is filled with the formatArgs, in order. */
        @JvmStatic
        fun get(url: String, vararg formatArgs: Any?) = RxHttp("GET", format(url, formatArgs), false)

        @JvmStatic
        fun postJson(url: String, vararg formatArgs: Any?) = RxHttp("POST", format(url, formatArgs), false)

        @JvmStatic
        fun postJsonArray(url: String, vararg formatArgs: Any?) = RxHttp("POST", format(url, formatArgs), false)

        @JvmStatic
        fun postForm(url: String, vararg formatArgs: Any?) = RxHttp("POST", format(url, formatArgs), true)

        @JvmStatic
        fun deleteForm(url: String, vararg formatArgs: Any?) = RxHttp("DELETE", format(url, formatArgs), true)

        @JvmStatic
        fun deleteJson(url: String, vararg formatArgs: Any?) = RxHttp("DELETE", format(url, formatArgs), false)

        private fun format(url: String, formatArgs: Array<out Any?>) =
            if (formatArgs.isEmpty()) url else String.format(url, *formatArgs)

        /** "/x" and "x" join alike, with one slash between. */
        private fun joinUrl(domain: String, url: String) = domain.removeSuffix("/") + "/" + url.removePrefix("/")
    }
}
