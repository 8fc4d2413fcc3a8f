/*
 * Holds a kind code `d` and two untyped payloads `e` and `i`, whose meaning each constructor
 * fixes. The kinds include a formatter builder (22), a persisted installation file store (14), an
 * item stack (19), integration and package sets, closed-caption track setup (5), a work state
 * holder (6) and a class-keyed cache (11). Methods cast `e` and `i` to the types their own kind
 * stores, so calling a method on an instance built for another kind throws `ClassCastException`.
 * The companion holds a lazily created shared instance and some stateless helpers.
 */
package io.sentry

import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.view.WindowInsetsAnimation
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.MalformedURLException
import java.net.URI
import java.util.Deque
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicReference

class p3_2 : androidx.work.d0_2, jb.h_2, qg.n_2<Any> {
    /**
     * Kind code; the `Int` constructor branches on it to build payloads, and `toString` reads it.
     */
    @JvmField
    var d: Int = 0

    @JvmField
    var e: Any? = null

    @JvmField
    var i: Any? = null

    constructor() {
        // Kind 7, with both payloads left null.
        d = 7
    }

    /**
     * Sets kind and payloads directly, with no per-kind setup.
     */
    constructor(d: Int, e: Any?, i: Any?) {
        this.d = d
        this.e = e
        this.i = i
    }

    /**
     * Kind 16: the two strings are kept as given in `e` and `i`.
     */
    constructor(accessToken: String, facebookId: String) {
        d = 16
        e = accessToken
        i = facebookId
    }

    constructor(url: String?, map: HashMap<*, *>?) {
        d = 18
        hc.d_2.M(url, "url is required")
        try {
            // `URI.create` throws `IllegalArgumentException` on bad syntax, and the
            // `MalformedURLException` from `toURL` is rethrown as the same type, so callers see
            // only one exception type.
            e = URI.create(url).toURL()
        } catch (error: MalformedURLException) {
            throw IllegalArgumentException("Failed to compose the Sentry's server URL.", error)
        }
        i = map
    }

    constructor(evaluator: io.sentry.util.e_2) {
        // Kind 20: `e` starts null and is filled later by `y()`.
        d = 20
        e = null
        i = evaluator
    }

    constructor(formats: List<x4.t_2>) {
        d = 5
        e = formats
        // One slot per format, filled with track outputs by `r()`.
        i = arrayOfNulls<j6.g0_2>(formats.size)
    }

    constructor(type: Int) {
        d = type
        when (type) {
            // Codes 2 and 12 leave both payloads null. Any code not listed, such as 0 or 7, gets
            // the two copy-on-write sets used by `a` and `b`.
            2, 12 -> {
            }
            6 -> {
                e = androidx.lifecycle.o0<Any?>()
                i = f9.j_2<Any?>()
                // Kind 6 publishes an initial state right away through `A`.
                A(androidx.work.d0_2.c)
            }
            22 -> e = ArrayList<Any?>()
            11 -> {
                e = AtomicReference<Any?>()
                i = u.f_2<Any?, Any?>()
            }
            else -> {
                e = CopyOnWriteArraySet<String?>()
                i = CopyOnWriteArraySet<io.sentry.protocol.u_2>()
            }
        }
    }

    /**
     * Kind 19: the root item is pushed at once, so a new stack is never empty.
     */
    constructor(logger: k0_2?, rootItem: w4_2) {
        d = 19
        e = LinkedBlockingDeque<w4_2>()
        hc.d_2.M(logger, "logger is required")
        i = logger
        (e as Deque<w4_2>).push(rootItem)
    }

    // Copies the stack of another instance, oldest item first.
    constructor(other: p3_2) : this(other.i as k0_2, w4_2((other.e as Deque<w4_2>).last)) {
        // The root sits at the tail, pushed first, and the delegated constructor has already
        // copied it, so it is skipped. Each later item is copied and pushed, so the new stack's
        // top matches the source's top.
        val iterator = (other.e as Deque<w4_2>).descendingIterator()
        if (iterator.hasNext()) {
            iterator.next()
        }
        while (iterator.hasNext()) {
            val item = w4_2(iterator.next())
            (e as Deque<w4_2>).push(item)
        }
    }

