package foundation

import json.JsonWriter

/** Writes more fields into an object a JsonWriter has open. */
typealias JsonWriterBlock = (JsonWriter) -> Unit
