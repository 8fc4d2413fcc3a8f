/*
 * Writes a UserPreferencesInput as GraphQL input JSON, one optional field at a time. Each field is
 * emitted only when it is Present, so absent fields leave no key. Scalars use the shared Adapters,
 * while enum, scalar and nested input fields reuse adapters from this package such as
 * ParsedScalarAdapter, ProfileTypeAdapter, SlugInputAdapter, RawEnumAdapter and ActionKindAdapter.
 * Keys appear in the fixed order of the checks below. resolve always throws because the type is
 * input-only.
 */
package app.adapters

import app.graphql.adapter.missingDataError
import app.input.ActionKind
import app.input.CachePolicy
import app.input.IntRangeDto
import app.input.ObjectType
import app.input.ParsedValue
import app.input.ProfileType
import app.input.StringKeyedEnum
import app.input.TagReference
import app.input.TypedString
import app.input.UserPreferencesInput
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Present
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object UserPreferencesInputAdapter : Resolver<UserPreferencesInput> {
  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserPreferencesInput,
  ) {
    // No object is opened or closed here; the caller wraps these pairs. For example, a value with
    // only timezone and goals Present writes the timezone pair followed by the goals pair.
    if (value.timezone is Present) {
      writer.name("timezone")
      Adapters.optional(Adapters.NULLABLE_STRING).accept(writer, customScalarAdapters, value.timezone as Present<String?>)
    }
    if (value.practiceTimeOfDay is Present) {
      writer.name("practiceTimeOfDay")

    // practiceTimeOfDay holds a parsed object, which is written back as its raw string through
    // ParsedScalarAdapter.
    Adapters.optional(Adapters.nullable(ParsedScalarAdapter))
          .accept(writer, customScalarAdapters, value.practiceTimeOfDay as Present<ParsedValue?>)
    }
    if (value.practiceTime is Present) {
      writer.name("practiceTime")
      Adapters.optional(Adapters.LONG).accept(writer, customScalarAdapters, value.practiceTime as Present<Long?>)
    }
    if (value.reminderTime is Present) {
      writer.name("reminderTime")
      Adapters.optional(Adapters.LONG).accept(writer, customScalarAdapters, value.reminderTime as Present<Long?>)
    }
    if (value.reminderDays is Present) {
      writer.name("reminderDays")
      // Both the list and its elements may be null here, as List<Int?>? shows; each element goes
      // through ReminderDayAdapter.
      Adapters.optional(Adapters.nullable(Adapters.list(ReminderDayAdapter))).accept(writer, customScalarAdapters, value.reminderDays as Present<List<Int?>?>)
    }
    if (value.dailyReminderOptIn is Present) {
      writer.name("dailyReminderOptIn")
      Adapters.optional(Adapters.BOOLEAN).accept(writer, customScalarAdapters, value.dailyReminderOptIn as Present<Boolean?>)
    }
    if (value.gender is Present) {
      writer.name("gender")

    Adapters.optional(Adapters.nullable(ProfileTypeAdapter))
          .accept(writer, customScalarAdapters, value.gender as Present<ProfileType?>)
    }
    if (value.age is Present) {
      writer.name("age")
      // RangeInputAdapter is wrapped by withFlag with false before the nullable and optional
      // wrappers are applied; the SlugInputAdapter fields below use the same wrapping.
      Adapters.optional(Adapters.nullable(Adapters.withFlag(RangeInputAdapter, false))).accept(writer, customScalarAdapters, value.age as Present<IntRangeDto?>
      )
    }
    if (value.workStage is Present) {
      writer.name("workStage")
    Adapters.optional(Adapters.nullable(TypedStringAdapter))
          .accept(writer, customScalarAdapters, value.workStage as Present<TypedString?>)
    }
    if (value.primaryTopic is Present) {
      writer.name("primaryTopic")
      Adapters.optional(Adapters.nullable(Adapters.withFlag(SlugInputAdapter, false))).accept(writer, customScalarAdapters, value.primaryTopic as Present<TagReference?>
      )
    }
    if (value.experience is Present) {
      writer.name("experience")
      Adapters.optional(Adapters.nullable(RawEnumAdapter)).accept(writer, customScalarAdapters, value.experience as Present<CachePolicy?>)
    }
    if (value.followingTags is Present) {
      writer.name("followingTags")
      // Unlike goals and preferredContent, this list holds non-null TagReference elements, so only
      // the list itself may be null.
      Adapters.optional(Adapters.nullable(Adapters.list(Adapters.withFlag(SlugInputAdapter, false)))).accept(writer, customScalarAdapters, value.followingTags as Present<List<TagReference>?>
      )
    }
    if (value.preferredContent is Present) {
      writer.name("preferredContent")
      // Elements may be null here, as List<ObjectType?>? allows, and each one is written by
      // ObjectTypeAdapter.
      Adapters.optional(Adapters.nullable(Adapters.list(ObjectTypeAdapter))).accept(writer, customScalarAdapters, value.preferredContent as Present<List<ObjectType?>?>)
    }
    if (value.practiceGoal is Present) {
      writer.name("practiceGoal")
      // practiceGoal is an Int field written through Adapters.INT, unlike the Long time fields
      // above.
      Adapters.optional(Adapters.INT).accept(writer, customScalarAdapters, value.practiceGoal as Present<Int?>)
    }
    if (value.newsletterOptIn is Present) {
      writer.name("newsletterOptIn")
      Adapters.optional(Adapters.BOOLEAN).accept(writer, customScalarAdapters, value.newsletterOptIn as Present<Boolean?>)
    }
    if (value.newContentOptIn is Present) {
      writer.name("newContentOptIn")
      Adapters.optional(Adapters.BOOLEAN).accept(writer, customScalarAdapters, value.newContentOptIn as Present<Boolean?>)
    }
    if (value.goals is Present) {
      writer.name("goals")
      // goals elements are ActionKind values that may be null, and ActionKindAdapter writes each
      // one as its raw string.
      Adapters.optional(Adapters.nullable(Adapters.list(ActionKindAdapter))).accept(writer, customScalarAdapters, value.goals as Present<List<ActionKind?>?>)
    }
    if (value.preferredDailyProducers is Present) {
      writer.name("preferredDailyProducers")
      Adapters.optional(Adapters.nullable(Adapters.list(Adapters.STRING))).accept(writer, customScalarAdapters, value.preferredDailyProducers as Present<List<String>?>
      )
    }
    if (value.referrer is Present) {
      writer.name("referrer")
      // referrer is the last key written, and StringKeyedEnumAdapter handles its value.
      Adapters.optional(Adapters.nullable(StringKeyedEnumAdapter)).accept(writer, customScalarAdapters, value.referrer as Present<StringKeyedEnum?>)
    }
  }

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): UserPreferencesInput =
      throw missingDataError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
}
