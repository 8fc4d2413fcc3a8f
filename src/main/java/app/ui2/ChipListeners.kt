package app.ui2

import android.widget.CompoundButton
import com.google.android.material.chip.Chip

/**
 * The checked-change listener a [Chip] hands its own checked changes to (the one given to
 * Chip.setOnCheckedChangeListener). The chip keeps it in a private field and offers no getter, so
 * it is read from that field; null when none was set.
 */
internal val Chip.W: CompoundButton.OnCheckedChangeListener?
    get() = Chip::class.java.getDeclaredField("onCheckedChangeListener")
        .apply { isAccessible = true }
        .get(this) as CompoundButton.OnCheckedChangeListener?
