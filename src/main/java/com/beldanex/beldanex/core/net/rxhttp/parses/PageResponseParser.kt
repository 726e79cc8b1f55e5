/*
 * Turns a paged JSON response into its record list for RxHttp, or throws AppException when the
 * status code signals an expired login or a server error. On expiry, the stored user is logged out
 * first.
 */
package com.beldanex.beldanex.core.net.rxhttp.parses

import com.beldanex.beldanex.core.net.NetUrl
import com.beldanex.beldanex.core.util.UserManager
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.model.entity.ApiPagerResponse
import me.hgj.jetpackmvvm.core.net.AppException
import okhttp3.Response
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo
import java.io.IOException
import java.lang.reflect.Type

/**
 * 描述　: RxHttp parser
 */
open class PageResponseParser<T> : TypeParser<ArrayList<T>> {

    protected constructor() : super()

    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: Response): ArrayList<T> {
        // types holds the element type, so the records deserialize as T.
        val data: ApiPagerResponse<T> = response.convertTo(ApiPagerResponse::class, *types)
        if (data.code == NetUrl.EXPIRED_CODE) {
            // The user and token are cleared before the throw, so the logout happens even if the
            // caller handles the exception.
            UserManager.clearUser()
            CacheConfig.token = ""
            throw AppException(data.code.toString(), "登录信息已经过期，请重新登录")
        } else if (data.code == NetUrl.ERROR_CODE) {
            throw AppException(data.code.toString(), data.msg)
        } else
            return data.records
    }

}
