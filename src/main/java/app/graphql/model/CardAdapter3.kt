/*
 * Converts PosterData2 to and from the reader and writer using companion functions, so callers
 * need no instance. read fills six locals from whatever indexes into RESPONSE_NAMES the reader
 * returns, and it builds the object once any other index comes back. write emits the same six
 * names in the same order. posterImage goes through TypedWrapperAdapter2 wrapped in two further
 * sa.c_2 adapters on both paths.
 */
package app.graphql.model

abstract class CardAdapter3 : sa.a_2<Any?> {
    companion object {
        /**
         * Positions in this list are the branch numbers in read, so index 3 selects title;
         * reordering it without renumbering the branches would swap fields.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "id",
            "posterImage",
            "deepLink",
            "title",
            "subtitle",
            "showTitles"
        )

        /**
         * Fields can come in any order, and a repeated name overwrites the earlier value. id and
         * title are asserted non-null at the end, so input lacking either fails there, while the
         * other four simply stay null.
         */
        fun read(reader: wa.d_2, customScalarAdapters: sa.n_2): PosterData2 {
            var id: String? = null
            var posterImage: PosterImage2? = null
            var deepLink: String? = null
            var title: String? = null
            var subtitle: String? = null
            var showTitles: Boolean? = null
            while (true) {
                when (reader.D0(RESPONSE_NAMES)) {
                    0 -> id = sa.c_2.a.d(reader, customScalarAdapters) as String
                    1 -> posterImage = sa.c_2.b(
                        sa.c_2.c(TypedWrapperAdapter2, true)
                    ).d(reader, customScalarAdapters) as PosterImage2?

                    2 -> deepLink =
                        sa.c_2.f.d(reader, customScalarAdapters) as String?

                    3 -> title = sa.c_2.a.d(reader, customScalarAdapters) as String
                    4 -> subtitle =
                        sa.c_2.f.d(reader, customScalarAdapters) as String?

                    5 -> showTitles =
                        sa.c_2.i.d(
                            reader,
                            customScalarAdapters
                        ) as Boolean?

                    else -> return PosterData2(
                        id = id!!,
                        posterImage = posterImage,
                        deepLink = deepLink,
                        title = title!!,
                        subtitle = subtitle,
                        showTitles = showTitles
                    )
                }
            }
        }

        /**
         * Each field uses the same adapter as in read, so the two paths stay symmetric.
         */
        fun write(
            writer: wa.e_2,
            customScalarAdapters: sa.n_2,
            value: PosterData2,
        ) {
            writer.Q0("id")
            sa.c_2.a.H(writer, customScalarAdapters, value.id)
            writer.Q0("posterImage")
            sa.c_2.b(
                sa.c_2.c(TypedWrapperAdapter2, true)
            )
                .H(writer, customScalarAdapters, value.posterImage)
            writer.Q0("deepLink")
            sa.c_2.f.H(writer, customScalarAdapters, value.deepLink)
            writer.Q0("title")
            sa.c_2.a.H(writer, customScalarAdapters, value.title)
            writer.Q0("subtitle")
            sa.c_2.f.H(writer, customScalarAdapters, value.subtitle)
            writer.Q0("showTitles")
            sa.c_2.i.H(writer, customScalarAdapters, value.showTitles)
        }
    }
}
