/*
 * Converts a session between its JSON fields and a Session object. accept casts the value and
 * writes eight fields in RESPONSE_NAMES order. resolve reads fields by index until selectName
 * returns anything outside the list, then builds the Session. Each field uses the same adapter in
 * both directions, so a change on one side needs the same change on the other.
 */
package app.graphql.model

import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

public object EpisodeAdapter : Resolver<Any?> {

    /**
     * Positions 0 to 7 are resolve's branch numbers, so "duration" is 6 and "userData" is 7.
     * Reordering the list means renumbering the branches.
     */
    public val RESPONSE_NAMES = listOf("id", "order", "title", "coverImageFullWidth",
            "coverImageIcon", "description", "duration", "userData");

    public override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            `value`: Any?) {
        // The cast throws ClassCastException for anything other than a Session, and it smart-casts
        // value for the property reads below.
        `value` as Session
        writer.name("id")
        Adapters.stringAdapter.accept(writer, customScalarAdapters,`value`.id)
        writer.name("order")
        Adapters.intAdapter.accept(writer, customScalarAdapters,`value`.`order`)
        writer.name("title")
        Adapters.stringAdapter.accept(writer, customScalarAdapters,`value`.title)
        writer.name("coverImageFullWidth")
        Adapters.nonNull(Adapters.nullable(SingleDataAdapter2, true)).accept(writer, customScalarAdapters,`value`.coverImageFullWidth)
        writer.name("coverImageIcon")
        Adapters.nonNull(Adapters.nullable(TypenameWithSignedUrlAdapter, true)).accept(writer, customScalarAdapters,`value`.coverImageIcon)
        writer.name("description")
        Adapters.stringAdapter.accept(writer, customScalarAdapters,`value`.description)
        writer.name("duration")
        Adapters.optionalIntAdapter.accept(writer, customScalarAdapters,`value`.duration)
        writer.name("userData")
        Adapters.nullable(AvatarAdapter, true).accept(writer, customScalarAdapters,`value`.userData)
    }

    /**
     * Reads one session's fields without opening or closing the object, so the caller must
     * position the reader inside it.
     */
    public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            Session {
        var id: String? = null
        var order: Int? = null
        var title: String? = null
        var coverImageFullWidth: CoverImageFullWidth3? = null
        var coverImageIcon: CoverImageIcon2? = null
        var description: String? = null
        var duration: Int? = null
        var userData: UserData1? = null
        // A repeated key overwrites the earlier value, and a key that never appears leaves its
        // variable null.
        while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.stringAdapter.resolve(reader, customScalarAdapters) as String?
                1 -> order = Adapters.intAdapter.resolve(reader, customScalarAdapters) as Int?
                2 -> title = Adapters.stringAdapter.resolve(reader, customScalarAdapters) as String?
                3 -> coverImageFullWidth = Adapters.nonNull(Adapters.nullable(SingleDataAdapter2, true)).resolve(reader, customScalarAdapters) as CoverImageFullWidth3?
                4 -> coverImageIcon = Adapters.nonNull(Adapters.nullable(TypenameWithSignedUrlAdapter, true)).resolve(reader, customScalarAdapters) as CoverImageIcon2?
                5 -> description = Adapters.stringAdapter.resolve(reader, customScalarAdapters) as String?
                6 -> duration = Adapters.optionalIntAdapter.resolve(reader, customScalarAdapters) as Int?
                7 -> userData = Adapters.nullable(AvatarAdapter, true).resolve(reader, customScalarAdapters) as UserData1?
                else -> break
            }
        }
        // id, order, title, description and userData are asserted with !!, so a missing or null
        // one throws NullPointerException. userData must be present even though its adapter is
        // wrapped in nullable. coverImageFullWidth, coverImageIcon and duration may stay null.
        return Session(
            `id` = id!!,
            `order` = order!!,
            title = title!!,
            coverImageFullWidth = coverImageFullWidth,
            coverImageIcon = coverImageIcon,
            description = description!!,
            duration = duration,
            userData = userData!!
        )
    }
}
