/*
 * Converts one AmbientSoundGroup for AmbientSoundGroupsAdapter, where id and items are required
 * and title is optional. Each item is delegated to TypedItemAdapter. d fills whichever field
 * matches the returned index until another index ends the loop, and H writes id, title and items
 * in that order.
 */
package app.graphql.adapter

import app.graphql.AmbientSoundGroup
import app.graphql.AmbientSoundItem
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

internal object SoundGroupAdapter : a_2<AmbientSoundGroup> {
	private val RESPONSE_NAMES = listOf(
		"id",
		"title",
		"items",
	)

	override fun d(reader: d_2, customScalarAdapters: n_2): AmbientSoundGroup {
		var _id: String? = null
		var _title: String? = null
		var _items: List<AmbientSoundItem>? = null
		while (true) {
			when (reader.D0(RESPONSE_NAMES)) {
				0 -> _id = c_2.a.d(reader, customScalarAdapters)
				// title uses c_2.f rather than the c_2.a that id uses, and it is the one field
				// below not forced with !!.
				1 -> _title = c_2.f.d(reader, customScalarAdapters)
				// Each entry of items is read as an AmbientSoundItem object.
				2 -> _items = c_2.a(c_2.c(TypedItemAdapter, true)).a(reader, customScalarAdapters)
				else -> break
			}
		}
		return AmbientSoundGroup(
			id = _id!!,
			title = _title,
			items = _items!!
		)
	}

	override fun H(writer: e_2, customScalarAdapters: n_2, value: AmbientSoundGroup) {
		writer.Q0("id")
		c_2.a.H(writer, customScalarAdapters, value.id)
		writer.Q0("title")
		c_2.f.H(writer, customScalarAdapters, value.title)
		writer.Q0("items")
		c_2.a(c_2.c(TypedItemAdapter, true)).b(writer, customScalarAdapters, value.items as List<AmbientSoundItem>)
	}
}
