/*
 * Reads and writes a User as its __typename plus the fields handled by UserDataAdapter. The
 * companion object holds a shared instance and the one-name typenameList.
 */
package app.graphql.model

public class TypedFieldsAdapter: sa.a_2<User> {
    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: User) {
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value.__typename)

        // Unlike __typename, this part gets no writer.Q0 call of its own, so UserDataAdapter's
        // output follows __typename directly.
        UserDataAdapter.toJson(writer, customScalarAdapters, value.userData)
    }

    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): User {
        var __typename:String? = null
        loop@while(true){
            when(reader.D0(typenameList)){
                0 -> __typename = sa.c_2.a.d(reader, customScalarAdapters) as String?
                else -> break@loop
            }
        }
        // The fragment fields are read from the same object after the typename.
        reader.E0()
        val _userdata = UserDataAdapter.fromJson(reader, customScalarAdapters)

        // The loop stops at any result other than 0, and if __typename was never read, !! throws
        // NullPointerException here.
        return User(__typename!!, _userdata)
    }

    public companion object {
        public val instance  = TypedFieldsAdapter()
        public val typenameList = listOf(
            "__typename",
            )
    }
}
