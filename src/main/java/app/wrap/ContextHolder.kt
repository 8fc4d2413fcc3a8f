/*
 * Holds an Android Context; MomentItemsMapper resolves colors through it.
 */
package app.wrap

import android.content.Context

class ContextHolder(val context: Context)
