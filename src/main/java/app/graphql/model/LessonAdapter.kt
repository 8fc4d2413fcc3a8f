/*
 * Reads and writes a SingleVariantData through two companion functions rather than instance
 * overrides. readLesson fills seven fields by the index the reader returns and stops at the first
 * unmatched result. writeLesson emits the same seven names in the same order. Chapters, player
 * options and user data go through c_2 wrappers around their own adapters.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

abstract class LessonAdapter : a_2<SingleVariantData> {
    companion object {
        /**
         * The index D0 returns is a position in this list, so reordering it without changing the
         * when branches in readLesson assigns values to the wrong fields.
         */
        val FIELD_NAMES = listOf(
            "id",
            "label",
            "description",
            "duration",
            "chapters",
            "playerOptions",
            "userData",
        )

        public fun readLesson(reader: d_2, customScalarAdapters: n_2): SingleVariantData {
            var id: String? = null
            var label: String? = null
            var description: String? = null
            var duration: Int? = null
            var chapters: List<Chapter>? = null
            var playerOptions: PlayerOptions? = null
            var userData: SingleVariantUserData? = null
            while (true) {
                when (reader.D0(FIELD_NAMES)) {
                    0 -> id = c_2.a.d(reader, customScalarAdapters)
                    1 -> label = c_2.f.d(reader, customScalarAdapters)
                    2 -> description = c_2.f.d(reader, customScalarAdapters)
                    3 -> duration = c_2.h.d(reader, customScalarAdapters)
                    // The chapters value goes through three stacked c_2 wrappers around
                    // MediaWrapperAdapter and is cast to List<Chapter>?. writeLesson uses the same
                    // stack, so reading and writing stay symmetric.
                    4 -> chapters = c_2.b(c_2.a(c_2.c(MediaWrapperAdapter, true))).d(reader, customScalarAdapters) as List<Chapter>?
                    5 -> playerOptions = c_2.b(c_2.c(TypedWrapperAdapter.instance, true)).d(reader, customScalarAdapters)
                    6 -> userData = c_2.b(c_2.c(ProgressWrapperAdapter, true)).d(reader, customScalarAdapters)
                    else -> break
                }
            }


            // Only id is forced non-null. A lesson that supplies just id yields null label,
            // description, duration, chapters, playerOptions and userData.
            return SingleVariantData(
                id!!,
                label,
                description,
                duration,
                chapters,
                playerOptions,
                userData,
            )
        }

        public fun writeLesson(writer: e_2, customScalarAdapters: n_2, value: SingleVariantData) {
            writer.Q0("id")
            c_2.a.H(writer, customScalarAdapters, value.id)
            writer.Q0("label")
            c_2.f.H(writer, customScalarAdapters, value.label)
            writer.Q0("description")
            c_2.f.H(writer, customScalarAdapters, value.description)
            writer.Q0("duration")
            c_2.h.H(writer, customScalarAdapters, value.duration)
            writer.Q0("chapters")
            c_2.b(c_2.a(c_2.c(MediaWrapperAdapter, true))).H(writer, customScalarAdapters, value.chapters)
            writer.Q0("playerOptions")
            c_2.b(c_2.c(TypedWrapperAdapter.instance, true)).H(writer, customScalarAdapters, value.playerOptions)
            writer.Q0("userData")
            c_2.b(c_2.c(ProgressWrapperAdapter, true)).H(writer, customScalarAdapters, value.userData)
        }
    }
}
