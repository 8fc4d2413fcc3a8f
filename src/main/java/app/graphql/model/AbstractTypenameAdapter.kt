/*
 * Reads and writes an OnSingleInfo, a __typename string followed by the fields that
 * ContentItemAdapter2 handles, through companion functions that take the reader or writer and
 * customScalarAdapters directly. The abstract class itself declares no members of its own.
 */
package app.graphql.model

abstract class AbstractTypenameAdapter<T> : sa.a_2<T> {
        companion object {
            val RESPONSE_NAMES = listOf("__typename")

            fun fromReader(
                reader: wa.d_2,
                customScalarAdapters: sa.n_2
            ): OnSingleInfo {
                var typename: String? = null
                while (reader.D0(RESPONSE_NAMES) == 0) {
                    typename = sa.c_2.a.d(reader, customScalarAdapters)
                }
                reader.E0()
                val snglInfo = ContentItemAdapter2.read(reader, customScalarAdapters)
                // If D0 never returned 0, typename is still null here and !! throws
                // NullPointerException.
                return OnSingleInfo(
                    typename!!,
                    snglInfo
                )
            }

            fun toWriter(
                writer: wa.e_2,
                customScalarAdapters: sa.n_2,
                value: OnSingleInfo
            ) {
                writer.Q0("__typename")
                sa.c_2.a.H(writer, customScalarAdapters, value.__typename)

                ContentItemAdapter2.FIELD_NAMES
                ContentItemAdapter2.write(writer, customScalarAdapters, value.singleInfo)
            }
        }
    }
