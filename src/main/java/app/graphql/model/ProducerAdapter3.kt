/*
 * Reads and writes ContributorInfo records: fromJson fills id, contributor type and producer by
 * matching each incoming name against RESPONSE_NAMES, and toJson writes them back under the same
 * names. Producer values pass through ProducerInfoAdapter in both directions, and both helpers sit
 * in the companion as JVM statics.
 */
package app.graphql.model

import app.input.ContributorType

abstract class ProducerAdapter3 : sa.a_2<ContributorInfo> {
    companion object {
        /**
         * Index order drives fromJson: 0 is id, 1 is type and 2 is producer.
         */
        @JvmField
        val RESPONSE_NAMES = listOf(
            "id",
            "type",
            "producer"
        )

        @JvmStatic
        fun fromJson(
            reader: wa.d_2,
            customScalarAdapters: sa.n_2
        ): ContributorInfo {
            var id: String? = null
            var contributorType: ContributorType? = null
            var producer: Producer2? = null
            // Runs until D0 returns anything other than 0, 1 or 2; a name seen twice overwrites
            // the earlier value.
            while (true) {
                when (reader.D0(RESPONSE_NAMES)) {
                    0 -> id = sa.c_2.a.d(reader, customScalarAdapters)
                    1 -> contributorType =
                        com.bumptech.glide.d_2.T(reader, customScalarAdapters)

                    2 -> producer =
                        sa.c_2.c(ProducerInfoAdapter, true).d(reader, customScalarAdapters) as Producer2?

                    else -> break
                }
            }
            // All three fields are required; if type never arrived, contributorType!! throws
            // NullPointerException.
            return ContributorInfo(
                id!!,
                contributorType!!,
                producer!!
            )
        }

        @JvmStatic
        fun toJson(
            writer: wa.e_2,
            customScalarAdapters: sa.n_2,
            value: ContributorInfo
        ) {
            writer.Q0("id")
            sa.c_2.a.H(
                writer,
                customScalarAdapters,
                value.id
            )
            writer.Q0("type")
            com.bumptech.glide.d_2.f1(
                writer,
                customScalarAdapters,
                value.type
            )
            writer.Q0("producer")
            sa.c_2.c(ProducerInfoAdapter, true).H(
                writer,
                customScalarAdapters,
                value.producer
            )
        }
    }
}