    constructor(app: nf.g_2) {
        d = 14
        // Kind 14: `e` stays null until `v()` derives the file from the app.
        i = app
    }

    constructor(deserializationComponentsForJava: lx.n_2, deserializedDescriptorResolver: lx.q_2) {
        d = 21
        e = deserializationComponentsForJava
        i = deserializedDescriptorResolver
    }

    constructor(source: wb.u_2, text: String?) {
        d = 15
        i = source
        e = text
    }

    constructor(bounds: WindowInsetsAnimation.Bounds) {
        d = 1
        e = o3.e_2.c(bounds.lowerBound)
        i = o3.e_2.c(bounds.upperBound)
    }

    constructor(first: ie.f_2, second: ie.f_2) {
        d = 13
        if (!(0.0f <= 0.0f)) {
            throw IllegalArgumentException()
        }
        e = first
        i = second
    }

    /**
     * Hands every state to the holder in `e`. States of type `c0_2` also go to `i` whole, while
     * for `a0_2` states only their `w` is passed on.
     */
    fun A(state: fc.i_2) {
        (e as androidx.lifecycle.o0<Any?>).k(state)
        if (state is androidx.work.c0_2) {
            (i as f9.j_2<Any?>).i(state)
        } else if (state is androidx.work.a0_2) {
            (i as f9.j_2<Any?>).j(state.w)
        }
    }

    fun B(): w4_2? {
        // `Deque.peek` returns null when the stack is empty rather than throwing.
        return (e as Deque<w4_2>).peek()
    }

    fun C(firstClass: Class<*>?, secondClass: Class<*>?, thirdClass: Class<*>?, classes: List<*>?) {
        // Locks on the map itself, so concurrent `C` calls cannot write to it at the same time.
        synchronized(i as u.f_2<Any?, Any?>) {
            (i as u.f_2<Any?, Any?>).put(cc.k_2(firstClass, secondClass, thirdClass), classes)
        }
    }

    // Reads the persisted entry; a missing or broken file yields an empty entry.
    fun D(): fg.a_2 {
        val stream = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        val json = try {
            val file = v()
            com.bumptech.glide.d_2.C(FileInputStream(file), file).use { input ->
                while (true) {
                    // `read` returns -1 at end of stream, which ends the copy loop; the file is
                    // gathered whole before parsing.
                    val read = input.read(buffer, 0, 16384)
                    if (read < 0) {
                        break
                    }
                    stream.write(buffer, 0, read)
                }
                JSONObject(stream.toString())
            }
        } catch (error: IOException) {
            JSONObject()
        } catch (error: JSONException) {
            JSONObject()
        }
        // A null fallback means an absent key gives null, not an empty string.
        val fid: String? = json.optString("Fid", null)
        val status = json.optInt("Status", 0)
        val authToken: String? = json.optString("AuthToken", null)
        val refreshToken: String? = json.optString("RefreshToken", null)
        val tokenCreationEpoch = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresIn = json.optLong("ExpiresInSecs", 0L)
        val fisError: String? = json.optString("FisError", null)
        val builder = androidx.appcompat.widget.u3_2()
        builder.f = 0L
        builder.j(fg.c_2.ATTEMPT_MIGRATION)
        builder.e = 0L
        builder.a = fid
        // The stored ordinal indexes the enum values, and a missing `Status` gives 0, the first
        // constant. An ordinal outside the range throws `ArrayIndexOutOfBoundsException`.
        builder.j(fg.c_2.values()[status])
        builder.c = authToken
        builder.d = refreshToken
        builder.f = tokenCreationEpoch
        builder.e = expiresIn
        builder.g = fisError
        return builder.f()
    }

    fun E(): p00.b_2 {
        val format = w()
        // The built format counts as a printer if it implements `y_2`, unless it is the composite
        // `d_2` with a null `d`. Parsing follows the same rule with `w_2` and `e`.
        val printer = if (format is p00.y_2 && (format !is p00.d_2 || format.d != null)) format else null
        val parser = if (format is p00.w_2 && (format !is p00.d_2 || format.e != null)) format else null
        if (printer == null && parser == null) {
            throw UnsupportedOperationException("Both printing and parsing not supported")
        }
        return p00.b_2(printer, parser)
    }

