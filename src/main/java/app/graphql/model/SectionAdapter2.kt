/*
 * Reads an OnSingleActivity from a reader and writes one back, field by field. readSection maps
 * each index returned for SECTION_KEYS to that field's adapter and builds the result on any
 * unlisted index. writeSection emits the nine names in list order, each paired with the adapter
 * readSection uses for that field. order and required are written through StringUtils.writeValue
 * rather than an inline name-then-value pair.
 */
package app.graphql.model

import app.input.Layout
import app.serialization.QuerySerializer
import app.util.StringUtils

abstract class SectionAdapter2 : sa.a_2<Any?> {
	companion object {
		/**
		 * Positions match readSection's branches. For example, "layout" is index 3 and goes to
		 * QuerySerializer, and "singleId" is index 8. Reordering the list without renumbering the
		 * branches misassigns values.
		 */
		val SECTION_KEYS = listOf(
			"id",
			"order",
			"required",
			"layout",
			"title",
			"description",
			"userData",
			"single",
			"singleId",
		)

		/**
		 * Keys may arrive in any order, and a repeated key keeps its last value. id, order,
		 * required, layout and userData are forced with !! when the result is built, so an absent
		 * one throws NullPointerException. title, description, single and singleId may stay null.
		 */
		fun readSection(
			reader: wa.d_2,
			customScalarAdapters: sa.n_2
		): OnSingleActivity {
			var id: String? = null
			var order: Int? = null
			var required: Boolean? = null
			var layout: Layout? = null
			var title: String? = null
			var description: String? = null
			var userData: UserCompletedAt? = null
			var single: SingleItem? = null
			var singleId: String? = null

			while (true) {
				when (reader.D0(SECTION_KEYS)) {
					0 -> id = sa.c_2.a.d(reader, customScalarAdapters)
					1 -> order = sa.c_2.b.d(reader, customScalarAdapters)
					2 -> required = sa.c_2.d.d(reader, customScalarAdapters)
					3 -> layout = QuerySerializer.read(reader, customScalarAdapters)
					4 -> title = sa.c_2.f.d(reader, customScalarAdapters)
					5 -> description = sa.c_2.f.d(
						reader, customScalarAdapters
					)

					6 -> userData =
						sa.c_2.c(CompletedAtAdapter, false)
							.d(reader, customScalarAdapters)

					7 -> single = sa.c_2.b(
						sa.c_2.c(
							TypenameWithCarouselDataAdapter,
							true
						)
					)
						.d(reader, customScalarAdapters)

					8 -> singleId = sa.c_2.f.d(
						reader, customScalarAdapters
					)

					else -> return OnSingleActivity(
						id = id!!,
						order = order!!,
						required = required!!,
						layout = layout!!,
						title = title,
						description = description,
						userData = userData!!,
						single = single,
						singleId = singleId
					)
				}
			}
		}

		fun writeSection(
			writer: wa.e_2,
			customScalarAdapters: sa.n_2,
			value: OnSingleActivity
		) {
			writer.Q0("id")
			sa.c_2.a.H(writer, customScalarAdapters, value.id)
			writer.Q0("order")
			// writes the order with the int adapter, then the "required" field name
			StringUtils.writeValue(
				value.order,
				sa.c_2.b,
				writer,
				customScalarAdapters,
				"required",
			)
			// No separate name call comes before this value, because "required" was passed to
			// StringUtils.writeValue just above.
			sa.c_2.d.H(writer, customScalarAdapters, value.required)
			writer.Q0("layout")
			QuerySerializer.write(writer, customScalarAdapters, value.layout)
			writer.Q0("title")
			sa.c_2.f.H(writer, customScalarAdapters, value.title)
			writer.Q0("description")
			sa.c_2.f.H(writer, customScalarAdapters, value.description)
			writer.Q0("userData")
			sa.c_2.c(CompletedAtAdapter, false)
				.H(writer, customScalarAdapters, value.userData)
			writer.Q0("single")
			sa.c_2.b(sa.c_2.c(TypenameWithCarouselDataAdapter, true))
				.H(writer, customScalarAdapters, value.single)
			writer.Q0("singleId")
			sa.c_2.f.H(writer, customScalarAdapters, value.singleId)
		}
	}
}
