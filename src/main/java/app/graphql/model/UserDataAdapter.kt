/*
 * Reads a UserAccountData from a reader and writes one to a writer, covering identity, name,
 * cohort, subscription, access pass and limit fields. fromJson holds a nullable local for each of
 * the 17 names in FIELD_NAMES and assigns the one whose index the reader returns. It builds the
 * account when an index outside 0 to 16 arrives. missingInfo, upgradeTo, accessPassSource and
 * accessPassDuration go through adapters imported from app.adapters, while subscriptions and
 * limits use ChapterAdapter and TypedRefAdapter.instance. toJson writes the same 17 keys in the
 * same order with matching adapters, so a change to one side needs the same change on the other.
 */
package app.graphql.model

import app.adapters.ChoiceEnumAdapter
import app.adapters.EnumAdapter02
import app.adapters.EnumAdapter04
import app.adapters.LevelEnumAdapter
import app.input.AccessPassDurationDto
import app.input.AccessPassSourceDto
import app.input.ProductTypeDto
import app.input.UpgradeToDto

abstract class UserDataAdapter : sa.a_2<UserAccountData> {
    companion object {
        /**
         * The index of each name is the case that reads it; for example "subscriptions" at index
         * 15 is case 15. Reordering this list without renumbering the cases would route values
         * into the wrong fields.
         */
        val FIELD_NAMES = listOf(
            "id", "publicId", "email", "firstName", "lastName", "fullName", "cohorts", "missingInfo",
            "hasActiveSubscription", "isTrialling", "createdAt", "upgradeTo", "accessPassEndsAt", "accessPassSource",
            "accessPassDuration", "subscriptions", "limits"
        )

        /**
         * Required fields are those unwrapped with !! at the end: id, publicId, firstName,
         * lastName, fullName, cohorts, createdAt and subscriptions. If, say, every field arrives
         * except createdAt, the loop still reaches the else branch and createdAt!! throws
         * NullPointerException. The rest may remain null.
         */
        fun fromJson(reader: wa.d_2, customScalarAdapters: sa.n_2): UserAccountData {
            var id: String? = null
            var publicId: String? = null
            var email: String? = null
            var firstName: String? = null
            var lastName: String? = null
            var fullName: String? = null
            var cohorts: List<String>? = null
            var missingInfo: List<ProductTypeDto>? = null
            var hasActiveSubscription: Boolean? = null
            var isTrialling: Boolean? = null
            var createdAt: Any? = null
            var upgradeTo: UpgradeToDto? = null
            var accessPassEndsAt: Any? = null
            var accessPassSource: AccessPassSourceDto? = null
            var accessPassDuration: AccessPassDurationDto? = null
            var subscriptions: List<SubscriptionData>? = null
            var limits: Limits? = null
            while (true) {
                when (reader.D0(FIELD_NAMES)) {
                    0 -> id = sa.c_2.a.d(reader, customScalarAdapters) as String
                    1 -> publicId = sa.c_2.a.d(reader, customScalarAdapters) as String
                    // email is read with sa.c_2.f, the same adapter toJson writes it with, and is
                    // passed on without !!, so an absent email leaves it null.
                    2 -> email = sa.c_2.f.d(reader, customScalarAdapters) as String?
                    3 -> firstName = sa.c_2.a.d(reader, customScalarAdapters) as String
                    // lastName and fullName are cast to String? here but unwrapped with !! at
                    // construction, so both must arrive non-null or parsing throws.
                    4 -> lastName = sa.c_2.a.d(reader, customScalarAdapters) as String?
                    5 -> fullName = sa.c_2.a.d(reader, customScalarAdapters) as String?
                    6 -> cohorts = sa.c_2.a(sa.c_2.a).a(reader, customScalarAdapters) as List<String>
                    // missingInfo wraps its LevelEnumAdapter list in sa.c_2.b and may stay null,
                    // unlike cohorts above, whose plain list is required.
                    7 -> missingInfo = sa.c_2.b(
                        sa.c_2.a(
                            LevelEnumAdapter
                        )
                    ).d(reader, customScalarAdapters) as List<ProductTypeDto>?
                    8 -> hasActiveSubscription = sa.c_2.i.d(
                        reader,
                        customScalarAdapters
                    ) as Boolean?
                    9 -> isTrialling = sa.c_2.i.d(reader, customScalarAdapters) as Boolean?
                    10 -> createdAt = sa.c_2.e.d(reader, customScalarAdapters)
                    // upgradeTo, accessPassSource and accessPassDuration each pass their
                    // app.adapters adapter through sa.c_2.b and may be null. Between them,
                    // createdAt (sa.c_2.e, case 10) is required while accessPassEndsAt (sa.c_2.j,
                    // case 12) is not, though both are Any?.
                    11 -> upgradeTo =
                        sa.c_2.b(ChoiceEnumAdapter).d(reader, customScalarAdapters) as UpgradeToDto?
                    12 -> accessPassEndsAt = sa.c_2.j.d(reader, customScalarAdapters)
                    13 -> accessPassSource =
                        sa.c_2.b(EnumAdapter04).d(reader, customScalarAdapters) as AccessPassSourceDto?
                    14 -> accessPassDuration =
                        sa.c_2.b(EnumAdapter02).d(reader, customScalarAdapters) as AccessPassDurationDto?
                    15 -> subscriptions = sa.c_2.a(
                        sa.c_2.c(
                            ChapterAdapter,
                            true
                        )
                    ).a(reader, customScalarAdapters) as List<SubscriptionData>
                    // limits uses TypedRefAdapter.instance and stays null when absent, matching
                    // the nullable Limits? cast.
                    16 -> limits =
                        sa.c_2.b(sa.c_2.c(TypedRefAdapter.instance, true))
                            .d(reader, customScalarAdapters) as Limits?
                    else -> return UserAccountData(
                        id = id!!,
                        publicId = publicId!!,
                        email = email,
                        firstName = firstName!!,
                        lastName = lastName!!,
                        fullName = fullName!!,
                        cohorts = cohorts!!,
                        missingInfo = missingInfo,
                        hasActiveSubscription = hasActiveSubscription,
                        isTrialling = isTrialling,
                        createdAt = createdAt!!,
                        upgradeTo = upgradeTo,
                        accessPassEndsAt = accessPassEndsAt,
                        accessPassSource = accessPassSource,
                        accessPassDuration = accessPassDuration,
                        subscriptions = subscriptions!!,
                        limits = limits
                    )
                }
            }
        }

        /**
         * Every key is emitted even for null values, each name written before its value in
         * FIELD_NAMES order.
         */
        fun toJson(writer: wa.e_2, customScalarAdapters: sa.n_2, value: UserAccountData) {
            writer.Q0("id")
            sa.c_2.a.H(writer, customScalarAdapters, value.id)
            writer.Q0("publicId")
            sa.c_2.a.H(writer, customScalarAdapters, value.publicId)
            writer.Q0("email")
            sa.c_2.f.H(writer, customScalarAdapters, value.email)
            writer.Q0("firstName")
            sa.c_2.a.H(writer, customScalarAdapters, value.firstName)
            writer.Q0("lastName")
            sa.c_2.a.H(writer, customScalarAdapters, value.lastName)
            writer.Q0("fullName")
            sa.c_2.a.H(writer, customScalarAdapters, value.fullName)
            writer.Q0("cohorts")
            sa.c_2.a(sa.c_2.a).b(writer, customScalarAdapters, value.cohorts)
            writer.Q0("missingInfo")
            sa.c_2.b(
                sa.c_2.a(
                    LevelEnumAdapter
                )
            ).H(writer, customScalarAdapters, value.missingInfo)
            writer.Q0("hasActiveSubscription")
            sa.c_2.i.H(writer, customScalarAdapters, value.hasActiveSubscription)
            writer.Q0("isTrialling")
            sa.c_2.i.H(writer, customScalarAdapters, value.isTrialling)
            writer.Q0("createdAt")
            // createdAt and accessPassEndsAt use different adapters, sa.c_2.e and sa.c_2.j,
            // matching cases 10 and 12 of fromJson.
            sa.c_2.e.H(writer, customScalarAdapters, value.createdAt)
            writer.Q0("upgradeTo")
            sa.c_2.b(ChoiceEnumAdapter).H(writer, customScalarAdapters, value.upgradeTo)
            writer.Q0("accessPassEndsAt")
            sa.c_2.j.H(writer, customScalarAdapters, value.accessPassEndsAt)
            writer.Q0("accessPassSource")
            sa.c_2.b(EnumAdapter04).H(writer, customScalarAdapters, value.accessPassSource)
            writer.Q0("accessPassDuration")
            sa.c_2.b(EnumAdapter02).H(writer, customScalarAdapters, value.accessPassDuration)
            writer.Q0("subscriptions")
            sa.c_2.a(
                sa.c_2.c(ChapterAdapter, true)
            ).b(writer, customScalarAdapters, value.subscriptions)
            writer.Q0("limits")
            sa.c_2.b(sa.c_2.c(TypedRefAdapter.instance, true))
                .H(writer, customScalarAdapters, value.limits)
        }
    }
}
