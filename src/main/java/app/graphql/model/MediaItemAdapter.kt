/*
 * Reads and writes AmbientSoundData through @JvmStatic companion functions, so no instance is
 * needed to call them. fromResponse fills id, media, label and image from FIELD_NAMES, and
 * toResponse emits the same keys in the same order with matching adapter chains.
 */
package app.graphql.model

import app.graphql.model.ImageAdapter as MediaAdapter

abstract class MediaItemAdapter : sa.a_2<AmbientSoundData> {
    companion object {
        @JvmField
        val FIELD_NAMES = listOf("id", "media", "label", "image")

        @JvmStatic
        fun fromResponse(reader: wa.d_2, customScalarAdapters: sa.n_2): AmbientSoundData {
            var __id: String? = null
            var __media: Media? = null
            var __label: String? = null
            var __image: Image? = null

            while(true) {
                // A result of 0 to 3 stores the field at that position in FIELD_NAMES, and any
                // other result ends the loop. A repeated field overwrites the earlier value.
                when (reader.D0(FIELD_NAMES)) {
                    0 -> __id = sa.c_2.a.d(reader, customScalarAdapters)
                    1 -> __media = sa.c_2.b(sa.c_2.c(MediaAdapter, true)).d(reader, customScalarAdapters)
                    2 -> __label = sa.c_2.f.d(reader, customScalarAdapters)
                    3 -> __image = sa.c_2.b(sa.c_2.c(SmallSquareCoverImageAdapter, true)).d(reader, customScalarAdapters) as Image?
                    else -> break
                }
            }

            val __id_ = __id
            // id is the only required field: !! throws NullPointerException if it never appeared,
            // while media, label and image stay null when absent.
            return AmbientSoundData(
                id = __id_!!,
                media = __media,
                label = __label,
                image = __image
            )
        }

        @JvmStatic
        fun toResponse(writer: wa.e_2, customScalarAdapters: sa.n_2, value_: AmbientSoundData) {
            writer.Q0("id")
            sa.c_2.a.H(writer, customScalarAdapters, value_.id)
            writer.Q0("media")
            sa.c_2.b(sa.c_2.c(MediaAdapter, true)).H(writer, customScalarAdapters, value_.media)
            writer.Q0("label")
            sa.c_2.f.H(writer, customScalarAdapters, value_.label)
            writer.Q0("image")
            sa.c_2.b(sa.c_2.c(SmallSquareCoverImageAdapter, true)).H(writer, customScalarAdapters, value_.image)
        }
    }
}
