/*
 * Converts between a reader or writer and a CourseDataMixedResult by walking fifteen named fields
 * in one fixed order. read loops, dispatches on the index returned against fieldNames to the
 * scalar or nested adapter for that slot, and stops at the first index it has no branch for. write
 * emits the same names in the same order with matching adapters. The index in each read branch
 * must equal the name's position in fieldNames, so the list, the when branches and the write
 * sequence have to change together. All the logic sits in the companion object.
 */
package app.graphql.model

abstract class CourseCardAdapter : sa.a_2<Any?> {
    companion object {
        /**
         * Position in this list is the key that read dispatches on, so id is 0 and userData is 14.
         * A name added at the end needs a new branch with index 15, while a name inserted in the
         * middle shifts every later index and silently misroutes those fields.
         */
        @JvmField
        val fieldNames = listOf(
            "id",
            "title",
            "sessionsCount",
            "isNew",
            "label",
            "cellImageFullWidthQuarterHeight",
            "cellImageSmallSquare",
            "posterImageHalfWidthQuarterHeight",
            "fullCoverImage",
            "fullCardImage",
            "mediumCoverImage",
            "smallSquareCoverImage",
            "owner",
            "contributors",
            "userData",
        )

        /**
         * Fields may arrive in any order because each branch only stores into its own local, and a
         * repeated name overwrites the earlier value. id, title, contributors and userData are
         * required, so if any of them stays null the !! in the constructor call throws
         * NullPointerException. The other eleven may stay null.
         */
        @JvmStatic
        fun read(
            reader: wa.d_2,
            customScalarAdapters: sa.n_2
        ): CourseDataMixedResult {
            // Every slot starts null, so an optional field that never arrives is passed to the
            // result as null.
            var id: String? = null
            var title: String? = null
            var sessionsCount: Int? = null
            var isNew: Boolean? = null
            var label: String? = null
            var cellImageFullWidthQuarterHeight: CellImageFullWidthQuarterHeight3? = null
            var cellImageSmallSquare: CellImageSmallSquare3? = null
            var posterImageHalfWidthQuarterHeight: PosterImageHalfWidthQuarterHeight2? = null
            var fullCoverImage: FullCoverImage? = null
            var fullCardImage: FullCardImage? = null
            var mediumCoverImage: MediumCoverImage? = null
            var smallSquareCoverImage: SmallSquareCoverImage? = null
            var owner: OwnerProducerData? = null
            var contributors: List<Contributor5>? = null
            var userData: CourseUserHolder2? = null
            // The loop runs until the returned index matches no branch, which with fifteen names
            // means any value outside 0 to 14.
            while (true) {
                when (reader.D0(fieldNames)) {
                    // Each value is cast to its local's type, so an adapter that returns some
                    // other type throws ClassCastException here rather than later. id and title
                    // share one adapter, and sessionsCount, isNew and label each use their own.
                    0 -> id = sa.c_2.a.d(reader, customScalarAdapters) as String?
                    1 -> title = sa.c_2.a.d(reader, customScalarAdapters) as String?
                    2 -> sessionsCount = sa.c_2.h.d(reader, customScalarAdapters) as Int?
                    3 -> isNew = sa.c_2.i.d(reader, customScalarAdapters) as Boolean?
                    4 -> label = sa.c_2.f.d(reader, customScalarAdapters) as String?
                    5 -> cellImageFullWidthQuarterHeight = sa.c_2.b(
                        sa.c_2.c(SignedUrlHolderAdapter2, true),
                    ).d(reader, customScalarAdapters) as CellImageFullWidthQuarterHeight3?
                    6 -> cellImageSmallSquare = sa.c_2.b(
                        sa.c_2.c(TypenameIdRefAdapter, true),
                    ).d(reader, customScalarAdapters) as CellImageSmallSquare3?
                    7 -> posterImageHalfWidthQuarterHeight = sa.c_2.b(
                        sa.c_2.c(ContentDataAdapter2, true),
                    ).d(reader, customScalarAdapters) as PosterImageHalfWidthQuarterHeight2?
                    8 -> fullCoverImage = sa.c_2.b(
                        sa.c_2.c(ItemDataAdapter, true),
                    ).d(reader, customScalarAdapters) as FullCoverImage?
                    9 -> fullCardImage = sa.c_2.b(
                        sa.c_2.c(AltSignedUrlWrapperAdapter, true),
                    ).d(reader, customScalarAdapters) as FullCardImage?
                    10 -> mediumCoverImage = sa.c_2.b(
                        sa.c_2.c(MediaWithSignedUrlAdapter, true),
                    ).d(reader, customScalarAdapters) as MediumCoverImage?
                    11 -> smallSquareCoverImage = sa.c_2.b(
                        sa.c_2.c(SignedUrlDataAdapter2, true),
                    ).d(reader, customScalarAdapters) as SmallSquareCoverImage?
                    12 -> owner = sa.c_2.b(
                        sa.c_2.c(ProducerAdapter2, true),
                    ).d(reader, customScalarAdapters) as OwnerProducerData?
                    13 -> contributors = sa.c_2.a(
                        sa.c_2.c(ContributorDataWrapperAdapter, true),
                    ).a(reader, customScalarAdapters) as List<Contributor5>?
                    14 -> userData = sa.c_2.c(
                        ThumbnailAdapter,
                        true,
                    ).d(reader, customScalarAdapters) as CourseUserHolder2?
                    else -> break
                }
            }
            // Nullability is settled here rather than in the loop. For example, input holding only
            // id and title finishes the loop without error but then fails at contributors!!.
            return CourseDataMixedResult(
                id = id!!,
                title = title!!,
                sessionsCount = sessionsCount,
                isNew = isNew,
                label = label,
                cellImageFullWidthQuarterHeight = cellImageFullWidthQuarterHeight,
                cellImageSmallSquare = cellImageSmallSquare,
                posterImageHalfWidthQuarterHeight = posterImageHalfWidthQuarterHeight,
                fullCoverImage = fullCoverImage,
                fullCardImage = fullCardImage,
                mediumCoverImage = mediumCoverImage,
                smallSquareCoverImage = smallSquareCoverImage,
                owner = owner,
                contributors = contributors!!,
                userData = userData!!,
            )
        }

        /**
         * Writes all fifteen names, whatever their values, in the same order as fieldNames. Each
         * name goes out just before its value, so the name and value pairs stay aligned.
         */
        @JvmStatic
        fun write(
            writer: wa.e_2,
            customScalarAdapters: sa.n_2,
            value: CourseDataMixedResult,
        ) {
            writer.Q0("id")
            sa.c_2.a.H(writer, customScalarAdapters, value.id)
            writer.Q0("title")
            sa.c_2.a.H(writer, customScalarAdapters, value.title)
            writer.Q0("sessionsCount")
            sa.c_2.h.H(writer, customScalarAdapters, value.sessionsCount)
            writer.Q0("isNew")
            sa.c_2.i.H(writer, customScalarAdapters, value.isNew)
            writer.Q0("label")
            sa.c_2.f.H(writer, customScalarAdapters, value.label)
            writer.Q0("cellImageFullWidthQuarterHeight")
            sa.c_2.b(
                sa.c_2.c(SignedUrlHolderAdapter2, true),
            ).H(writer, customScalarAdapters, value.cellImageFullWidthQuarterHeight)
            writer.Q0("cellImageSmallSquare")
            sa.c_2.b(
                sa.c_2.c(TypenameIdRefAdapter, true),
            ).H(writer, customScalarAdapters, value.cellImageSmallSquare)
            writer.Q0("posterImageHalfWidthQuarterHeight")
            sa.c_2.b(
                sa.c_2.c(ContentDataAdapter2, true),
            ).H(writer, customScalarAdapters, value.posterImageHalfWidthQuarterHeight)
            writer.Q0("fullCoverImage")
            sa.c_2.b(
                sa.c_2.c(ItemDataAdapter, true),
            ).H(writer, customScalarAdapters, value.fullCoverImage)
            writer.Q0("fullCardImage")
            sa.c_2.b(
                sa.c_2.c(AltSignedUrlWrapperAdapter, true),
            ).H(writer, customScalarAdapters, value.fullCardImage)
            writer.Q0("mediumCoverImage")
            sa.c_2.b(
                sa.c_2.c(MediaWithSignedUrlAdapter, true),
            ).H(writer, customScalarAdapters, value.mediumCoverImage)
            writer.Q0("smallSquareCoverImage")
            sa.c_2.b(
                sa.c_2.c(SignedUrlDataAdapter2, true),
            ).H(writer, customScalarAdapters, value.smallSquareCoverImage)
            writer.Q0("owner")
            sa.c_2.b(
                sa.c_2.c(ProducerAdapter2, true),
            ).H(writer, customScalarAdapters, value.owner)
            // The list construction must match read's branch 13 exactly, including
            // ContributorDataWrapperAdapter with true, or round trips break.
            writer.Q0("contributors")
            sa.c_2.a(
                sa.c_2.c(ContributorDataWrapperAdapter, true),
            ).b(writer, customScalarAdapters, value.contributors)
            // This must mirror read's branch 14, which also uses the unwrapped
            // c_2.c(ThumbnailAdapter, true).
            writer.Q0("userData")
            sa.c_2.c(
                ThumbnailAdapter,
                true,
            ).H(writer, customScalarAdapters, value.userData)
        }
    }
}
