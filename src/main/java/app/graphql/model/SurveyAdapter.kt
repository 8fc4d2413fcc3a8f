/*
 * Converts a question sheet between JSON and QuestionSheetFragment. All nine fields are optional,
 * so fromJson returns a result even for an object with no known names, and toJson writes all nine
 * keys in list order. The question type uses EnumAdapter08 and the submitting animation uses
 * EnumAdapter06. The image uses EighthWidthAvatarAdapter, and grouped options are a nullable list
 * of objects read by QuestionOptionAdapter.
 */
package app.graphql.model

import app.adapters.EnumAdapter06
import app.adapters.EnumAdapter08
import app.collections.listOfStrings
import app.input.AnimationType
import app.input.InputType as QuestionType
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

public abstract class SurveyAdapter : Resolver<QuestionSheetFragment> {
  public companion object {
    public val RESPONSE_NAMES: List<String> = listOfStrings("id", "initial", "title", "description",
        "type", "image", "submittingText", "submittingAnimation", "groupedOptions")

    public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuestionSheetFragment {
      var id: String? = null
      var initial: Boolean? = null
      var title: String? = null
      var description: String? = null
      var type: QuestionType? = null
      var image: Image2? = null
      var submittingText: String? = null
      var submittingAnimation: AnimationType? = null
      var groupedOptions: List<Any?>? = null
      // Branches follow RESPONSE_NAMES positions; for example, 7 is "submittingAnimation". Any
      // other result ends the loop, and a repeated name keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.nullableString.resolve(reader, customScalarAdapters)
          1 -> initial = Adapters.nullableBoolean.resolve(reader, customScalarAdapters)
          2 -> title = Adapters.nullableString.resolve(reader, customScalarAdapters)
          3 -> description = Adapters.nullableString.resolve(reader, customScalarAdapters)
          // The enum adapter's result is cast to QuestionType, which is app.input.InputType under
          // an import alias.
          4 -> type =
              Adapters.nullable(EnumAdapter08).resolve(reader, customScalarAdapters) as QuestionType?
          5 -> image =
              Adapters.nullable(Adapters.obj(EighthWidthAvatarAdapter,
              true)).resolve(reader, customScalarAdapters) as Image2?
          6 -> submittingText = Adapters.nullableString.resolve(reader, customScalarAdapters)
          7 -> submittingAnimation =
              Adapters.nullable(EnumAdapter06).resolve(reader, customScalarAdapters) as AnimationType?
          8 -> groupedOptions =
              Adapters.nullable(Adapters.list(Adapters.obj(QuestionOptionAdapter,
              true))).resolve(reader, customScalarAdapters)
          else -> break
        }
      }
      // The cast to List<GroupedOption>? checks only that the value is a list. Generic element
      // types are erased, so each element's class is first checked where code reads it as a
      // GroupedOption.
      return QuestionSheetFragment(
        id,
        initial,
        title,
        description,
        type,
        image,
        submittingText,
        submittingAnimation,
        groupedOptions as List<GroupedOption>?,
      )
    }

    /**
     * Writes all nine keys in read order, each one even when its value is null.
     */
    public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: QuestionSheetFragment,
    ) {
      writer.name("id")
      Adapters.nullableString.accept(writer, customScalarAdapters, value.id)

      writer.name("initial")
      Adapters.nullableBoolean.accept(writer, customScalarAdapters, value.initial)

      writer.name("title")
      Adapters.nullableString.accept(writer, customScalarAdapters, value.title)

      writer.name("description")
      Adapters.nullableString.accept(writer, customScalarAdapters, value.description)

      writer.name("type")
      Adapters.nullable(EnumAdapter08).accept(writer, customScalarAdapters, value.type)

      writer.name("image")
      Adapters.nullable(Adapters.obj(EighthWidthAvatarAdapter, true)).accept(writer,
          customScalarAdapters, value.image)

      writer.name("submittingText")
      Adapters.nullableString.accept(writer, customScalarAdapters, value.submittingText)

      writer.name("submittingAnimation")
      Adapters.nullable(EnumAdapter06).accept(writer, customScalarAdapters,
          value.submittingAnimation)

      writer.name("groupedOptions")
      Adapters.nullable(Adapters.list(Adapters.obj(QuestionOptionAdapter, true))).accept(writer,
          customScalarAdapters, value.groupedOptions)
    }
  }
}
