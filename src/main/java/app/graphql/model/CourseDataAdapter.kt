/*
 * Reads and writes CourseData, whose nineteen fields range from plain strings and flags to nested
 * owner, image, contributor and session objects. fromJson stores each incoming field in a nullable
 * local chosen by its position in RESPONSE_NAMES, and builds CourseData once D0 yields any result
 * other than 0 to 18. toJson emits the same names in the same order, using for each field the
 * adapter or adapter chain that reads it. status is the exception: CourseStatusReader reads it,
 * but it is written as its rawValue. toJson spells out the names itself, so renaming a field means
 * editing both the list and toJson.
 */
package app.graphql.model

import app.graphql.adapter.CourseStatusReader
import app.input.CourseStatus
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

sealed class CourseDataAdapter : a_2<Any?> {
    companion object {
        /**
         * Branch numbers in fromJson are indexes into this list; for example, "status" sits at
         * index 4 and is handled by branch 4. Inserting a name shifts every later field into the
         * wrong variable unless the branches are renumbered.
         */
        val RESPONSE_NAMES = listOf("id", "title", "description", "releaseDate", "status", "isNew", "label", "owner", "contributors", "previewText", "previewTrailer", "cellImageFullWidthQuarterHeight", "cellImageSmallSquare", "posterImageHalfWidthQuarterHeight", "largeShareImage", "sessionsCount", "userData", "coverImage", "sessions")
        fun fromJson(reader: d_2, customScalarAdapters: n_2) = run {
            var _id: String? = null
            var _title: String? = null
            var _description: String? = null
            // Left as Any? with no cast, so whatever c_2.j returns is stored unchanged and later
            // written back through c_2.j.
            var _releaseDate: Any? = null
            var _status: CourseStatus? = null
            var _isNew: Boolean? = null
            var _label: String? = null
            var _owner: Owner2? = null
            // contributors and sessions are read by calling a on a c_2.a wrapper instead of d,
            // with no c_2.b layer. Both are required non-null at construction, but an empty list
            // passes.
            var _contributors: List<Contributor5>? = null
            var _previewText: String? = null
            var _previewTrailer: PreviewTrailer? = null
            var _cellImageFullWidthQuarterHeight: CellImageFullWidthQuarterHeight2? = null
            var _cellImageSmallSquare: CellImageSmallSquare2? = null
            var _posterImageHalfWidthQuarterHeight: PosterImageHalfWidthQuarterHeight? = null
            var _largeShareImage: LargeShareImage? = null
            var _sessionsCount: Int? = null
            // userData uses c_2.c(CourseAdapter, true) with no c_2.b layer, unlike owner and the
            // image fields, and it is also required.
            var _userData: UserCourseData? = null
            var _coverImage: CoverImage2? = null
            // EpisodeAdapter is the only adapter here passed false to c_2.c; every other c_2.c
            // call passes true.
            var _sessions: List<Session>? = null
            // A field index seen twice overwrites the earlier local, so the last value wins.
            // Fields never seen leave their local null.
            loop@while(true) {
                when(reader.D0(RESPONSE_NAMES)) {
                    0 ->
                        _id = c_2.a.d(reader, customScalarAdapters) as String?
                    1 ->
                        _title = c_2.a.d(reader, customScalarAdapters) as String?
                    2 ->
                        _description = c_2.a.d(reader, customScalarAdapters) as String?
                    3 ->
                        _releaseDate = c_2.j.d(reader, customScalarAdapters)
                    // status comes from CourseStatusReader instead of a c_2 adapter and is later
                    // required non-null when CourseData is built.
                    4 ->
                        _status = CourseStatusReader.read(reader, customScalarAdapters)
                    5 ->
                        _isNew = c_2.i.d(reader, customScalarAdapters) as Boolean?
                    6 ->
                        _label = c_2.f.d(reader, customScalarAdapters) as String?
                    7 ->
                        _owner = c_2.b(c_2.c(ContentAdapter, true)).d(reader, customScalarAdapters) as Owner2?
                    8 ->
                        _contributors = c_2.c(ContributorDataWrapperAdapter, true).let { c_2.a(it) }.a(reader, customScalarAdapters) as List<Contributor5>?
                    9 ->
                        _previewText = c_2.f.d(reader, customScalarAdapters) as String?
                    10 ->
                        _previewTrailer = c_2.b(c_2.c(InitialFrameAdapter, true)).d(reader, customScalarAdapters) as PreviewTrailer?
                    11 ->
                        _cellImageFullWidthQuarterHeight = c_2.b(c_2.c(SignedUrlWrapperAdapter3, true)).d(reader, customScalarAdapters) as CellImageFullWidthQuarterHeight2?
                    12 ->
                        _cellImageSmallSquare = c_2.b(c_2.c(TypenameIdAdapter2, true)).d(reader, customScalarAdapters) as CellImageSmallSquare2?
                    13 ->
                        _posterImageHalfWidthQuarterHeight = c_2.b(c_2.c(SignedUrlHolderAdapter4, true)).d(reader, customScalarAdapters) as PosterImageHalfWidthQuarterHeight?
                    14 ->
                        _largeShareImage = c_2.b(c_2.c(ContentInfoAdapter, true)).d(reader, customScalarAdapters) as LargeShareImage?
                    15 ->
                        _sessionsCount = c_2.h.d(reader, customScalarAdapters) as Int?
                    16 ->
                        _userData = c_2.c(CourseAdapter, true).d(reader, customScalarAdapters) as UserCourseData?
                    17 ->
                        _coverImage = c_2.b(c_2.c(SignedUrlWrapperAdapter6, true)).d(reader, customScalarAdapters) as CoverImage2?
                    18 ->
                        _sessions = c_2.c(EpisodeAdapter, false).let { c_2.a(it) }.a(reader, customScalarAdapters) as List<Session>?
                    else -> break@loop
                }
            }
            // id, title, description, status, contributors, userData and sessions are forced with
            // !!, so if any of them was absent the whole read fails with NullPointerException. The
            // other twelve become null when missing.
            CourseData(
                id = _id!!,
                title = _title!!,
                description = _description!!,
                releaseDate = _releaseDate,
                status = _status!!,
                isNew = _isNew,
                label = _label,
                owner = _owner,
                contributors = _contributors!!,
                previewText = _previewText,
                previewTrailer = _previewTrailer,
                cellImageFullWidthQuarterHeight = _cellImageFullWidthQuarterHeight,
                cellImageSmallSquare = _cellImageSmallSquare,
                posterImageHalfWidthQuarterHeight = _posterImageHalfWidthQuarterHeight,
                largeShareImage = _largeShareImage,
                sessionsCount = _sessionsCount,
                userData = _userData!!,
                coverImage = _coverImage,
                sessions = _sessions!!
            )
        }

        /**
         * Every field is written, nullable ones included, and each possibly null value is passed
         * to its adapter as is; no field is skipped when null.
         */
        fun toJson(
            writer: e_2,
            customScalarAdapters: n_2,
            value: CourseData
        ) {
            writer.Q0("id")
            c_2.a.H(writer, customScalarAdapters, value.id)
            writer.Q0("title")
            c_2.a.H(writer, customScalarAdapters, value.title)
            writer.Q0("description")
            c_2.a.H(writer, customScalarAdapters, value.description)
            writer.Q0("releaseDate")
            c_2.j.H(writer, customScalarAdapters, value.releaseDate)
            writer.Q0("status")
            // status bypasses any adapter: its rawValue goes directly to the writer's K call.
            writer.K(value.status.rawValue)
            writer.Q0("isNew")
            c_2.i.H(writer, customScalarAdapters, value.isNew)
            writer.Q0("label")
            c_2.f.H(writer, customScalarAdapters, value.label)
            writer.Q0("owner")
            c_2.b(c_2.c(ContentAdapter, true)).H(writer, customScalarAdapters, value.owner)
            writer.Q0("contributors")
            // List fields call b on the c_2.a wrapper rather than H, pairing with the a call used
            // to read them.
            value.contributors.let { c_2.c(ContributorDataWrapperAdapter, true).let { c_2.a(it) }.b(writer, customScalarAdapters, it) }
            writer.Q0("previewText")
            c_2.f.H(writer, customScalarAdapters, value.previewText)
            writer.Q0("previewTrailer")
            c_2.b(c_2.c(InitialFrameAdapter, true)).H(writer, customScalarAdapters, value.previewTrailer)
            writer.Q0("cellImageFullWidthQuarterHeight")
            c_2.b(c_2.c(SignedUrlWrapperAdapter3, true)).H(writer, customScalarAdapters, value.cellImageFullWidthQuarterHeight)
            writer.Q0("cellImageSmallSquare")
            c_2.b(c_2.c(TypenameIdAdapter2, true)).H(writer, customScalarAdapters, value.cellImageSmallSquare)
            writer.Q0("posterImageHalfWidthQuarterHeight")
            c_2.b(c_2.c(SignedUrlHolderAdapter4, true)).H(writer, customScalarAdapters, value.posterImageHalfWidthQuarterHeight)
            writer.Q0("largeShareImage")
            c_2.b(c_2.c(ContentInfoAdapter, true)).H(writer, customScalarAdapters, value.largeShareImage)
            writer.Q0("sessionsCount")
            c_2.h.H(writer, customScalarAdapters, value.sessionsCount)
            writer.Q0("userData")
            c_2.c(CourseAdapter, true).H(writer, customScalarAdapters, value.userData)
            writer.Q0("coverImage")
            c_2.b(c_2.c(SignedUrlWrapperAdapter6, true)).H(writer, customScalarAdapters, value.coverImage)
            writer.Q0("sessions")
            value.sessions.let { c_2.c(EpisodeAdapter, false).let { c_2.a(it) }.b(writer, customScalarAdapters, it) }
        }
    }
}
