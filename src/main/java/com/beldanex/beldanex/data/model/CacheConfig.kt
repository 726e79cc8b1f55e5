/*
 * Singleton of app settings and login state; most fields go through the Cache delegate with a
 * default, while needToHome and chatList stay in memory only.
 */
package com.beldanex.beldanex.data.model

import com.google.gson.Gson
import com.beldanex.beldanex.data.model.entity.SysMember
import me.hgj.jetpackmvvm.ext.util.Cache

object CacheConfig {
    var isAgree : Boolean by Cache(false)

    var token : String by Cache("")
    private var phoneString : String by Cache("")
    /**
     * Empty storage reads back as "-", and setting null stores "-", so the getter never returns
     * null.
     */
    var phone : String?
        get() = when(phoneString.isNullOrEmpty()){
            true -> "-"
            false -> phoneString
        }
        set(value) {
            phoneString = when(value){
                null -> "-"
                else -> value
            }
        }
    var tempName : String by Cache("")
    var needToHome : Boolean = false
    var chatList : List<String> = listOf()

    private var sysMemberJson : String by Cache("")
    /**
     * Each read parses the JSON into a new object; null is stored as an empty string.
     */
    var memberInfo : SysMember?
        get() = when(sysMemberJson.isEmpty()){
            true -> null
            else -> Gson().fromJson(sysMemberJson,SysMember::class.java)
        }
        set(value){
            sysMemberJson = when(value == null){
                true -> ""
                else -> Gson().toJson(value) ?: ""
            }
        }

    var themeModel : Int by Cache(0)
}
