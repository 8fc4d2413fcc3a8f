/*
 * View and fragment helpers, each usable both as a Kotlin extension and as a static call with the
 * receiver first, plus two writers that emit the `id` field of the BundleType query and
 * RedeemShare mutation values. The padding and margin helpers read the current values, change one
 * side and write the rest back unchanged. The status bar height is kept in a companion field
 * shared by every caller and is measured only until a positive value is found. The abstract
 * members are what each subclass must supply.
 */
package app.ops

import android.graphics.Rect
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment
import app.graphql.BundleTypeQuery
import app.graphql.RedeemShareMutation
import app.imageload.DebouncedClickListener
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import logging.LoggerHolder as ShortcutHelper

/**
 * View helpers (padding, margins, text, status bar height, debounced clicks) and the id writers of
 * the BundleType and RedeemShare operations.
 */
abstract class TensorOps : sa.a_2<Any?> {

    companion object {

        /**
         * Shared by all fragments; 0 means "not measured yet", so a positive value is returned as
         * is from then on, while a zero result leaves it at 0 and the next call measures again.
         */
        @JvmField
        var cachedStatusBarHeight: Int = 0

        @JvmStatic
        fun ViewGroup.setBottomPaddingRes(
            @DimenRes bottomPadding: Int
        ) {
            // Converts the dimension resource to whole pixels; an unknown resource id throws
            // instead of returning 0.
            val paddingPx = resources.getDimensionPixelSize(
                bottomPadding
            )

            // Left, top and right are passed back as they are, so only the bottom padding changes.
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingPx
            )
        }

        @JvmStatic
        fun TextView.setTextOrGone(
            value: String?
        ) {
            // Null, empty and whitespace-only text all hide the view; GONE also frees its layout
            // space, and the old text stays set while hidden.
            if (value.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = value
            }
        }

        @JvmStatic
        fun TextView.setTextOrHide(
            value: String
        ) {
            // Only the empty string hides the view here, so " " is shown as a blank line, unlike
            // setTextOrGone.
            if (value.isEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = value
            }
        }

        @JvmStatic
        fun EditText.setTextPreservingFocus(
            newText: String,
            watcher: TextWatcher?
        ) {
            // With a watcher, it is detached around setText so the watcher never sees this change,
            // and the cursor is put at the end (for "abc", position 3).
            if (watcher != null) {
                removeTextChangedListener(watcher)
                setText(newText)
                setSelection(newText.length)
                addTextChangedListener(watcher)
            } else {
                // Without a watcher, focus is dropped during setText and requested again
                // afterwards, but only if the field had it before.
                val hadFocus = hasFocus()
                if (hadFocus) clearFocus()

                setText(newText)

                if (hadFocus) requestFocus()
            }
        }

        @JvmStatic
        fun Fragment.getStatusBarHeight(): Int {
            // A positive cached value short-circuits; 0 falls through and is measured again.
            if (cachedStatusBarHeight > 0) return cachedStatusBarHeight

            // A fragment not attached to an activity gets the cached value, which is 0 here, and
            // nothing is stored.
            val act = activity ?: return cachedStatusBarHeight

            // The top of the window's visible display frame is the height taken up above the
            // content, here the status bar; it is 0 when there is no window or decor view.
            val insetTop = act.window
                ?.decorView
                ?.let { decor ->
                    val rect = Rect()
                    decor.getWindowVisibleDisplayFrame(rect)
                    rect.top
                }
                ?: 0

            // Only a frame top above 0 is used; otherwise the system "status_bar_height" dimension
            // is looked up, and a missing resource (id 0) yields 0.
            cachedStatusBarHeight = if (insetTop > 0) {
                insetTop
            } else {
                val res = act.resources
                val resId = res.getIdentifier("status_bar_height", "dimen", "android")
                val height = if (resId > 0) res.getDimensionPixelSize(resId) else 0
                if (height > 0) height else 0
            }

            return cachedStatusBarHeight
        }

        // Writes the "id" field of the value.
        @JvmStatic
        fun writeBundleTypeId(writer: wa.e_2, customScalarAdapters: sa.n_2, value: BundleTypeQuery) {
            // The field name is written first and the value right after it with the same adapters;
            // the two calls must stay in this order.
            writer.Q0("id")
            sa.c_2.a.H(writer, customScalarAdapters, value.id)
        }

