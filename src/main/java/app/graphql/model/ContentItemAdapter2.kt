/*
 * Converts a SingleInfo to and from a keyed field stream. d reads fields in the order the reader
 * yields them into local nullable slots, then builds the SingleInfo from those slots. H writes
 * every field back under its key. FIELD_NAMES links each key to its branch index in d, so the list
 * order, the when branches and the written keys must stay in step. Each key uses the same adapter
 * chain in both directions, and nested objects are passed to their own adapters in this package.
 */
package app.graphql.model

import app.barcode.BarcodeUtils
import app.input.SingleType

/**
 * Holds no mutable state of its own, because d keeps all partial results in locals, so each call
 * starts fresh.
 */
object ContentItemAdapter2 : sa.a_2<SingleInfo>
{

    /**
     * Loops over field indices from the reader, then builds the result, and any key absent from
     * the input leaves its slot null.
     */
    override fun d(reader: wa.d_2, context: sa.n_2): SingleInfo
    {
        // Every slot starts null so that a missing key can be detected. id, singleType, title,
        // description, tagSlugs, contributors and userProgress2 are later forced with !!, so
        // leaving any of them unset makes d throw a NullPointerException, while the other slots
        // may stay null in the result.
        var id: String? = null
        var singleType: SingleType? = null
        var title: String? = null
        var description: String? = null
        var tagSlugs: List<String>? = null
        var releaseDate: Any? = null
        var deepLink: String? = null
        var isNew: Boolean? = null
        var label: String? = null
        var shortLabel: String? = null
        var webLink: String? = null
        var ratings2: Ratings? = null
        var mediumCoverImage2: MediumCoverImage2? = null
        var mediumCellImage2: MediumCellImage2? = null
        var widgetMomentImage2: WidgetMomentImage? = null
        var owner: OwnerProducer? = null
        var contributors: List<Contributor3?>? = null
        var userProgress2: UserData4? = null


            // The loop runs until reader.D0 returns an index with no branch here. A key that
            // appears twice is simply assigned twice, so the last value wins.
            while (true) {
                // The returned index is a position in FIELD_NAMES, e.g. 11 is "ratings" and fills
                // ratings2, so inserting a name into that list shifts every later branch.
                when (reader.D0(FIELD_NAMES)) {
                    0 -> id = sa.c_2.a.d(reader, context)
                    // singleType goes through BarcodeUtils rather than an sa.c_2 member, and H
                    // uses the matching writeSingleType so both directions agree.
                    1 -> singleType = BarcodeUtils.readSingleType(reader, context)
                    2 -> title = sa.c_2.a.d(reader, context)
                    3 -> description = sa.c_2.a.d(reader, context)
                    4 -> tagSlugs = sa.c_2.a(sa.c_2.a).a(reader, context)

                    5 -> releaseDate = sa.c_2.j.d(reader, context)
                    6 -> deepLink = sa.c_2.f.d(reader, context)
                    7 -> isNew = sa.c_2.i.d(reader, context)
                    8 -> label = sa.c_2.f.d(reader, context)
                    9 -> shortLabel = sa.c_2.f.d(reader, context)
                    10 -> webLink = sa.c_2.f.d(reader, context)
                    // From here through index 15, each nested object is read through its own
                    // adapter wrapped in sa.c_2.b, and H writes each key with the identical chain.
                    11 -> ratings2 = sa.c_2.b(sa.c_2.c(RatingSummaryAdapter2, false)).d(reader, context)
                    12 -> mediumCoverImage2 = sa.c_2.b(sa.c_2.c(WidgetMomentImageAdapter, true)).d(reader, context) as MediumCoverImage2?
                    13 -> mediumCellImage2 = sa.c_2.b(sa.c_2.c(TypedVariantWrapperAdapter, true)).d(reader, context)

                    14 -> widgetMomentImage2 = sa.c_2.b(sa.c_2.c(SignedUrlHolderAdapter, true)).d(reader, context)

                    15 -> owner = sa.c_2.b(sa.c_2.c(ContributorAdapter, true)).d(reader, context)

                    // Like tagSlugs, contributors is built with sa.c_2.a around its element
                    // adapter and is read as a whole list.
                    16 -> contributors = sa.c_2.a(sa.c_2.c(ItemAdapter, true)).a(reader, context) as List<Contributor3?>?

                    17 -> userProgress2 = sa.c_2.c(ContentStateAdapter, false).d(reader, context)

                    else -> break
                }
            }

            // If we don't have any more data to set, just return the final object
            return SingleInfo(
                id = id!!,
                singleType = singleType!!,
                title = title!!,
                description = description!!,
                tagSlugs = tagSlugs!!,
                releaseDate = releaseDate,
                deepLink = deepLink,
                isNew = isNew,
                label = label,
                shortLabel = shortLabel,
                webLink = webLink,
                ratings = ratings2,
                mediumCoverImage = mediumCoverImage2,
                mediumCellImage = mediumCellImage2,
                widgetMomentImage = widgetMomentImage2,
                owner = owner,
                contributors = contributors!!,
                userData = userProgress2!!
            )

    }


