package app.graphql.model

/**
 * The OnFeature2 model is split over two readers: __typename is read here, and
 * CardDataAdapter reads the rest from the same object.
 */
object TypenamedAdapter : sa.a_2<OnFeature2>
{

    val FIELD_NAMES = listOf("__typename")

    override fun d(reader: wa.d_2, context: sa.n_2): OnFeature2 {
        var typename: String? = null

        while (true) {
            when (reader.D0(FIELD_NAMES)) {
                0 -> typename = sa.c_2.a.d(reader, context)
                else -> break
            }
        }


        // the card data is read from the same object again
        reader.E0()


        val _featureData = CardDataAdapter.fromReader(reader, context)

        // If no __typename key was read, typename!! throws NullPointerException.
        return OnFeature2(
            __typename = typename!!,
            featureData = _featureData
        )

    }


    override fun H(writer: wa.e_2, context: sa.n_2, value: OnFeature2) {
        writer.Q0("__typename")
        sa.c_2.a.H(writer, context, value.__typename)

        // The feature data is written into the same object right after __typename, so d can read
        // both back.
        CardDataAdapter.toJson(writer, context, value.featureData)


    }
}
