/*
 * Handles TagCollectionData as its "tagCollection" entry, passing the nested TagCollectionData2 to
 * TagCollectionItemAdapter inside c_2.c with true in both H and d.
 */
package app.graphql.adapter

import app.graphql.TagCollectionData
import app.graphql.TagCollectionData2
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object TagCollectionAdapter : a_2<TagCollectionData> {
    val responseNames = listOf("tagCollection")
    override fun H(writer: e_2, customScalarAdapters: n_2, value: TagCollectionData) {
        writer.Q0("tagCollection")
        c_2.c(TagCollectionItemAdapter, true).H(writer, customScalarAdapters, value.tagCollection)
    }

    override fun d(reader: d_2, customScalarAdapters: n_2): TagCollectionData {
        var tagCollection: TagCollectionData2? = null
        while (true) {
            when (reader.D0(responseNames)) {
                0 -> tagCollection =
                    c_2.c(TagCollectionItemAdapter, true).d(reader, customScalarAdapters)
                else -> break
            }
        }
        // tagCollection!! makes the entry mandatory; a loop that ends before any index 0 throws
        // NullPointerException here.
        return TagCollectionData(tagCollection = tagCollection!!)
    }
}
