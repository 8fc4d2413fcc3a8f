/*
 * Reads and writes an Age as three optional integers, value, lower and upper, each matched by its
 * index in FIELD_NAMES.
 */
package app.graphql.model

val AgeAdapter: sa.a_2<Age> = object : sa.a_2<Age> {

    val FIELD_NAMES = listOf("value", "lower", "upper")

    override fun d(reader: wa.d_2, context: sa.n_2): Age {
        var value: Int? = null
        var lower: Int? = null
        var upper: Int? = null


            while (true) {
                when (reader.D0(FIELD_NAMES)) {
                    0 -> value = sa.c_2.h.d(reader, context)
                    1 -> lower = sa.c_2.h.d(reader, context)
                    2 -> upper = sa.c_2.h.d(reader, context)
                    else -> break
                }
            }

            // No field is forced with !!, so any missing key leaves that Age field null instead of
            // throwing.
            return Age(value, lower, upper)

    }

    // Writes all three keys on every call, in FIELD_NAMES order, whatever their values.
    override fun H(writer: wa.e_2, context: sa.n_2, value: Age) {
        writer.Q0("value")
        sa.c_2.h.H(writer, context, value.value)

        writer.Q0("lower")
        sa.c_2.h.H(writer , context , value.lower)

        writer.Q0("upper")
        sa.c_2.h.H(writer, context, value.upper )

    }
}
