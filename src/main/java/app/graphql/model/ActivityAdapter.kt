/*
 * Reads and writes Activity2, a __typename string plus two optional fragments, one built by
 * SectionAdapter2 and one by ContentCardAdapter. Reading takes __typename first and then uses it
 * to choose which fragments to read. Writing emits __typename and then each fragment that is
 * present, in the same order as reading.
 */
package app.graphql.model

import sa.b
import sa.k

object ActivityAdapter : sa.a_2<Activity2> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun d(
            reader: wa.d_2,
            customScalarAdapters: sa.n_2
        ): Activity2 {
            var onTextActivity: ActivityTextDto? = null
            var onSingleActivity: OnSingleActivity? = null
            var typename: String? = null
            while (reader.D0(RESPONSE_NAMES) == 0) {
                typename = sa.c_2.a.d(reader, customScalarAdapters)
            }
            // A missing __typename throws IllegalStateException here, before any fragment check
            // uses it.
            checkNotNull(typename) { "__typename was not found" }

            // Each fragment is read only when the typename matches its possible types
            if (sr.d_2.U(sr.d_2.j0("SingleActivity"), customScalarAdapters.b.k(), typename, customScalarAdapters.b)) {
                reader.E0()
                onSingleActivity = SectionAdapter2.readSection(reader, customScalarAdapters)
            }
            // This is a separate if, not an else, so when both checks pass both fragments are
            // read, each after its own E0 call; when neither passes, both stay null.
            if (sr.d_2.U(sr.d_2.j0("TextActivity"), customScalarAdapters.b.k(), typename, customScalarAdapters.b)) {
                reader.E0()
                onTextActivity = ContentCardAdapter.read(reader, customScalarAdapters)
            }
            return Activity2(
                typename,
                onSingleActivity,
                onTextActivity
            )
        }

        override fun H(
            writer: wa.e_2,
            customScalarAdapters: sa.n_2,
            value: Activity2
        ) {
            writer.Q0("__typename")
            sa.c_2.a.H(writer, customScalarAdapters, value.__typename)
            value.onSingleActivity?.let {
                SectionAdapter2.writeSection(writer, customScalarAdapters, it)
            }
            value.onTextActivity?.let {
                ContentCardAdapter.write(writer, customScalarAdapters, it)
            }
        }
    }
