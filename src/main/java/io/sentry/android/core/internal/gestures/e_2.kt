package io.sentry.android.core.internal.gestures

/** The gesture listener that starts UI transactions. */
typealias e_2 = SentryGestureListener
