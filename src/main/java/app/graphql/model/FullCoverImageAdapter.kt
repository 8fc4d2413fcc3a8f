/*
 * Reads and writes Contributor4 as a response object whose __typename sits beside
 * SessionDataAdapter fragment fields. Writing emits __typename and then the fragment fields;
 * reading takes __typename, rewinds, and reparses the object through SessionDataAdapter.
 */
package app.graphql.model

import app.collections.ListOf
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import data.json.JsonReader
import data.json.JsonWriter

object FullCoverImageAdapter: Resolver<Any?> {
	val RESPONSE_NAMES = ListOf.of("__typename")
	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Any?) {
		// The cast makes any value other than a Contributor4 throw ClassCastException.
		value as Contributor4

		writer.name("__typename")
		Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
		val nextName = SessionDataAdapter.keys // the fragment adapter's field names, unused
		SessionDataAdapter.write(wa.e_2.of(writer), customScalarAdapters, value.contributorData)
	}

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any? {
		var typename_: String? = null
		while(true) {
			// Only index 0, the __typename key, is read; anything else ends the loop.
			when(reader.selectName(RESPONSE_NAMES)) {
				0 -> typename_ = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
				else -> break
			}
		}

		// rewind so the fragment adapter reads the same object from the start
		val contributorData = reader.run { reader.rewind() ; SessionDataAdapter.read(wa.d_2.of(reader), customScalarAdapters) }
		// Throws if __typename was absent from the object.
		return Contributor4(
				__typename = typename_!!,
				contributorData = contributorData
			)
	}
}
