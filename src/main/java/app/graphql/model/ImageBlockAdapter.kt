/*
 * Converts QuoteData to and from the reader and writer types through companion helpers, and the
 * abstract class adds nothing of its own. Reading fills local slots by the index each loop step
 * yields against fieldNames, then builds QuoteData. Writing emits the same five keys in the same
 * order, and sharePreview and shareImage are passed to wrapped forms of ItemRefAdapter2 and
 * ShareImageAdapter.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

abstract class ImageBlockAdapter : a_2<QuoteData> {

    internal companion object {
        /**
         * The list order fixes the indexes the read loop matches: 0 is id and 4 is shareImage.
         */
        internal val fieldNames = listOf("id", "text", "attribution", "sharePreview", "shareImage")

        internal fun readImageBlock(reader: d_2, customScalarAdapters: n_2): QuoteData {
            var quoteId: String? = null
            var text: String? = null
            var attribution: String? = null
            var sharePreview: SharePreview? = null
            var shareImage: ShareImage? = null

            // A result from 0 to 4 fills the matching slot, and any other result ends the loop.
            while (true) {
                when (reader.D0(fieldNames)) {
                    0 -> quoteId = c_2.a.d(reader, customScalarAdapters)
                    1 -> text = c_2.a.d(reader, customScalarAdapters)
                    2 -> attribution = c_2.f.d(reader, customScalarAdapters)
                    3 -> sharePreview = c_2.b(c_2.c(ItemRefAdapter2, true)).d(reader, customScalarAdapters)
                    4 -> shareImage = c_2.b(c_2.c(ShareImageAdapter, true)).d(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If id or text was never filled, !! throws NullPointerException, while attribution,
            // sharePreview and shareImage may stay null.
            return QuoteData(
                id = quoteId!!,
                text = text!!,
                attribution = attribution,
                sharePreview = sharePreview,
                shareImage = shareImage
            )
        }

        /**
         * Each key goes out before its value, in fieldNames order, so read and write stay
         * symmetric.
         */
        internal fun writeImageBlock(writer: e_2, customScalarAdapters: n_2, value: QuoteData) {
            writer.Q0("id")
            c_2.a.H(writer, customScalarAdapters, value.id)
            writer.Q0("text")
            c_2.a.H(writer, customScalarAdapters, value.text)
            writer.Q0("attribution")
            c_2.f.H(writer, customScalarAdapters, value.attribution)
            writer.Q0("sharePreview")
            c_2.b(c_2.c(ItemRefAdapter2, true)).H(writer, customScalarAdapters, value.sharePreview)
            writer.Q0("shareImage")
            c_2.b(c_2.c(ShareImageAdapter, true)).H(writer, customScalarAdapters, value.shareImage)
        }
    }
}
