package com.google.android.material.datepicker

/** Material's single date selector; [d] the selected day (UTC ms), null while none is picked. */
class b0_2 : SingleDateSelector() {
    val d: Long? get() = selection
}
