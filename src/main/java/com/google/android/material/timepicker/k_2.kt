package com.google.android.material.timepicker

/** The material time picker dialog under its short name. */
typealias k_2 = MaterialTimePicker