        // Writes the "id" field of the value.
        @JvmStatic
        fun writeRedeemShareId(writer: wa.e_2, customScalarAdapters: sa.n_2, value: RedeemShareMutation) {
            writer.Q0("id")
            sa.c_2.a.H(writer, customScalarAdapters, value.id)
        }

        @JvmStatic
        fun View.setMarginTop(topMargin: Int, forceLayoutBeforeCache: Boolean) {
            // The cast throws when the view's layout params are not MarginLayoutParams, so this
            // only works on views inside layouts that use margins.
            val lp = layoutParams as ViewGroup.MarginLayoutParams

            // An unchanged margin is skipped to avoid a needless layout pass, unless the caller
            // forces the update; a forced call also logs when a logger is set.
            if (forceLayoutBeforeCache || lp.topMargin != topMargin) {
                ShortcutHelper.logger?.log(
                    "ViewUtils",
                    "setMarginTop - updating margin; force: " +
                        "$forceLayoutBeforeCache; value: $topMargin"
                )
                lp.setMargins(
                    lp.leftMargin,
                    topMargin,
                    lp.rightMargin,
                    lp.bottomMargin
                )
                // Assigning the params back is what makes the view request a new layout; changing
                // lp alone would not be picked up.
                layoutParams = lp
            }
        }

        @JvmStatic
        fun View.setMarginRight(marginRight: Int) {
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            lp.setMargins(lp.leftMargin, lp.topMargin, marginRight, lp.bottomMargin)
            layoutParams = lp
        }

        @JvmStatic
        fun View.setMarginStart(marginStart: Int) {
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            lp.setMargins(marginStart, lp.topMargin, lp.rightMargin, lp.bottomMargin)
            layoutParams = lp
        }

        @JvmStatic
        fun View.setMarginBottom(marginBottom: Int) {
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, marginBottom)
            layoutParams = lp
        }

        @JvmStatic
        fun ImageView.setDebouncedClickListener(block: () -> Unit) {
            // Each call replaces any earlier click listener with a new DebouncedClickListener
            // wrapping the block with the value 1500L.
            setOnClickListener(DebouncedClickListener(block, 1500L))
        }

        // The same helpers for the calls made as `TensorOps.setMarginTop(view, ...)`, with the
        // receiver passed first.
        @JvmStatic @JvmName("setTextOrGoneOf")
        fun setTextOrGone(textView: TextView, value: String?) = textView.setTextOrGone(value)

        /**
         * The "Of" JVM names keep these from clashing with the extensions, which compile to static
         * methods with the same receiver-first signature.
         */
        @JvmStatic @JvmName("setTextPreservingFocusOf")
        fun setTextPreservingFocus(editText: EditText, newText: String, watcher: TextWatcher?) =
            editText.setTextPreservingFocus(newText, watcher)

        @JvmStatic @JvmName("getStatusBarHeightOf")
        fun getStatusBarHeight(fragment: Fragment): Int = fragment.getStatusBarHeight()

        @JvmStatic @JvmName("setMarginTopOf")
        fun setMarginTop(view: View, topMargin: Int, forceLayoutBeforeCache: Boolean) =
            view.setMarginTop(topMargin, forceLayoutBeforeCache)

        @JvmStatic @JvmName("setMarginRightOf")
        fun setMarginRight(view: View, marginRight: Int) = view.setMarginRight(marginRight)

        @JvmStatic @JvmName("setMarginStartOf")
        fun setMarginStart(view: View, marginStart: Int) = view.setMarginStart(marginStart)

        @JvmStatic @JvmName("setMarginBottomOf")
        fun setMarginBottom(view: View, marginBottom: Int) = view.setMarginBottom(marginBottom)

        @JvmStatic @JvmName("setDebouncedClickListenerOf")
        fun setDebouncedClickListener(imageView: ImageView, block: () -> Unit) =
            imageView.setDebouncedClickListener(block)
    }

    /**
     * execute wraps this call in withContext(Schedulers.background()), so implementations run off
     * the caller's thread when reached that way.
     */
    abstract suspend fun perform(params: Any?): Any?

    abstract fun findAccessor(type: Class<*>, field: Field): Method

    abstract fun findConstructor(type: Class<*>): Constructor<*>

    abstract fun memberNames(type: Class<*>): Array<String>

    abstract fun describe(): String

    abstract fun isSupported(type: Class<*>): Boolean
}
