/*
 * Wraps BundleTypeAdapter one level deeper: the "bundle" field of BundleData2 holds a BundleInput,
 * which is passed to BundleTypeAdapter via obj() on both the read and the write path.
 */
package app.graphql.adapter

import app.graphql.BundleData2
import app.graphql.BundleInput
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object BundleWrapperAdapter : Resolver<BundleData2> {

    val RESPONSE_NAMES = listOf(
        "bundle"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundleData2 {
        var bundle: BundleInput? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> bundle = BundleTypeAdapter.obj().resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // bundle is required; a missing field makes the !! throw NullPointerException instead of
        // producing a partial BundleData2.
        return BundleData2(
            bundle = bundle!!
        )
    }

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BundleData2
    ) {
        writer.name("bundle")
        BundleTypeAdapter.obj().accept(writer, customScalarAdapters, value.bundle)
    }
}
