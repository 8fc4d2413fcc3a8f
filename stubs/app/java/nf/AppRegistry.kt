package nf

import android.content.Context
import com.google.firebase.FirebaseApp
import lg.RemoteConfigProvider

/**
 * Part of the Remote Config STAND-IN (see lg/RemoteConfig.kt): the app's registry of Firebase
 * components (FirebaseApp.get), here only the remote config's. Firebase starts it with the
 * application; the stand-in takes the context of the Firebase app the application started.
 */
class AppRegistry private constructor(private val context: Context) {
    private val components = HashMap<Class<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: Class<T>): T = synchronized(components) {
        components.getOrPut(type) {
            when (type) {
                RemoteConfigProvider::class.java -> RemoteConfigProvider(context)
                else -> throw IllegalArgumentException("no component $type")
            }
        } as T
    }

    companion object {
        @Volatile
        private var instance: AppRegistry? = null

        @JvmStatic
        fun getInstance(): AppRegistry = instance ?: synchronized(this) {
            instance ?: AppRegistry(FirebaseApp.getInstance().applicationContext).also { instance = it }
        }
    }
}
