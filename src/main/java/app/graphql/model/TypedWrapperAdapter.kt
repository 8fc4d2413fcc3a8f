/*
 * Reads and writes PlayerOptions as a __typename followed by the fields ActionsAdapter handles,
 * with one shared instance and typenameList in the companion object.
 */
package app.graphql.model

public class TypedWrapperAdapter: sa.a_2<PlayerOptions> {
    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: PlayerOptions) {
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value.__typename)

        // No writer.Q0 name precedes this call, so ActionsAdapter's output follows __typename
        // directly.
        ActionsAdapter.write(writer, customScalarAdapters, value.playerOptionsData)
    }

    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): PlayerOptions {
        var __typename:String? = null
        loop@while(true){
            when(reader.D0(typenameList)){
                0 -> __typename = sa.c_2.a.d(reader, customScalarAdapters) as String?
                else -> break@loop
            }
        }
        // The fragment fields are read from the same object after the typename.
        reader.E0()
        val _actionsadapter = ActionsAdapter.read(reader, customScalarAdapters)

        // If the loop never saw index 0, __typename stays null and !! throws NullPointerException.
        return PlayerOptions(__typename!!, _actionsadapter)
    }

    public companion object {
        public val instance  = TypedWrapperAdapter()
        public val typenameList = listOf(
            "__typename",
            )
    }
}
