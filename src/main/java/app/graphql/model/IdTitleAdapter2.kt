/*
 * Converts a Course2 to and from its two keys, id and title, reading them by FIELD_NAMES index and
 * writing them back in that order.
 */
package app.graphql.model

val IdTitleAdapter2: sa.a_2<Course2> = object : sa.a_2<Course2> {
   val FIELD_NAMES = listOf("id", "title")
    override fun H(writer:  wa.e_2, context :  sa.n_2, value: Course2)
    {
       writer.Q0("id")

       sa.c_2.a.H(writer, context, value.id)

        writer.Q0("title")
        sa.c_2.a.H(writer, context, value.title)
    }

    override fun d(reader: wa.d_2, context: sa.n_2): Course2
    {
       var id:  String? = null
       var title: String? = null


           while (true) {
               when (reader.D0(FIELD_NAMES)) {
                   0 -> id = sa.c_2.a.d(reader, context)
                   1 -> title = sa.c_2.a.d(reader, context)
                   else -> break
               }
           }

           // Both keys are required, because a missing one leaves its slot null and the !! throws
           // a NullPointerException.
           return Course2(id!!, title!!)


    }
}
