/*
 * Reads and writes FavouriteSingle as an object with one Boolean field, "isFavourite", handled by
 * sa.c_2.d in both directions.
 */
package app.graphql.adapter

import app.graphql.FavouriteSingle

public object IsFavouriteAdapter : sa.a_2<FavouriteSingle> {
  @JvmField
  public val RESPONSE_NAMES: List<String> = listOf("isFavourite")

  override fun H(
    writer: wa.e_2,
    customScalarAdapters: sa.n_2,
    `value`: FavouriteSingle,
  ) {
    writer.Q0("isFavourite")
    sa.c_2.d.H(writer, customScalarAdapters, value.isFavourite)
  }

  override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2):
      FavouriteSingle {
    var isFavourite: Boolean? = null

    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        // A repeated "isFavourite" key overwrites the earlier value, so the last one read is kept.
        0 -> isFavourite = sa.c_2.d.d(reader, customScalarAdapters)

        else -> break
      }
    }
    return FavouriteSingle(
      isFavourite = isFavourite!!
    )
  }
}
