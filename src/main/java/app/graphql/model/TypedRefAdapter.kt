/*
 * Reads and writes Limits as a __typename followed by the fields PassLimitsAdapter handles, with
 * accept on the writing side and resolve on the reading side.
 */
package app.graphql.model

public class TypedRefAdapter: sa.a_2<Limits> {
    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: Limits) {
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value.__typename)

        // This call gets no writer.Q0 name of its own, so its output comes straight after
        // __typename.
        PassLimitsAdapter.accept(writer, customScalarAdapters, value.accessLimitsData)
    }

    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): Limits {
        var __typename:String? = null
        loop@while(true){
            when(reader.D0(typenameList)){
                0 -> __typename = sa.c_2.a.d(reader, customScalarAdapters) as String?
                else -> break@loop
            }
        }
        // The fragment fields are read from the same object after the typename.
        reader.E0()
        val _paslimitsadapter = PassLimitsAdapter.resolve(reader, customScalarAdapters)

        // A missing __typename makes !! throw NullPointerException, even though PassLimitsAdapter
        // has already read its part.
        return Limits(__typename!!, _paslimitsadapter)
    }

    public companion object {
        public val instance  = TypedRefAdapter()
        public val typenameList = listOf(
            "__typename",
            )
    }
}
