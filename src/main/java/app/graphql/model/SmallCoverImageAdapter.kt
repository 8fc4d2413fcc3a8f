/*
 * Reads and writes InitialFrame as a response object with __typename next to ImageAdapter2
 * fragment fields. Output is __typename followed by the signed URL fields; input reads __typename,
 * rewinds, then ImageAdapter2 parses the same object from its start.
 */
package app.graphql.model

import app.collections.ListOf
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import data.json.JsonReader
import data.json.JsonWriter

object SmallCoverImageAdapter: Resolver<Any?> {
	val RESPONSE_NAMES = ListOf.of("__typename")
	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Any?) {
		// A value of any type other than InitialFrame throws ClassCastException here.
		value as InitialFrame

		writer.name("__typename")
		Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
		val nextName = ImageAdapter2.RESPONSE_NAMES // the fragment adapter's field names, unused
		ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
	}

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any? {
		var typename_: String? = null
		while(true) {
			// Result 0 means the __typename key; everything else ends the loop.
			when(reader.selectName(RESPONSE_NAMES)) {
				0 -> typename_ = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
				else -> break
			}
		}

		// rewind so the fragment adapter reads the same object from the start
		val signedUrlData = reader.run { reader.rewind() ; ImageAdapter2.read(reader, customScalarAdapters) }
		// typename_!! throws when __typename never appeared.
		return InitialFrame(
				typename = typename_!!,
				signedUrlData = signedUrlData
			)
	}
}
