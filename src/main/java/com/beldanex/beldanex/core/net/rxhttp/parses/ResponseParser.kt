/*
 * Unwraps the data field of a standard JSON response for RxHttp. It throws AppException for any
 * non-success code, and for an expired login it first clears the stored user and token.
 */
package com.beldanex.beldanex.core.net.rxhttp.parses

import com.beldanex.beldanex.core.net.NetUrl
import com.beldanex.beldanex.core.util.UserManager
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.model.entity.ApiResponse
import me.hgj.jetpackmvvm.core.net.AppException
import okhttp3.Response
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo
import java.io.IOException
import java.lang.reflect.Type

/**
 * 描述　: RxHttp parser
 */
open class ResponseParser<T> : TypeParser<T> {

    protected constructor() : super()

    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        // types[0] is the requested result type; it is used here and in the null checks below.
        val data: ApiResponse<T> = response.convertTo(ApiResponse::class, *types)
        if (data.code == NetUrl.EXPIRED_CODE) {
            UserManager.clearUser()
            CacheConfig.token = ""
            throw AppException(data.code.toString(), "登录信息已经过期，请重新登录")
        } else if (data.code != NetUrl.SUCCESS_CODE) {
            throw AppException(data.code.toString(), data.msg)
        }
        // When data is null and the requested type is String or Any, an empty string is returned
        // instead of null; for other types, data is returned as it is, including null.
        return if (data.data == null && types[0] == String::class.java) {
            "" as T
        } else if (data.data == null && types[0] == Any::class.java) {
            "" as T
        } else
            data.data
    }

}
