/*
 * Maps TabBadgesData to and from seven integer fields named after tabs. read stores each matched
 * field by its position in tabNames, and write emits the same seven names in that order. tabNames,
 * the when branches and write must therefore stay aligned.
 */
package app.graphql.model

abstract class HomeTabsAdapter : sa.a_2<Any?> {
    companion object {
        /**
         * Positions matter: read treats index 0 as courses through index 6 as mini, so inserting a
         * name shifts every later field.
         */
        val tabNames = listOf("courses", "home", "library", "profile", "sleep", "app", "mini")
        fun read(reader: wa.d_2, customScalarAdapters: sa.n_2): TabBadgesData {
            // All seven counts start as null and nothing forces them non-null, so a tab missing
            // from the input yields a null count rather than an error.
            var courses: Int? = null
            var home: Int? = null
            var library: Int? = null
            var profile: Int? = null
            var sleep: Int? = null
            var app: Int? = null
            var mini: Int? = null

            while (true) {
                // Every branch uses the same helper and casts to Int?, and a repeated field
                // overwrites the earlier value. The else branch returns the finished object
                // straight from inside the loop.
                when (reader.D0(tabNames)) {
                    0 -> courses = sa.c_2.h.d(reader, customScalarAdapters) as Int?
                    1 -> home = sa.c_2.h.d(reader, customScalarAdapters) as Int?
                    2 -> library = sa.c_2.h.d(reader, customScalarAdapters) as Int?
                    3 -> profile = sa.c_2.h.d(reader, customScalarAdapters) as Int?
                    4 -> sleep = sa.c_2.h.d(reader, customScalarAdapters) as Int?
                    5 -> app = sa.c_2.h.d(reader, customScalarAdapters) as Int?
                    6 -> mini = sa.c_2.h.d(reader, customScalarAdapters) as Int?

                    else -> return TabBadgesData(
                        // actual model creation:
                        courses = courses,
                        home = home,
                        library = library,
                        profile = profile,
                        sleep = sleep,
                        app = app,
                        mini = mini
                    )
                }
            }
        }

        fun write(writer: wa.e_2, customScalarAdapters: sa.n_2, value: TabBadgesData) {
            writer.Q0("courses")
            sa.c_2.h.H(writer, customScalarAdapters, value.courses)
            writer.Q0("home")
            sa.c_2.h.H(writer, customScalarAdapters, value.home)
            writer.Q0("library")
            sa.c_2.h.H(writer, customScalarAdapters, value.library)
            writer.Q0("profile")
            sa.c_2.h.H(writer, customScalarAdapters, value.profile)
            writer.Q0("sleep")
            sa.c_2.h.H(writer, customScalarAdapters, value.sleep)
            writer.Q0("app")
            sa.c_2.h.H(writer, customScalarAdapters, value.app)
            writer.Q0("mini")
            sa.c_2.h.H(writer, customScalarAdapters, value.mini)
        }
    }
}
