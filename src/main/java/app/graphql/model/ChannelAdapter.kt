/*
 * Reads a ProducerData from a reader and writes one to a writer, one named field at a time.
 * readChannel matches each index returned for CHANNEL_KEYS to that field's adapter, and builds
 * ProducerData when any unlisted index comes back. writeChannel emits the same fifteen names in
 * list order, each followed by its value through the same adapter readChannel uses for that field.
 * Both depend only on the order of CHANNEL_KEYS and share no other state.
 */
package app.graphql.model

import app.adapters.ChannelTypeAdapter
import app.adapters.EnumAdapter03
import app.input.Attribution
import app.input.ChannelType

/**
 * The class declares no members of its own; callers use the companion's readChannel and
 * writeChannel directly.
 */
abstract class ChannelAdapter : sa.a_2<Any?> {
    companion object {
        /**
         * A key's position is the index handled in readChannel's when branches. For example,
         * "type" sits at index 6 and goes to ChannelTypeAdapter. Reordering this list without
         * renumbering the branches stores values in the wrong fields.
         */
        val CHANNEL_KEYS = listOf(
            "id",
            "slug",
            "feedId",
            "shortName",
            "fullName",
            "blurb",
            "type",
            "attribution",
            "deepLink",
            "deepLinks",
            "announcement",
            "eighthWidthSquareAvatar",
            "mediumAvatar",
            "mediumCellImage",
            "fullAvatar",
        )

        /**
         * Every field starts at null and is set when its index arrives, so keys may come in any
         * order and a repeated key keeps its last value. An index outside 0..14 ends the loop and
         * builds the result. id, slug, feedId, shortName, fullName and type are forced with !!, so
         * if any of them was never set the read throws NullPointerException. The other nine fields
         * simply stay null.
         */
        fun readChannel(
            reader: wa.d_2,
            customScalarAdapters: sa.n_2
        ): ProducerData {
            var id: String? = null
            var slug: String? = null
            var feedId: String? = null
            var shortName: String? = null
            var fullName: String? = null
            var blurb: String? = null
            var type: ChannelType? = null
            var attribution: Attribution? = null
            var deepLink: String? = null
            var deepLinks: Any? = null
            var announcement: Announcement? = null
            var eighthWidthSquareAvatar: EighthWidthSquareAvatar? = null
            var mediumAvatar: MediumAvatarData? = null
            var mediumCellImage: MediumCellImage? = null
            var fullAvatar: FullAvatar? = null

            while (true) {
                when (reader.D0(CHANNEL_KEYS)) {
                    0 -> id = sa.c_2.a.d(reader, customScalarAdapters)
                    1 ->
                        slug = sa.c_2.a.d(reader, customScalarAdapters)

                    2 ->
                        feedId = sa.c_2.a.d(reader, customScalarAdapters)

                    3 ->
                        shortName = sa.c_2.a.d(reader, customScalarAdapters)

                    4 ->
                        fullName = sa.c_2.a.d(reader, customScalarAdapters)

                    5 ->
                        blurb =
                            sa.c_2.f.d(reader, customScalarAdapters)

                    // type is forced non-null when ProducerData is built, so a missing type or a
                    // null from ChannelTypeAdapter fails the read.
                    6 -> type = ChannelTypeAdapter.read(reader, customScalarAdapters)
                    // The cast to Attribution? lets null through but throws ClassCastException if
                    // the adapter returns a value of another type.
                    7 -> attribution =
                        sa.c_2.b(EnumAdapter03)
                            .d(reader, customScalarAdapters) as Attribution?

                    8 ->
                        deepLink =
                            sa.c_2.f.d(reader, customScalarAdapters)

                    // deepLinks is kept as Any? and goes into ProducerData unchanged, with no
                    // further type check.
                    9 -> deepLinks = sa.c_2.j.d(reader, customScalarAdapters)
                    10 ->
                        announcement = sa.c_2.b(
                            sa.c_2.c(ChoiceAdapter, true)
                        )
                            .d(reader, customScalarAdapters)

                    11 ->
                        eighthWidthSquareAvatar = sa.c_2.b(
                            sa.c_2.c(TypedImageAdapter, true)
                        )
                            .d(reader, customScalarAdapters)

                    // mediumAvatar and mediumCellImage are cast to their model types here, so a
                    // mismatched adapter result throws ClassCastException. announcement,
                    // eighthWidthSquareAvatar and fullAvatar are assigned without a cast.
                    12 ->
                        mediumAvatar = sa.c_2.b(
                            sa.c_2.c(TypedNodeAdapter2, true)
                        )
                            .d(reader, customScalarAdapters) as MediumAvatarData?

                    13 ->
                        mediumCellImage = sa.c_2.b(
                            sa.c_2.c(
                                SignedUrlWrapperAdapter5,
                                true
                            )
                        )
                            .d(reader, customScalarAdapters) as MediumCellImage?

                    14 ->
                        fullAvatar = sa.c_2.b(
                            sa.c_2.c(SignedUrlEnvelopeAdapter, true)
                        )
                            .d(reader, customScalarAdapters)

                    else -> return ProducerData(
                        id!!,
                        slug!!,
                        feedId!!,
                        shortName!!,
                        fullName!!,
                        blurb,
                        type!!,
                        attribution,
                        deepLink,
                        deepLinks,
                        announcement,
                        eighthWidthSquareAvatar,
                        mediumAvatar,
                        mediumCellImage,
                        fullAvatar
                    )
                }
            }
        }

        /**
         * Names are written in the same order as CHANNEL_KEYS, each name before its value, and
         * every field uses the same adapter chain as in readChannel. Changing the adapter for a
         * field on one side only would produce output the other side reads differently.
         */
        fun writeChannel(
            writer: wa.e_2,
            customScalarAdapters: sa.n_2,
            value: ProducerData
        ) {
            writer.Q0("id")
            sa.c_2.a.H(writer, customScalarAdapters, value.id)
            writer.Q0("slug")
            sa.c_2.a.H(writer, customScalarAdapters, value.slug)
            writer.Q0("feedId")
            sa.c_2.a.H(writer, customScalarAdapters, value.feedId)
            writer.Q0("shortName")
            sa.c_2.a.H(writer, customScalarAdapters, value.shortName)
            writer.Q0("fullName")
            sa.c_2.a.H(writer, customScalarAdapters, value.fullName)
            writer.Q0("blurb")
            sa.c_2.f.H(writer, customScalarAdapters, value.blurb)
            writer.Q0("type")
            ChannelTypeAdapter.write(writer, customScalarAdapters, value.type)
            writer.Q0("attribution")
            sa.c_2.b(EnumAdapter03)
                .H(writer, customScalarAdapters, value.attribution)
            writer.Q0("deepLink")
            sa.c_2.f.H(writer, customScalarAdapters, value.deepLink)
            writer.Q0("deepLinks")
            sa.c_2.j.H(writer, customScalarAdapters, value.deepLinks)
            writer.Q0("announcement")
            sa.c_2.b(sa.c_2.c(ChoiceAdapter, true))
                .H(writer, customScalarAdapters, value.announcement)
            writer.Q0("eighthWidthSquareAvatar")
            sa.c_2.b(sa.c_2.c(TypedImageAdapter, true))
                .H(writer, customScalarAdapters, value.eighthWidthSquareAvatar)
            writer.Q0("mediumAvatar")
            sa.c_2.b(sa.c_2.c(TypedNodeAdapter2, true))
                .H(writer, customScalarAdapters, value.mediumAvatar)
            writer.Q0("mediumCellImage")
            sa.c_2.b(sa.c_2.c(SignedUrlWrapperAdapter5, true))
                .H(writer, customScalarAdapters, value.mediumCellImage)
            writer.Q0("fullAvatar")
            sa.c_2.b(sa.c_2.c(SignedUrlEnvelopeAdapter, true))
                .H(writer, customScalarAdapters, value.fullAvatar)
        }
    }
}
