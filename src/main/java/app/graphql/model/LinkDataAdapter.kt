/*
 * Converts ButtonData to and from the reader/writer pair under the names title, link, icon and
 * subtitle. d fills one local per name until a branch number outside 0 to 3 ends the loop, then
 * builds ButtonData. H writes the four names in the same order.
 */
package app.graphql.model

import app.adapters.EnumAdapter09
import app.input.ButtonIconDto
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object LinkDataAdapter : a_2<ButtonData> {
    val RESPONSE_NAMES: List<String> = listOf("title", "link", "icon", "subtitle")

    override fun d(reader: d_2, customScalarAdapters: n_2): ButtonData {
        var title: String? = null
        var link: String? = null
        var icon: ButtonIconDto? = null
        var subtitle: String? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> title = c_2.a.d(reader, customScalarAdapters)
                1 -> link = c_2.a.d(reader, customScalarAdapters)
                // The cast targets a nullable type, so null passes through; a non-null value of
                // another type throws ClassCastException.
                2 -> icon = c_2.b(EnumAdapter09).d(reader, customScalarAdapters) as ButtonIconDto?
                3 -> subtitle = c_2.f.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // title and link throw via !! when missing; icon and subtitle may stay null.
        return ButtonData(
            title = title!!,
            link = link!!,
            icon = icon,
            subtitle = subtitle
        )
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: ButtonData) {
        writer.Q0("title")
        c_2.a.H(writer, customScalarAdapters, value.title)
        writer.Q0("link")
        c_2.a.H(writer, customScalarAdapters, value.link)
        writer.Q0("icon")
        c_2.b(EnumAdapter09).H(writer, customScalarAdapters, value.icon)
        writer.Q0("subtitle")
        c_2.f.H(writer, customScalarAdapters, value.subtitle)
    }
}
