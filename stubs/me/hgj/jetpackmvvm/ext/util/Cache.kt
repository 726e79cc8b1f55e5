// Stands in for JetpackMvvm's Cache delegates (me.hgj.jetpackmvvm.ext.util), kept in SharedPreferences so values outlive a restart.
package me.hgj.jetpackmvvm.ext.util

import androidx.core.content.edit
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
        JetpackMvvm.cache.edit {
            when (value) {
                is Boolean -> putBoolean(property.name, value)
                is String -> putString(property.name, value)
                is Int -> putInt(property.name, value)
                else -> throw IllegalArgumentException("Cache can't store ${value.javaClass}")
            }
        }
    }
}

/** A String (clazz) stored under key; null removes it. */
class CacheNullable<T>(private val clazz: Class<T>, private val default: T?, private val key: String) : ReadWriteProperty<Any?, T?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? =
        JetpackMvvm.cache.getString(key, null)?.let(clazz::cast) ?: default

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        JetpackMvvm.cache.edit {
            if (value == null) remove(key) else putString(key, value as String)
        }
    }
}
