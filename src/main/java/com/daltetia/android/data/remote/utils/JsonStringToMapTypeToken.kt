/*
 * Captures Map<String, String> as a Gson type for parsing JSON objects.
 */
package com.daltetia.android.data.remote.utils

import com.google.gson.reflect.TypeToken

class JsonStringToMapTypeToken: TypeToken<Map<String, String>>() {
}
