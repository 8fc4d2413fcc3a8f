/*
 * Maps TagCollectionData2 as a "__typename" entry plus the fields DailySingleAdapter handles, the
 * same shape RecommendationItemAdapter uses. H sends the type name before calling
 * DailySingleAdapter.write. d reads the type name on index 0; on the first other result it calls
 * E0 and DailySingleAdapter.read and leaves the loop.
 */
package app.graphql.adapter

import app.graphql.model.CollectionData as DailySingle
import app.graphql.model.DailySingleAdapter
import app.graphql.TagCollectionData2
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object TagCollectionItemAdapter : a_2<TagCollectionData2> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun H(
        writer: e_2,
        customScalarAdapters: n_2,
        value: TagCollectionData2
    ) {
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.__typename)
        DailySingleAdapter.write(writer, customScalarAdapters, value.collectionData)
    }

    override fun d(reader: d_2, customScalarAdapters: n_2): TagCollectionData2 {
        var typename: String? = null
        var collectionData: DailySingle? = null
        while (true) {
            val index = reader.D0(RESPONSE_NAMES)
            if (index == 0) {
                typename = c_2.a.d(reader, customScalarAdapters)
                continue
            }
            reader.E0()
            collectionData = DailySingleAdapter.read(reader, customScalarAdapters)
            break
        }
        // Only typename uses !!; collectionData is passed on as read, null included.
        return TagCollectionData2(
            __typename = typename!!,
            collectionData = collectionData
        )
    }
}
