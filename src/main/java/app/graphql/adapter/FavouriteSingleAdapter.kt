/*
 * Maps FavouriteSingleData to and from an object whose only field, "favouriteSingle", is handled
 * by IsFavouriteAdapter.
 */
package app.graphql.adapter

import app.graphql.FavouriteSingle
import app.graphql.FavouriteSingleData

public object FavouriteSingleAdapter : sa.a_2<FavouriteSingleData> {
  @JvmField
  public val RESPONSE_NAMES: List<String> = listOf("favouriteSingle")

  override fun H(
    writer: wa.e_2,
    customScalarAdapters: sa.n_2,
    `value`: FavouriteSingleData,
  ) {
    writer.Q0("favouriteSingle")
    // Writing passes false with IsFavouriteAdapter, and the read below passes the same flag, so
    // the two directions use one wrapper setup.
    sa.c_2.c(IsFavouriteAdapter,
        false).H(writer, customScalarAdapters,value.favouriteSingle)
  }

  override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2):
      FavouriteSingleData {
    var favouriteSingle: FavouriteSingle? = null

    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> favouriteSingle =
            sa.c_2.c(IsFavouriteAdapter,
            false).d(reader, customScalarAdapters)

        else -> break
      }
    }
    // If "favouriteSingle" is missing from the response, the !! throws NullPointerException.
    return FavouriteSingleData(
      favouriteSingle = favouriteSingle!!
    )
  }
}