    fun F(): p00.x_2 {
        // Parse-only form of `E`: it needs a usable parser and ignores printing.
        val format = w()
        if (format !is p00.w_2 || format is p00.d_2 && format.e == null) {
            throw UnsupportedOperationException("Parsing is not supported")
        }
        return p00.x_2.c(format)
    }

    fun a(integration: String?) {
        // Duplicates are dropped because `e` is a set.
        hc.d_2.M(integration, "integration is required.")
        (e as MutableSet<String?>).add(integration)
    }

    fun b(name: String?) {
        // Each call adds one package entry, pairing the given name with a fixed version string.
        val sentryPackage = io.sentry.protocol.u_2(name, "7.13.0")
        (i as MutableSet<io.sentry.protocol.u_2>).add(sentryPackage)
    }

    @Throws(IOException::class)
    override fun c(iInputBuffer: jb.f_2): ImageType {
        var stream: sb.x_2? = null
        try {
            // Opens a stream over the descriptor, wraps it with `i` and asks the buffer to detect
            // the image type. The `finally` block releases the stream even when detection throws.
            val fileDescriptor = (e as com.bumptech.glide.load.data.n_2).c().fileDescriptor
            stream = sb.x_2(com.bumptech.glide.d_2.D(FileInputStream(fileDescriptor), fileDescriptor), i as mb.h_2)
            return iInputBuffer.b(stream)
        } finally {
            stream?.release()
            (e as com.bumptech.glide.load.data.n_2).c()
        }
    }

    fun d(formatter: p00.b_2?) {
        // Appends the formatter's printer half and parser half as one pair.
        if (formatter == null) {
            throw IllegalArgumentException("No formatter supplied")
        }
        g(formatter.a, formatter.b)
    }

    fun e(parsers: Array<p00.x_2?>) {
        val length = parsers.size
        var index = 0
        // A single parser is appended alone. With several, each one but the last must convert to
        // non-null. The last is converted unchecked, which lets `m` pass a null empty alternative,
        // for example `[p1, p2, null]`.
        if (length == 1) {
            val parser = parsers[0] ?: throw IllegalArgumentException("No parser supplied")
            g(null, p00.t_2.c(parser))
            return
        }
        val internalParsers = arrayOfNulls<p00.w_2>(length)
        while (index < length - 1) {
            internalParsers[index] = p00.t_2.c(parsers[index])
            if (internalParsers[index] == null) {
                throw IllegalArgumentException("Incomplete parser array")
            }
            index++
        }
        internalParsers[index] = p00.t_2.c(parsers[index])
        g(null, p00.g_2(internalParsers))
    }

    // Appends the same element as printer and parser; clears the cached formatter.
    fun f(c: Any?) {
        // Dropping the cache makes the next `w()` rebuild from the updated element list.
        i = null
        (e as ArrayList<Any?>).add(c)
        (e as ArrayList<Any?>).add(c)
    }

    // Appends a printer and parser pair; clears the cached formatter.
    fun g(s: p00.y_2?, w: p00.w_2?) {
        i = null
        (e as ArrayList<Any?>).add(s)
        (e as ArrayList<Any?>).add(w)
    }

    fun h(field: l00.e_2, datatype: Int, fields: Int) {
        // `fields` is raised to at least `datatype`; for example `h(f, 3, 2)` runs with `fields` =
        // 3. Values up to 1 use `p_2`, and larger values use `i_2`.
        var fields = fields
        if (fields < datatype) {
            fields = datatype
        }
        if (datatype < 0 || fields <= 0) {
            throw IllegalArgumentException()
        }
        if (datatype <= 1) {
            f(p00.p_2(field, fields, false))
            return
        }
        f(p00.i_2(field, fields, false, datatype))
    }

    fun i(field: l00.e_2, datatype: Int) {
        // Uses `datatype` for both digit bounds, so the width is fixed.
        if (datatype <= 0) {
            throw IllegalArgumentException("Illegal number of digits: $datatype")
        }
        f(p00.e_2(field, datatype, false, datatype))
    }

