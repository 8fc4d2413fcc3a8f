/*
 * Reads and writes Played as one response object carrying __typename and SingleDataAdapter
 * fragment fields. The writer gets __typename first, then the fragment fields; the reader picks up
 * __typename, rewinds, and hands the whole object to SingleDataAdapter.
 */
package app.graphql.model

import app.collections.ListOf
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import data.json.JsonReader
import data.json.JsonWriter

object MediumCoverImageAdapter: Resolver<Any?> {
	val RESPONSE_NAMES = ListOf.of("__typename")
	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Any?) {
		// Any value that is not a Played fails this cast with ClassCastException.
		value as Played

		writer.name("__typename")
		Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
		val nextName = SingleDataAdapter.RESPONSE_NAMES // the fragment adapter's field names, unused
		SingleDataAdapter.accept(wa.e_2.of(writer), customScalarAdapters, value.dailySingleData)
	}

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any? {
		var typename_: String? = null
		while(true) {
			// Selection index 0 stands for __typename; every other result breaks out.
			when(reader.selectName(RESPONSE_NAMES)) {
				0 -> typename_ = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
				else -> break
			}
		}

		// rewind so the fragment adapter reads the same object from the start
		val dailySingleData = reader.run { reader.rewind() ; SingleDataAdapter.resolve(wa.d_2.of(reader), customScalarAdapters) }
		// The !! throws when no __typename key was found.
		return Played(
				__typename = typename_!!,
				dailySingleData = dailySingleData
			)
	}
}
