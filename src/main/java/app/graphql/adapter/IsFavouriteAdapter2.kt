/*
 * Maps FavouriteBundle2 to and from its "isFavourite" entry through c_2.i. FavouriteBundleAdapter
 * delegates its nested value here.
 */
package app.graphql.adapter

import model.FavouriteBundle2
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object IsFavouriteAdapter2 : a_2<FavouriteBundle2> {
    val responseNames = listOf("isFavourite")
    override fun H(writer: e_2, customScalarAdapters: n_2, value: FavouriteBundle2) {
        writer.Q0("isFavourite")
        c_2.i.H(writer, customScalarAdapters, value.isFavourite)
    }

    override fun d(reader: d_2, customScalarAdapters: n_2): FavouriteBundle2 {
        var isFavourite: Boolean? = null
        while (true) {
            when (reader.D0(responseNames)) {
                0 -> isFavourite = c_2.i.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !! here, so if index 0 never arrives, isFavourite stays null and
        // FavouriteBundle2 receives null.
        return FavouriteBundle2(isFavourite = isFavourite)
    }
}
