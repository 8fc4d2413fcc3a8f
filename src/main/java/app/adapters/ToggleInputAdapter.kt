/*
 * Writes a NotificationSettingInput and throws on read. Of its four optional fields, enabled and
 * time each use a single c_2 adapter. delivery and days are lists whose elements go through
 * RawValueAdapter and StringScalarAdapter04 (imported as DayAdapter), each nested in c_2.a, c_2.b
 * and c_2.d. An input with only days present writes just that one pair.
 */
package app.adapters

import app.input.NotificationSettingInput
import app.adapters.StringScalarAdapter04 as DayAdapter
import app.graphql.adapter.missingDataError
import com.apollographql.apollo3.api.Optional
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

/**
 * The Optional.Present casts below name generic type arguments that cannot be checked at run time,
 * and this suppression covers them.
 */
@Suppress("UNCHECKED_CAST")
object ToggleInputAdapter : a_2<Any?> {
    override fun d(reader: d_2, customScalarAdapters: n_2): Any {
        throw missingDataError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        val o = value as NotificationSettingInput

        // Each field is written only when it is an Optional.Present. Otherwise both its key and its value are
        // left out. The key always precedes its value.
        if (o.enabled is Optional.Present) {
            writer.Q0("enabled")
            c_2.d(c_2.i).c(writer, customScalarAdapters, o.enabled as Optional.Present)
        }
        if (o.time is Optional.Present) {
            writer.Q0("time")
            c_2.d(c_2.j).c(writer, customScalarAdapters, o.time as Optional.Present<Any?>)
        }
        if (o.delivery is Optional.Present) {
            writer.Q0("delivery")
            // Each delivery element is encoded by RawValueAdapter, so it must be a PlaylistId or
            // that adapter's cast in H fails.
            c_2.d(c_2.b(c_2.a(RawValueAdapter))).c(writer, customScalarAdapters, o.delivery as Optional.Present<List<Any?>?>)
        }
        if (o.days is Optional.Present) {
            writer.Q0("days")
            // Each days element goes through DayAdapter inside the same c_2.a, c_2.b and c_2.d
            // nesting used for delivery.
            c_2.d(c_2.b(c_2.a(DayAdapter))).c(writer, customScalarAdapters, o.days as Optional.Present<List<Any>?>)
        }
    }
}
