package app.features

import android.content.Context
import com.daltetia.android.R
import lg.RemoteConfig
import mg.ConfigValues
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser

/**
 * STAND-IN for the Firebase Remote Config settings (`app/remoteconfig/RemoteConfigManager`),
 * whose SDK is not served here: it answers from the app's in-app defaults,
 * `res/xml/remote_config_defaults.xml` (the same entries RemoteConfigManager loads as its
 * defaults), and fetches nothing. It holds no licence, purchase or subscription setting.
 */
class DefaultsFeatureFlags(context: Context) : FeatureFlags {

    private val defaults: Map<String, String> = HashMap<String, String>().apply {
        val xml = context.resources.getXml(R.xml.remote_config_defaults)
        try {
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        while (xml.eventType != XmlPullParser.END_DOCUMENT) {
            when (xml.eventType) {
                XmlPullParser.START_TAG -> tag = xml.name
                XmlPullParser.TEXT -> if (tag == "key") key = xml.text else if (tag == "value") value = xml.text
                XmlPullParser.END_TAG -> {
                    if (xml.name == "entry" && key != null && value != null) put(key!!, value!!)
                    if (xml.name == "entry") { key = null; value = null }
                    tag = null
                }
            }
            xml.next()
        }
        } finally {
            xml.close()
        }
    }

    /** A remote config holding the same defaults, with nothing fetched. */
    override val frc: RemoteConfig by lazy { RemoteConfig(context).apply { defaultsCache.put(ConfigValues(JSONObject(defaults))) } }

    override fun getMinAllowedVersionCode(): Long = defaults["min_allowed_version_code"]?.toLongOrNull() ?: 0L

    override fun frcLong(key: String): Long = defaults[key]?.toLongOrNull() ?: 0L

    override fun isHandleMemoryCallbacks(): Boolean = defaults["handle_memory_callbacks"].toBoolean()

    override fun isLogMemoryCallbacks(): Boolean = defaults["log_memory_callbacks"].toBoolean()

    /** There is nothing to fetch: the defaults are active from the start. */
    override fun fetchAndActivate(onComplete: () -> Unit) = onComplete()
}
