/*
 * Carries FavouriteBundleData as its "favouriteBundle" entry and hands the nested FavouriteBundle2
 * to IsFavouriteAdapter2, wrapped by c_2.c with false. H and d build that wrapper the same way, so
 * both directions agree.
 */
package app.graphql.adapter

import model.FavouriteBundle2
import app.graphql.FavouriteBundleData
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object FavouriteBundleAdapter : a_2<FavouriteBundleData> {
    val responseNames = listOf("favouriteBundle")
    override fun H(writer: e_2, customScalarAdapters: n_2, value: FavouriteBundleData) {
        writer.Q0("favouriteBundle")
        c_2.c(IsFavouriteAdapter2, false).H(writer, customScalarAdapters, value.favouriteBundle)
    }

    override fun d(reader: d_2, customScalarAdapters: n_2): FavouriteBundleData {
        var favouriteBundle: FavouriteBundle2? = null
        while (true) {
            when (reader.D0(responseNames)) {
                0 -> favouriteBundle =
                    c_2.c(IsFavouriteAdapter2, false).d(reader, customScalarAdapters)
                else -> break
            }
        }
        // The nested value is required here, even though IsFavouriteAdapter2 itself accepts a null
        // isFavourite.
        return FavouriteBundleData(favouriteBundle = favouriteBundle!!)
    }
}
