/*
 * Declares a key-value store for strings, ints and booleans; every fetch takes a fallback that
 * defaults to an empty string, -1 or false, and clear takes no key.
 */
package com.daltetia.android.data.local.preferences

interface Preferences {
    fun fetchString(key: String, defaultValue: String = ""): String

    fun storeString(key: String, value: String)

    fun storeStringImmediate(key: String, value: String)

    fun fetchInt(key: String, defaultValue: Int = -1): Int

    fun storeInt(key: String, value: Int)

    fun storeIntImmediate(key: String, value: Int)

    fun fetchBoolean(key: String, defaultValue: Boolean = false): Boolean

    fun storeBoolean(key: String, value: Boolean)

    fun clear()
}
