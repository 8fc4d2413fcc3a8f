/*
 * Builds SingleData2 from __typename, an optional relatedCollections list whose entries go through
 * TypedUserFragmentAdapter, and the fields that ProductAdapter reads. The loop handles only the
 * first two names, and ProductAdapter then reads from the same reader. H mirrors this by writing
 * the two named fields before ProductAdapter writes its own.
 */
package app.graphql.adapter

import app.graphql.RelatedCollection
import app.graphql.SingleData2
import app.graphql.model.ProductAdapter
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

internal object RelatedCollectionsAdapter : a_2<SingleData2> {
	private val RESPONSE_NAMES = listOf(
		"__typename",
		"relatedCollections",
	)

	override fun d(reader: d_2, customScalarAdapters: n_2): SingleData2 {
		var _typename: String? = null
		var relatedCollections: List<RelatedCollection>? = null
		while (true) {
			when (reader.D0(RESPONSE_NAMES)) {
				0 -> _typename = c_2.a.d(reader, customScalarAdapters)
				1 -> relatedCollections = c_2.b(c_2.a(c_2.c(TypedUserFragmentAdapter, true))).d(reader, customScalarAdapters) as List<RelatedCollection>?
				else -> break
			}
		}
		// Rewinds so the fragment adapter reads the same object
		reader.E0()
		val singleData = ProductAdapter.read(reader, customScalarAdapters)
		// Only __typename is forced here, so relatedCollections stays null when index 1 never
		// matched.
		return SingleData2(
			__typename = _typename!!,
			relatedCollections = relatedCollections,
			singleData = singleData
		)
	}

	override fun H(writer: e_2, customScalarAdapters: n_2, value: SingleData2) {
		writer.Q0("__typename")
		c_2.a.H(writer, customScalarAdapters, value.__typename)
		writer.Q0("relatedCollections")
		c_2.b(c_2.a(c_2.c(TypedUserFragmentAdapter, true))).H(writer, customScalarAdapters, value.relatedCollections)
		ProductAdapter.write(writer, customScalarAdapters, value.singleData)
	}
}
