// Stands in for JetpackMvvm's Cache delegates (me.hgj.jetpackmvvm.ext.util), kept in SharedPreferences so values outlive a restart.
package me.hgj.jetpackmvvm.ext.util

import me.hgj.jetpackmvvm.JetpackMvvm
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A Boolean, String or Int stored under the property's name. */
class Cache<T : Any>(private val default: T) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val prefs = JetpackMvvm.cache
        return when (default) {
            is Boolean -> prefs.getBoolean(property.name, default)
            is String -> prefs.getString(property.name, default)
            is Int -> prefs.getInt(property.name, default)
            else -> throw IllegalArgumentException("Cache can't store ${default.javaClass}")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = JetpackMvvm.cache.edit()
        when (value) {
            is Boolean -> editor.putBoolean(property.name, value)
            is String -> editor.putString(property.name, value)
            is Int -> editor.putInt(property.name, value)
            else -> throw IllegalArgumentException("Cache can't store ${value.javaClass}")
        }
        editor.apply()
    }
}

/** A String (clazz) stored under key; null removes it. */
class CacheNullable<T>(private val clazz: Class<T>, private val default: T?, private val key: String) : ReadWriteProperty<Any?, T?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? =
        JetpackMvvm.cache.getString(key, null)?.let(clazz::cast) ?: default

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        val editor = JetpackMvvm.cache.edit()
        if (value == null) editor.remove(key) else editor.putString(key, value as String)
        editor.apply()
    }
}
