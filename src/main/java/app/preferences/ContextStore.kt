package app.preferences

import android.content.Context

/** Holds the [context] a kind-22 TypedWrapper wraps. */
class ContextStore(val context: Context)
