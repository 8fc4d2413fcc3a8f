package com.google.android.gms.internal.atv_ads_framework

/**
 * Stand-in for the TV ads framework's internal holder a kind-13 TypedWrapper keeps (the framework is
 * not on this build's class path); nothing reads it.
 */
class zzd
