/*
 * Reads and writes MediaData, a thirteen-field object, through read and write on the companion, so
 * callers use SlideAdapter.read and SlideAdapter.write. read fills one local per field by branch
 * number, hands nested objects to SmallCoverImageAdapter, UrlDataAdapter, UrlAdapter and
 * AttachmentAdapter, and parses type with ResponseParsers.readMediaType; it then requires id, type
 * and source. write emits all thirteen names in RESPONSE_NAMES order.
 */
package app.graphql.model

import app.codec.ResponseParsers
import app.input.MediaType

abstract class SlideAdapter : sa.a_2<MediaData> {

    companion object {
        /**
         * Branches 0 to 12 in read follow these positions, so the list and the when must change
         * together.
         */
        val RESPONSE_NAMES = listOf(
            "id",
            "type",
            "duration",
            "initialFrame",
            "source",
            "variantLabel",
            "variantDescription",
            "chapterLabel",
            "skipOnReplay",
            "canSkipTo",
            "transcript",
            "backgroundFullWidthImage",
            "aspect"
        )

        fun read(reader: wa.d_2, customScalarAdapters: sa.n_2): MediaData {
            var id: String? = null
            var type: MediaType? = null
            var duration: Int? = null
            var initialFrame: InitialFrame? = null
            var source: Source? = null
            var variantLabel: String? = null
            var variantDescription: String? = null
            var chapterLabel: String? = null
            var skipOnReplay: Boolean? = null
            var canSkipTo: Boolean? = null
            var transcript: TranscriptData? = null
            var backgroundFullWidthImage: BackgroundFullWidthImage? = null
            var aspect: Double? = null
            // Names missing from the input leave their local null; the loop ends at the first
            // branch result outside 0 to 12.
            while (true) {
                when (reader.D0(RESPONSE_NAMES)) {
                    0 -> id = sa.c_2.a.d(reader, customScalarAdapters)
                    // type goes through ResponseParsers.readMediaType instead of a sa.c_2 adapter,
                    // and write sends it back as its rawValue.
                    1 -> type = ResponseParsers.readMediaType(reader, customScalarAdapters)
                    2 -> duration = sa.c_2.h.d(reader, customScalarAdapters)
                    // The as InitialFrame? cast passes null but throws ClassCastException for a
                    // non-null value of another type; transcript uses the same kind of cast with
                    // TranscriptData?.
                    3 -> initialFrame = sa.c_2.b(sa.c_2.c(SmallCoverImageAdapter, true)).d(reader, customScalarAdapters) as InitialFrame?
                    4 -> source = sa.c_2.c(UrlDataAdapter, false).d(reader, customScalarAdapters)
                    5 -> variantLabel = sa.c_2.f.d(reader, customScalarAdapters)
                    6 -> variantDescription = sa.c_2.f.d(reader, customScalarAdapters)
                    7 -> chapterLabel = sa.c_2.f.d(reader, customScalarAdapters)
                    8 -> skipOnReplay = sa.c_2.i.d(reader, customScalarAdapters)
                    9 -> canSkipTo = sa.c_2.i.d(reader, customScalarAdapters)
                    10 -> transcript = sa.c_2.b(sa.c_2.c(UrlAdapter, false)).d(reader, customScalarAdapters) as TranscriptData?
                    11 -> backgroundFullWidthImage = sa.c_2.b(sa.c_2.c(AttachmentAdapter, true)).d(reader, customScalarAdapters)
                    12 -> aspect = sa.c_2.g.d(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id, type and source are checked in that order, so an input missing both id and
            // source fails with NullPointerException on id, while an input with only id, type and
            // source yields MediaData with the other ten fields null. source is also the only
            // nested object read without the sa.c_2.b wrapper.
            return MediaData(
                id = id!!,
                type = type!!,
                duration = duration,
                initialFrame = initialFrame,
                source = source!!,
                variantLabel = variantLabel,
                variantDescription = variantDescription,
                chapterLabel = chapterLabel,
                skipOnReplay = skipOnReplay,
                canSkipTo = canSkipTo,
                transcript = transcript,
                backgroundFullWidthImage = backgroundFullWidthImage,
                aspect = aspect
            )
        }

        fun write(writer: wa.e_2, customScalarAdapters: sa.n_2, value: MediaData) {
            writer.Q0("id")
            sa.c_2.a.H(writer, customScalarAdapters, value.id)
            writer.Q0("type")
            // type is written as value.type.rawValue through writer.K instead of an adapter, so a
            // change to how readMediaType parses type has to be matched here.
            writer.K(value.type.rawValue)
            writer.Q0("duration")
            sa.c_2.h.H(writer, customScalarAdapters, value.duration)
            writer.Q0("initialFrame")
            // Each nested object is written with the same wrapped adapter that read uses for it,
            // including the true or false flag passed to sa.c_2.c.
            sa.c_2.b(sa.c_2.c(SmallCoverImageAdapter, true)).H(writer, customScalarAdapters, value.initialFrame)
            writer.Q0("source")
            sa.c_2.c(UrlDataAdapter, false).H(writer, customScalarAdapters, value.source)
            writer.Q0("variantLabel")
            sa.c_2.f.H(writer, customScalarAdapters, value.variantLabel)
            writer.Q0("variantDescription")
            sa.c_2.f.H(writer, customScalarAdapters, value.variantDescription)
            writer.Q0("chapterLabel")
            sa.c_2.f.H(writer, customScalarAdapters, value.chapterLabel)
            writer.Q0("skipOnReplay")
            sa.c_2.i.H(writer, customScalarAdapters, value.skipOnReplay)
            writer.Q0("canSkipTo")
            sa.c_2.i.H(writer, customScalarAdapters, value.canSkipTo)
            writer.Q0("transcript")
            sa.c_2.b(sa.c_2.c(UrlAdapter, false)).H(writer, customScalarAdapters, value.transcript)
            writer.Q0("backgroundFullWidthImage")
            sa.c_2.b(sa.c_2.c(AttachmentAdapter, true)).H(writer, customScalarAdapters, value.backgroundFullWidthImage)
            writer.Q0("aspect")
            sa.c_2.g.H(writer, customScalarAdapters, value.aspect)
        }
    }
}
