/*
 * Reads a CourseSessionData from a reader and writes one to a writer, passing the images, user
 * data, activities and course to nested adapters. fromJson keeps one nullable local per name in
 * FIELD_NAMES and fills the slot picked by the index the reader returns. It builds the result once
 * an index outside 0 to 9 arrives. toJson writes the same ten keys in the same order through the
 * same adapter chains, so the two directions must be changed together.
 */
package app.graphql.model

abstract class LessonAdapter2 : sa.a_2<CourseSessionData> {
    companion object {
        /**
         * Each name's position is its case number in fromJson, so moving or inserting a name
         * shifts every later case; for example "duration" sits at index 5 and is handled by case
         * 5.
         */
        val FIELD_NAMES = listOf(
            "id", "order", "title", "coverImageFullWidth", "coverImageIcon", "duration", "description",
            "userData", "activities", "course"
        )

        /**
         * id, order, title, description, userData and activities are required, because the final
         * construction applies !! to them and a missing one throws NullPointerException; the two
         * cover images, duration and course may stay null. A name seen twice keeps its last value.
         */
        fun fromJson(reader: wa.d_2, customScalarAdapters: sa.n_2): CourseSessionData {
            var id: String? = null
            var order: Int? = null
            var title: String? = null
            var coverImageFullWidth: CoverImageFullWidth2? = null
            var coverImageIcon: CoverImageIcon? = null
            var duration: Int? = null
            var description: String? = null
            var userData: UserData? = null
            var activities: List<Activity2>? = null
            var course: Course3? = null
            while (true) {
                when (reader.D0(FIELD_NAMES)) {
                    0 -> id = sa.c_2.a.d(reader, customScalarAdapters) as String
                    1 -> order = sa.c_2.b.d(reader, customScalarAdapters) as Int
                    2 -> title = sa.c_2.a.d(reader, customScalarAdapters) as String
                    // Both cover images and course add an sa.c_2.b layer and are cast to nullable
                    // types, which is what lets them end up null in the result.
                    3 -> coverImageFullWidth =
                        sa.c_2.b(sa.c_2.c(SignedUrlWrapperAdapter4, true))
                            .d(reader, customScalarAdapters) as CoverImageFullWidth2?
                    4 -> coverImageIcon =
                        sa.c_2.b(sa.c_2.c(SignedUrlImageAdapter3, true))
                            .d(reader, customScalarAdapters) as CoverImageIcon?
                    5 -> duration = sa.c_2.h.d(reader, customScalarAdapters) as Int?
                    6 -> description = sa.c_2.a.d(reader, customScalarAdapters) as String
                    7 -> userData = sa.c_2.c(ImageUrlAdapter, true).d(
                        reader,
                        customScalarAdapters
                    ) as UserData
                    8 -> activities = sa.c_2.a(sa.c_2.c(ActivityAdapter, true))
                        .a(reader, customScalarAdapters) as List<Activity2>
                    // course is the only nested adapter built with false as its second argument,
                    // both here and in toJson.
                    9 -> course = sa.c_2.b(sa.c_2.c(ProductAdapter2, false))
                        .d(reader, customScalarAdapters) as Course3?
                    else -> return CourseSessionData(
                        id = id!!,
                        order = order!!,
                        title = title!!,
                        coverImageFullWidth = coverImageFullWidth,
                        coverImageIcon = coverImageIcon,
                        duration = duration,
                        description = description!!,
                        userData = userData!!,
                        activities = activities!!,
                        course = course
                    )
                }
            }
        }

        /**
         * Every key is emitted even when its value is null, since nothing here skips a field.
         */
        fun toJson(writer: wa.e_2, customScalarAdapters: sa.n_2, value: CourseSessionData) {
            writer.Q0("id")
            sa.c_2.a.H(writer, customScalarAdapters, value.id)
            writer.Q0("order")
            sa.c_2.b.H(writer, customScalarAdapters, value.order)
            writer.Q0("title")
            sa.c_2.a.H(writer, customScalarAdapters, value.title)
            writer.Q0("coverImageFullWidth")
            sa.c_2.b(sa.c_2.c(SignedUrlWrapperAdapter4, true))
                .H(writer, customScalarAdapters, value.coverImageFullWidth)
            writer.Q0("coverImageIcon")
            sa.c_2.b(sa.c_2.c(SignedUrlImageAdapter3, true))
                .H(writer, customScalarAdapters, value.coverImageIcon)
            writer.Q0("duration")
            sa.c_2.h.H(writer, customScalarAdapters, value.duration)
            writer.Q0("description")
            sa.c_2.a.H(writer, customScalarAdapters, value.description)
            writer.Q0("userData")
            sa.c_2.c(ImageUrlAdapter, true).H(writer, customScalarAdapters, value.userData)
            writer.Q0("activities")
            sa.c_2.a(sa.c_2.c(ActivityAdapter, true))
                .b(writer, customScalarAdapters, value.activities)
            writer.Q0("course")
            sa.c_2.b(sa.c_2.c(ProductAdapter2, false))
                .H(writer, customScalarAdapters, value.course)
        }
    }
}
