/*
 * Backs the Preferences interface with Android SharedPreferences, and each store call opens its
 * own editor for one key. Plain store methods use the KTX edit default, which applies the change
 * asynchronously. The Immediate variants commit synchronously and block until the write finishes.
 */
package storage

import android.content.SharedPreferences
import androidx.core.content.edit
import com.daltetia.android.data.local.preferences.Preferences

class SharedPreferencesStore(private val sharedPreferences: SharedPreferences) : Preferences {

    override fun storeInt(key: String, value: Int) {
        sharedPreferences.edit {
            putInt(key, value)
        }
    }

    /**
     * With commit = true the call returns only after the write, so code that reads right
     * afterwards sees the value. The success result of the commit is ignored.
     */
    override fun storeIntImmediate(key: String, value: Int) {
        sharedPreferences.edit(commit = true) {
            putInt(key, value)
        }
    }

    override fun storeString(key: String, value: String) {
        sharedPreferences.edit {
            putString(key, value)
        }
    }

    override fun storeStringImmediate(key: String, value: String) {
        sharedPreferences.edit(commit = true) {
            putString(key, value)
        }
    }

    override fun storeBoolean(key: String, value: Boolean) {
        sharedPreferences.edit {
            putBoolean(key, value)
        }
    }

    override fun fetchString(key: String, defaultValue: String): String {
        // A null from getString becomes an empty string, not defaultValue.
        return sharedPreferences.getString(key, defaultValue) ?: ""
    }

    override fun fetchInt(key: String, default: Int): Int {
        return sharedPreferences.getInt(key, default)
    }

    override fun fetchBoolean(key: String, default: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, default)
    }

    override fun clear() {
        // Removes every key using an asynchronous apply.
        sharedPreferences.edit().clear().apply()
    }
}
