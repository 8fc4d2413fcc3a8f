/*
 * Maps UserData1 to and from a reader and writer: H writes the __typename field and then lets
 * ProgressAdapter write courseSessionUserData into the same object, while d reads the typename
 * first and then hands the reader to ProgressAdapter.
 */
package app.graphql.model

public object AvatarAdapter : sa.a_2<Any?> {
  internal val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun H(
    writer: wa.e_2,
    customScalarAdapters: sa.n_2,
    value: Any?,
  ) {
    val value1 = value as UserData1
    writer.Q0("__typename")
    sa.c_2.a.H(writer, customScalarAdapters, value1.__typename)
    ProgressAdapter.toJson(writer, customScalarAdapters, value1.courseSessionUserData)
  }

  public override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): Any? {
    var typename: String? = null
    while(reader.D0(RESPONSE_NAMES) == 0) {
      typename = sa.c_2.a.d(reader, customScalarAdapters) as String
    }

    reader.E0()
    val courseSessionUserData = ProgressAdapter.fromReader(reader, customScalarAdapters)
    // If the loop never ran, typename is still null and the !! throws.
    return UserData1(
      __typename = typename!!,
      courseSessionUserData = courseSessionUserData,
    )
  }
}
