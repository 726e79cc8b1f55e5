// Stands in for JetpackMvvm's Cache delegates (me.hgj.jetpackmvvm.ext.util), kept in SharedPreferences so values outlive a restart.
package me.hgj.jetpackmvvm.ext.util

import me.hgj.jetpackmvvm.JetpackMvvm
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A Boolean, String, Int, Long or Float stored under key, or under the property's name. */
class Cache<T : Any>(private val default: T, private val key: String? = null) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val prefs = JetpackMvvm.cache
        val name = key ?: property.name
        return when (default) {
            is Boolean -> prefs.getBoolean(name, default)
            is String -> prefs.getString(name, default)
            is Int -> prefs.getInt(name, default)
            is Long -> prefs.getLong(name, default)
            is Float -> prefs.getFloat(name, default)
            else -> throw IllegalArgumentException("Cache can't store ${default.javaClass}")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = JetpackMvvm.cache.edit()
        val name = key ?: property.name
        when (value) {
            is Boolean -> editor.putBoolean(name, value)
            is String -> editor.putString(name, value)
            is Int -> editor.putInt(name, value)
            is Long -> editor.putLong(name, value)
            is Float -> editor.putFloat(name, value)
            else -> throw IllegalArgumentException("Cache can't store ${value.javaClass}")
        }
        editor.apply()
    }
}

/** A value of clazz stored as a string (JSON unless clazz is String); null removes it. */
class CacheNullable<T>(private val clazz: Class<T>, private val default: T? = null, private val key: String? = null) :
    ReadWriteProperty<Any?, T?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        val stored = JetpackMvvm.cache.getString(key ?: property.name, null) ?: return default
        return if (clazz == String::class.java) clazz.cast(stored) else gson.fromJson(stored, clazz)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        val editor = JetpackMvvm.cache.edit()
        val name = key ?: property.name
        if (value == null) editor.remove(name) else editor.putString(name, value as? String ?: gson.toJson(value))
        editor.apply()
    }
}