    fun j(field: l00.e_2, minDigits: Int, maxDigits: Int) {
        // `maxDigits` is raised to at least `minDigits`; for example `j(f, 2, 1)` runs with 2 and
        // 2.
        var maxDigits = maxDigits
        if (maxDigits < minDigits) {
            maxDigits = minDigits
        }
        if (minDigits < 0 || maxDigits <= 0) {
            throw IllegalArgumentException()
        }
        f(p00.f_2(field, minDigits, maxDigits))
    }

    fun k(c: Char) {
        f(p00.c_2(c))
    }

    // Appends literal text: a single character or a whole string.
    fun l(s: String) {
        // An empty string appends nothing.
        val len: Int = s.length
        if (len != 0) {
            if (len == 1) {
                f(p00.c_2(s[0]))
            } else {
                f(p00.j_2(s))
            }
        }
    }

    // Appends the parser together with an empty alternative.
    fun m(optionalPart: p00.x_2?) {
        if (optionalPart == null) {
            throw IllegalArgumentException("No parser supplied")
        }
        // The trailing null is the empty alternative accepted by the last slot in `g_2`.
        val parsers = arrayOf(p00.t_2.c(optionalPart), null)
        g(null, p00.g_2(parsers))
    }

    override fun n(): Any {
        // Never returns normally; it always throws an `s_2` built from the string in `e`.
        throw com.google.gson.s_2(e as String)
    }

    fun o(field: l00.e_2, datatype: Int, fields: Int) {
        // Same checks and choice of element as `h`, but each element gets `true` where `h` passes
        // `false`.
        var fields = fields
        if (fields < datatype) {
            fields = datatype
        }
        if (datatype < 0 || fields <= 0) {
            throw IllegalArgumentException()
        }
        if (datatype <= 1) {
            f(p00.p_2(field, fields, true))
            return
        }
        f(p00.i_2(field, fields, true, datatype))
    }

    fun p(field: l00.e_2) {
        f(p00.k_2(field, false))
    }

    fun q() {
        // Clears both payloads; the lazy getters `v` and `y` will rebuild `e` on their next call.
        e = null
        i = null
    }

    // Creates one closed caption track per configured format.
    fun r(extractorOutput: j6.s_2, idGenerator: n7.g0_2) {
        for (index in (i as Array<j6.g0_2?>).indices) {
            // The generator is advanced for each track before its id is used to request an output
            // of type 3.
            idGenerator.a()
            idGenerator.b()
            val output = extractorOutput.m(idGenerator.d, 3)
            val format = (e as List<x4.t_2>)[index]
            val mimeType = format.m
            // Throws unless the MIME type is one of the two caption types.
            v8.g0_2.N(
                "application/cea-608" == mimeType || "application/cea-708" == mimeType,
                "Invalid closed caption MIME type provided: $mimeType"
            )
            var id = format.a
            // A format with no id of its own takes the generator's current value.
            if (id == null) {
                idGenerator.b()
                id = idGenerator.e
            }
            val builder = x4.s_2()
            builder.a = id
            builder.l = androidx.media3.common.MimeTypes.normalizeMimeType(mimeType)
            builder.e = format.e
            builder.d = format.d
            builder.D = format.E
            builder.n = format.o
            output.e(x4.t_2(builder))
            (i as Array<j6.g0_2?>)[index] = output
        }
    }

    /**
     * Kind 1 prints both bounds, and kind 17 prints the name of its `e` when present. Every other
     * kind uses the default `Object` text.
     */
    override fun toString(): String {
        return when (d) {
            1 -> "Bounds{lower=$e upper=$i}"
            17 -> (e as wp.c_2?)?.a?.name ?: super.toString()
            else -> super.toString()
        }
    }

    fun v(): File {
        // Double-checked lazy creation: the outer check skips the lock once the file exists, and
        // the inner check stops two threads both creating it. The name embeds `d()`, for example
        // "PersistedInstallation.<value>.json".
        if (e == null) {
            synchronized(this) {
                if (e == null) {
                    val app = i as nf.g_2
                    app.a()
                    val filesDir = app.a.filesDir
                    val fileName = "PersistedInstallation." + (i as nf.g_2).d() + ".json"
                    e = File(filesDir, fileName)
                }
            }
        }
        return e as File
    }