    /**
     * Writes all 18 keys on every call, whatever their values, in the same order as FIELD_NAMES,
     * and each literal must equal its FIELD_NAMES entry for d to find it on read-back.
     */
    override fun H(writer:  wa.e_2, context: sa.n_2, value: SingleInfo)
    {
        writer.Q0("id")

         sa.c_2.a.H(writer, context, value.id)

        writer.Q0("singleType")
        BarcodeUtils.writeSingleType(writer, context, value.singleType)

        writer.Q0("title")

        sa.c_2.a.H(writer  , context , value.title)

        writer.Q0("description")

        sa.c_2.a.H(writer , context , value.description)

        writer.Q0("tagSlugs")

        sa.c_2.a(sa.c_2.a).b(writer, context, value.tagSlugs as List<String>)



        writer.Q0("releaseDate")

        sa.c_2.j.H(writer , context, value.releaseDate)

        writer.Q0("deepLink")

        sa.c_2.f.H(writer , context , value.deepLink)

        writer.Q0("isNew")

        sa.c_2.i.H(writer , context , value.isNew)

        writer.Q0("label")

        sa.c_2.f.H(writer , context, value.label)



        writer.Q0("shortLabel")

        sa.c_2.f.H(writer , context , value.shortLabel)

        writer.Q0("webLink")

        sa.c_2.f.H(writer , context , value.webLink)


        // The key is ratings while the slot in d is named ratings2, and only the key string
        // matters for read-back.
        writer.Q0("ratings")


        sa.c_2.b(sa.c_2.c(RatingSummaryAdapter2, false)).H(writer , context , value.ratings)

        writer.Q0("mediumCoverImage")

        sa.c_2.b(sa.c_2.c(WidgetMomentImageAdapter , true)).H(writer  , context , value.mediumCoverImage)

        writer.Q0("mediumCellImage")

        sa.c_2.b(sa.c_2.c(TypedVariantWrapperAdapter , true)).H(writer , context , value.mediumCellImage)

        writer.Q0("widgetMomentImage")

        sa.c_2.b(sa.c_2.c(SignedUrlHolderAdapter , true)).H(writer , context , value.widgetMomentImage)

        writer.Q0("owner")

        sa.c_2.b(sa.c_2.c(ContributorAdapter , true)).H(writer , context , value.owner)

        writer.Q0("contributors")

        sa.c_2.a(sa.c_2.c(ItemAdapter , true)).b(writer , context , value.contributors)

        // The key is userData. It must match FIELD_NAMES so that written output reads back.
        writer.Q0("userData")

        sa.c_2.c(ContentStateAdapter, false).H(writer , context , value.userData)


    }

    /**
     * Position n in this list is branch n in d, and H repeats these same strings as literals, so a
     * rename must change both places.
     */
    val FIELD_NAMES =
        listOf("id", "singleType", "title", "description", "tagSlugs", "releaseDate", "deepLink", "isNew", "label", "shortLabel", "webLink", "ratings", "mediumCoverImage", "mediumCellImage"  , "widgetMomentImage"  , "owner" , "contributors" , "userData")
}
