/*
 * Serializes a Plan as its __typename followed by the fields ItemJsonAdapter writes, and reads it
 * back by taking __typename first and then handing the same object to ItemJsonAdapter.
 */
package app.graphql.model

object ContentDataAdapter : sa.a_2<Any?> {

    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: Any?) {
        // Any value that is not a Plan fails this cast with a ClassCastException.
        value as Plan

        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value.__typename)

        with(ItemJsonAdapter) {
            val responseNames = itemFieldNames
            toJson(writer, customScalarAdapters, value.planData)
        }
    }

    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): Any? {
        var _typename: String? = null

        while (true) {
            when (reader.D0(typenameKeys)) {
                0 -> _typename = sa.c_2.a.d(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        // rewind so the fragment fields are read from the start of the object
        reader.E0()
        val planData = with(ItemJsonAdapter) {
            return@with fromJson(reader, customScalarAdapters)
        }
        // Input without __typename makes this !! throw a NullPointerException.
        return Plan(
            __typename = _typename!!,
            planData = planData
        )
    }

    val typenameKeys: List<String> = listOf("__typename")
}
