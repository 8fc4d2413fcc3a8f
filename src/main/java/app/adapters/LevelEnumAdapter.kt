/*
 * Maps ProductTypeDto to its raw JSON string and back, using the same linear rawValue search that
 * ChoiceEnumAdapter uses.
 */
package app.adapters

import app.input.ProductTypeDto
import app.util2.Utils.requireNonNullString
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object LevelEnumAdapter : Resolver<ProductTypeDto> {
    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProductTypeDto,
    ) {
        writer.value(value.rawValue)
    }

    override fun resolve(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ProductTypeDto {
        val raw = requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")
        // values() builds a fresh array on each call; a string matching no rawValue falls back to
        // UNKNOWN__.
        return ProductTypeDto.values().firstOrNull { it.rawValue == raw } ?: ProductTypeDto.UNKNOWN__
    }
}
