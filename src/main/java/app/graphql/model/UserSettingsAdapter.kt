/*
 * Converts user preference settings between a reader or writer and PreferenceData. resolve gathers
 * 15 fields in whatever order the reader names them and then builds the object, requiring timezone
 * and the three opt-in flags. accept writes all 15 keys back in RESPONSE_NAMES order, using the
 * same adapter for each field as resolve. Enum-typed fields go through project adapters from
 * app.adapters, two of them imported under alias names.
 */
package app.graphql.model

import app.adapters.ExperienceAdapter as ObjectTypeAdapter
import app.adapters.ParsedScalarAdapter
import app.adapters.PreferredContentAdapter
import app.adapters.ScalarAdapterC
import app.adapters.ReferrerAdapter as StringKeyedEnumAdapter
import app.adapters.StringScalarAdapter04
import app.adapters.TypedStringAdapter
import app.input.Experience
import app.input.Gender
import app.input.MixedResultType
import app.input.PracticeTimeOfDay
import app.input.Referrer
import app.input.WorkStage

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveRedundantQualifierName")
abstract class UserSettingsAdapter: sa.a_2<Any?>  {
  companion object {
    /**
     * A key the reader never names leaves its local null, which the constructor accepts for every
     * field except the four forced with !!.
     */
    fun resolve(reader: wa.d_2, customScalarAdapters: sa.n_2): PreferenceData {
      var timezone: String? = null
      var practiceTimeOfDay: PracticeTimeOfDay? = null
      // practiceTime and reminderTime stay Any?, holding whatever sa.c_2.j produces, so callers
      // must check their type.
      var practiceTime: Any? = null
      var reminderTime: Any? = null
      var reminderDays: List<Any>? = null
      // The list may be missing.
      var followingTags: List<FollowingTag>? = null
      var experience: Experience? = null
      var newsletterOptIn: Boolean? = null
      var newContentOptIn: Boolean? = null
      var dailyReminderOptIn: Boolean? = null
      var preferredContent: List<MixedResultType>? = null
      var gender: Gender? = null
      var age: Age? = null
      var workStage: WorkStage? = null
      var referrer: Referrer? = null
      while(true) {
        // The branch number is the key's position in RESPONSE_NAMES: 0 is timezone, 9 is
        // dailyReminderOptIn and 14 is referrer. Any other D0 result ends the loop, and a repeated
        // key keeps its later value.
        when (reader.D0(RESPONSE_NAMES)) {
          0 -> timezone = sa.c_2.a.d(reader, customScalarAdapters)
          // Each enum-typed field uses one app.adapters adapter inside sa.c_2.b. The pairs are
          // PracticeTimeOfDay with ParsedScalarAdapter, Experience with ObjectTypeAdapter (alias
          // of ExperienceAdapter), Gender with ScalarAdapterC, WorkStage with TypedStringAdapter,
          // and Referrer with StringKeyedEnumAdapter (alias of ReferrerAdapter).
          1 -> practiceTimeOfDay = sa.c_2.b(ParsedScalarAdapter).d(reader, customScalarAdapters)
          2 -> practiceTime = sa.c_2.j.d(reader, customScalarAdapters)
          3 -> reminderTime = sa.c_2.j.d(reader, customScalarAdapters)
          // reminderDays is a List<Any> whose items come from StringScalarAdapter04; its element
          // type is not narrowed here.
          4 -> reminderDays = sa.c_2.b(sa.c_2.a(StringScalarAdapter04)).d(reader, customScalarAdapters)
          5 -> followingTags = sa.c_2.b(sa.c_2.a(sa.c_2.c(IdSlugTitleAdapter, false))).d(reader, customScalarAdapters)
          6 -> experience = sa.c_2.b(ObjectTypeAdapter).d(reader, customScalarAdapters)
          // The three opt-in flags share sa.c_2.d and are each forced non-null at construction.
          7 -> newsletterOptIn = sa.c_2.d.d(reader, customScalarAdapters)
          8 -> newContentOptIn = sa.c_2.d.d(reader, customScalarAdapters)
          9 -> dailyReminderOptIn = sa.c_2.d.d(reader, customScalarAdapters)
          10 -> preferredContent = sa.c_2.b(sa.c_2.a(PreferredContentAdapter)).d(reader, customScalarAdapters)
          11 -> gender = sa.c_2.b(ScalarAdapterC).d(reader, customScalarAdapters)
          12 -> age = sa.c_2.b(sa.c_2.c(AgeAdapter, false)).d(reader, customScalarAdapters)
          13 -> workStage = sa.c_2.b(TypedStringAdapter).d(reader, customScalarAdapters)
          14 -> referrer = sa.c_2.b(StringKeyedEnumAdapter).d(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks run in argument order: timezone first, then newsletterOptIn, newContentOptIn
      // and dailyReminderOptIn. A reply with timezone but no newContentOptIn throws
      // NullPointerException at that flag.
      return PreferenceData(timezone = timezone!!, practiceTimeOfDay = practiceTimeOfDay, practiceTime = practiceTime, reminderTime = reminderTime, reminderDays = reminderDays, followingTags = followingTags, experience = experience, newsletterOptIn = newsletterOptIn!!, newContentOptIn = newContentOptIn!!, dailyReminderOptIn = dailyReminderOptIn!!, preferredContent = preferredContent, gender = gender, age = age, workStage = workStage, referrer = referrer)
    }

    /**
     * Calls writer.Q0 for all 15 keys whatever their values, each followed by the H of the chain
     * resolve uses for that key. The parentheses around the practiceTimeOfDay and gender chains
     * only group the expression.
     */
    fun accept(writer: wa.e_2, customScalarAdapters: sa.n_2, value: PreferenceData) {
      writer.Q0("timezone")
      sa.c_2.a.H(writer, customScalarAdapters, value.timezone)
      writer.Q0("practiceTimeOfDay")
      (sa.c_2.b(ParsedScalarAdapter)).H(writer, customScalarAdapters, value.practiceTimeOfDay)
      writer.Q0("practiceTime")
      sa.c_2.j.H(writer, customScalarAdapters, value.practiceTime)
      writer.Q0("reminderTime")
      sa.c_2.j.H(writer, customScalarAdapters, value.reminderTime)
      writer.Q0("reminderDays")
      sa.c_2.b(sa.c_2.a(StringScalarAdapter04)).H(writer, customScalarAdapters, value.reminderDays)
      writer.Q0("followingTags")
      sa.c_2.b(sa.c_2.a(sa.c_2.c(IdSlugTitleAdapter, false))).H(writer, customScalarAdapters, value.followingTags)
      writer.Q0("experience")
      sa.c_2.b(ObjectTypeAdapter).H(writer, customScalarAdapters, value.experience)
      writer.Q0("newsletterOptIn")
      sa.c_2.d.H(writer, customScalarAdapters, value.newsletterOptIn)
      writer.Q0("newContentOptIn")
      sa.c_2.d.H(writer, customScalarAdapters, value.newContentOptIn)
      writer.Q0("dailyReminderOptIn")
      sa.c_2.d.H(writer, customScalarAdapters, value.dailyReminderOptIn)
      writer.Q0("preferredContent")
      sa.c_2.b(sa.c_2.a(PreferredContentAdapter)).H(writer, customScalarAdapters, value.preferredContent)
      writer.Q0("gender")
      (sa.c_2.b(ScalarAdapterC)).H(writer, customScalarAdapters, value.gender)
      writer.Q0("age")
      sa.c_2.b(sa.c_2.c(AgeAdapter, false)).H(writer, customScalarAdapters, value.age)
      writer.Q0("workStage")
      sa.c_2.b(TypedStringAdapter).H(writer, customScalarAdapters, value.workStage)
      writer.Q0("referrer")
      sa.c_2.b(StringKeyedEnumAdapter).H(writer, customScalarAdapters, value.referrer)
    }

    /**
     * Order here fixes the branch numbers in resolve, so adding or moving a name means renumbering
     * the branches to match.
     */
    val RESPONSE_NAMES = listOf("timezone",
    "practiceTimeOfDay",
    "practiceTime",
    "reminderTime",
    "reminderDays",
    "followingTags",
    "experience",
    "newsletterOptIn",
    "newContentOptIn",
    "dailyReminderOptIn",
    "preferredContent",
    "gender",
    "age",
    "workStage",
    "referrer")
  }
}