    // Builds the formatter once; a single printer/parser pair is used directly.
    fun w(): Any {
        var format = i
        if (format == null) {
            val elements = e as ArrayList<Any?>
            // Examples: `[p, p]` or `[p, null]` gives `p`, and `[null, q]` gives `q`. Distinct
            // `[p, q]` or `[null, null]` falls through to the composite `d_2`.
            if (elements.size == 2) {
                val printer = elements[0]
                val parser = elements[1]
                if (printer != null) {
                    if (printer === parser || parser == null) {
                        format = printer
                    }
                } else {
                    format = parser
                }
            }
            if (format == null) {
                format = p00.d_2(e as ArrayList<Any?>)
            }
            i = format
        }
        return format
    }

    @Synchronized
    fun y(): Any? {
        // If `g()` returns null, it is called again on the next call.
        if (e == null) {
            e = (i as io.sentry.util.e_2).g()
        }
        return e
    }

    // Writes the entry to a temporary file and moves it into place; failures are ignored.
    fun z(entry: fg.a_2) {
        try {
            val json = JSONObject()
            json.put("Fid", entry.a)
            json.put("Status", entry.b.ordinal)
            json.put("AuthToken", entry.c)
            json.put("RefreshToken", entry.d)
            json.put("TokenCreationEpochInSecs", entry.f)
            json.put("ExpiresInSecs", entry.e)
            json.put("FisError", entry.g)
            val app = i as nf.g_2
            app.a()
            // The temporary file is created in the same directory as the target, so `renameTo`
            // moves within one location.
            val file = File.createTempFile("PersistedInstallation", "tmp", app.a.filesDir)
            val output = com.bumptech.glide.d_2.E(FileOutputStream(file), file)
            try {
                output.use {
                    output.write(json.toString().toByteArray(Charsets.UTF_8))
                }
            } catch (error: IOException) {
                // A failed write removes the partial temporary file before rethrowing.
                file.delete()
                throw error
            }
            // A failed rename throws `IOException`, which the catch below absorbs, so the caller
            // is not told.
            if (!file.renameTo(v())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (error: JSONException) {
        } catch (error: IOException) {
        }
    }

    companion object {
        @JvmField
        @Volatile
        var v: p3_2? = null

        @JvmStatic
        fun s(text: String, sequence: CharSequence, start: Int): Boolean {
            val length = text.length
            if (sequence.length - start < length) {
                return false
            }
            for (index in 0 until length) {
                if (sequence[start + index] != text[index]) {
                    return false
                }
            }
            return true
        }

        // Case-insensitive variant of s.
        @JvmStatic
        fun t(text: String, sequence: CharSequence, start: Int): Boolean {
            val length = text.length
            if (sequence.length - start < length) {
                return false
            }
            for (index in 0 until length) {
                val actual = sequence[start + index]
                val expected = text[index]
                // Characters match if they are equal, if their upper-case forms are equal, or if
                // the lower-case forms of those upper-case forms are equal.
                if (actual != expected) {
                    val upperActual = Character.toUpperCase(actual)
                    val upperExpected = Character.toUpperCase(expected)
                    if (upperActual != upperExpected &&
                        Character.toLowerCase(upperActual) != Character.toLowerCase(upperExpected)
                    ) {
                        return false
                    }
                }
            }
            return true
        }

        @JvmStatic
        @Throws(IOException::class)
        fun u(data: ImageDecoder.Source, frameCount: Int, targetHeight: Int, option2: jb.l_2): sb.a0_2 {
            // Decodes with size options built from the arguments. Only an `AnimatedImageDrawable`
            // is accepted, and any other result, including null, throws `IOException`.
            val drawable: Drawable? = ImageDecoder.decodeDrawable(data, rb.b_2(frameCount, targetHeight, option2))
            return if (drawable is AnimatedImageDrawable) {
                sb.a0_2(drawable, 2)
            } else {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
        }

        @JvmStatic
        fun x(): p3_2 {
            if (v == null) {
                synchronized(p3_2::class.java) {
                    if (v == null) {
                        v = p3_2(0)
                    }
                }
            }
            return v!!
        }
    }
}
