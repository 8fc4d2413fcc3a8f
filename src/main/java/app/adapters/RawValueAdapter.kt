/*
 * Maps strings to NotificationChannel values, imported here as PlaylistId, and back again.
 * ToggleInputAdapter uses it for each element of its delivery list.
 */
package app.adapters

import app.input.NotificationChannel.Companion
import app.input.NotificationChannel as PlaylistId
import app.util2.Utils
import data.model.a_2
import data.model.n_2
import wa.d_2
import wa.e_2

object RawValueAdapter : a_2<Any?> {
    /**
     * Reading maps the required string through Companion.safeValueOf, and writing emits
     * PlaylistId.rawValue.
     */
    override fun d(reader: d_2, customScalarAdapters: n_2): Any {
        // A null string fails inside Utils.requireNonNullString before safeValueOf is reached.
        return Companion.safeValueOf(Utils.requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters"))
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        // The cast throws when value is null or is not a PlaylistId.
        writer.K((value as PlaylistId).rawValue)
    }
}
