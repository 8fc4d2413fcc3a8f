/*
 * Reads and writes Ratings2, an average as a Double and a total as an Int, both nullable.
 */
package app.graphql.model

object AverageTotalAdapter : sa.a_2<Ratings2> {
        val RESPONSE_NAMES = listOf("average", "total")

        override fun d(
            reader: wa.d_2,
            customScalarAdapters: sa.n_2
        ): Ratings2 {
            var average: Double? = null
            var total: Int? = null
            while (true) {
                // Result 0 fills average and 1 fills total, matching the order of RESPONSE_NAMES.
                // Any other result ends the loop, and a field that was never filled stays null in
                // Ratings2.
                when (reader.D0(RESPONSE_NAMES)) {
                    0 -> average = sa.c_2.g.d(reader, customScalarAdapters)
                    1 -> total = sa.c_2.h.d(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Ratings2(average, total)
        }

        override fun H(
            writer: wa.e_2,
            customScalarAdapters: sa.n_2,
            value: Ratings2
        ) {

            // Both keys are always written, whether or not their values are null.
            writer.Q0("average")
            sa.c_2.g.H(writer, customScalarAdapters, value.average)

            writer.Q0("total")
            sa.c_2.h.H(writer, customScalarAdapters, value.total)
        }
    }
