/*
 * Reads and writes SmallSquareCoverImage2 as a response object pairing __typename with
 * ImageAdapter2 fragment fields. Writing puts __typename first and then the signed URL fields;
 * reading captures __typename, rewinds, and lets ImageAdapter2 parse the object again.
 */
package app.graphql.model

import app.collections.ListOf
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import data.json.JsonReader
import data.json.JsonWriter

object SignedUrlImageAdapter2: Resolver<Any?> {
	val RESPONSE_NAMES = ListOf.of("__typename")
	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Any?) {
		// Passing anything but a SmallSquareCoverImage2 makes this cast throw ClassCastException.
		value as SmallSquareCoverImage2

		writer.name("__typename")
		Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
		val nextName = ImageAdapter2.RESPONSE_NAMES // the fragment adapter's field names, unused
		ImageAdapter2.write(writer, customScalarAdapters, value.signedUrlData)
	}

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any? {
		var typename_: String? = null
		while(true) {
			// Index 0 selects __typename; any other result stops scanning.
			when(reader.selectName(RESPONSE_NAMES)) {
				0 -> typename_ = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
				else -> break
			}
		}

		// rewind so the fragment adapter reads the same object from the start
		val signedUrlData = reader.run { reader.rewind() ; ImageAdapter2.read(reader, customScalarAdapters) }
		// Throws if the object carried no __typename key.
		return SmallSquareCoverImage2(
				__typename = typename_!!,
				signedUrlData = signedUrlData
			)
	}
}
