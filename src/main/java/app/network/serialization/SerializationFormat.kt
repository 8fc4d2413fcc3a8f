/*
 * Exposes a Json instance to the converters only as a StringFormat.
 */
package app.network.serialization

import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json

class SerializationFormat(format: Json) {
    val format: StringFormat = format
}
