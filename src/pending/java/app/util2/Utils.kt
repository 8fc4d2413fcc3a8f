/*
 * Top-level inline helpers that share no state and act only on their arguments. Most build strings
 * with StringBuilder, map small integer codes to names, or take one step of a multiply-accumulate
 * hash. The rest inflate a view binding, queue a deep link request, read a required JSON string,
 * unlink two listeners, feed a provider's value to a connection tracker, or store an RGB color in
 * a map. The code-to-name helpers differ on unknown input: three return the text "null" and
 * priorityName throws.
 */
package app.util2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.BindingInflater
import app.binding.BoundView
import app.callbacks.Provider
import app.connection.ConnectionTracker
import app.deeplink.DeepLinkRequest
import app.dispatch4.Dispatcher
import app.dispatch4.MeditationExperience
import app.json.JsonReader
import app.listeners.Listener
import logging.Logger2 as Logger
import app.numbers.UnsignedLong
import app.outcome.Outcome
import app.parcel.LockState
import app.session.ReferringPageInfo
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import data.model.CustomScalarAdapters
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.i0_2

/**
 * The index counts from the end and is 1-based: 1 gives the last element, and 0 throws
 * IndexOutOfBoundsException.
 */
inline fun ArrayList<*>.getFromEnd(index: Int): Any? = this[this.size - index]

/**
 * StringBuilder.append writes "null" for a null class, so prefix "t=" gives "t=null"; otherwise
 * the class's toString text follows the prefix.
 */
inline fun concatClass(prefix: String, value: Class<*>?): String {
    return StringBuilder(prefix).append(value).toString()
}

inline fun concatObject(prefix: String, value: Any?): String {
    return StringBuilder(prefix).append(value).toString()
}

/**
 * The returned string is the builder's whole contents, including any text it held before this
 * call, and the builder keeps the appended text.
 */
inline fun appendStringChar(builder: StringBuilder, str: String, ch: Char): String {
    builder.append(str); builder.append(ch); return builder.toString()
}

inline fun appendTwo(builder: StringBuilder, a: String, b: String): String {
    builder.append(a); builder.append(b); return builder.toString()
}

inline fun appendList(builder: StringBuilder, list: List<*>, suffix: Char): String {
    builder.append(list); builder.append(suffix); return builder.toString()
}

inline fun newCheckedBuilder(value: String, message: String): StringBuilder = StringBuilder()

/**
 * Unknown states give the literal text "null" rather than throwing.
 */
inline fun jobStateName(state: Int): String = when (state) {
    1 -> "IDLE"
    2 -> "QUEUING"
    3 -> "QUEUED"
    4 -> "RUNNING"
    else -> "null"
}

inline fun enqueueWork(dispatcher: Dispatcher, arg: MeditationExperience) {
    dispatcher.submit(arg, 1)
}

/**
 * Unlike the other code-to-name helpers, any value other than 1 or 2 throws NullPointerException
 * instead of returning text.
 */
inline fun priorityName(priority: Int): String = when (priority) {
    1 -> "BASE"
    2 -> "REALTIME"
    else -> throw NullPointerException()
}

/**
 * One step of a multiply-accumulate hash: value hash 7, accumulator 3 and multiplier 31 give (7 +
 * 3) * 31 = 310.
 */
inline fun hashLong(value: Long, accumulator: Int, multiplier: Int): Int =
    (UnsignedLong.hashCodeOf(value) + accumulator) * multiplier

/**
 * This is the same step as hashLong but uses the list's own hash: an empty list hashes to 1, so
 * accumulator 0 and multiplier 31 give 31.
 */
inline fun hashList(value: List<*>, accumulator: Int, multiplier: Int): Int =
    (value.hashCode() + accumulator) * multiplier

inline fun concatLong(prefix: String, value: Long): String {
    return StringBuilder(prefix).append(value).toString()
}

/**
 * Parts are joined with no separator, so progress 40 with "a", "b" and "c" returns "40abc" after
 * whatever the builder already held.
 */
inline fun appendFields(builder: StringBuilder, progress: Int, currentStage: String, stageLabel: String, tail: String): String {
    builder.append(progress); builder.append(currentStage); builder.append(stageLabel); builder.append(tail); return builder.toString()
}

/**
 * Prefix "count=" with value 5 logs "count=5" under the given tag.
 */
inline fun logFormatted(prefix: String, value: Int, tag: String) {
    Logger.log(tag, prefix + value)
}

/**
 * The inflater comes from parent's context, while inflation is done into container; the attach
 * flag and index are passed through unchanged.
 */
inline fun inflateBinding(parent: ViewGroup, container: ViewGroup, attach: Boolean, index: Int): BoundView {
    val inflater = LayoutInflater.from(parent.context)
    return BindingInflater.inflate(container, inflater, attach, index)
}

/**
 * The request goes to the tail of the deque, so requests queue in call order.
 */
inline fun enqueueUpgrade(referringPage: ReferringPageInfo, lockState: LockState, upgradeTo: MCUpgradeTo, skipNoOp: Int, target: ArrayDeque<in DeepLinkRequest>) {
    target.add(DeepLinkRequest(referringPage, lockState, upgradeTo, skipNoOp))
}

inline fun requireNonNullString(reader: JsonReader, name: String, scope: CustomScalarAdapters, type: String): String {
    // A JSON null read here throws NullPointerException from the !! operator; name, scope and type
    // are not used.
    return reader.nextString()!!
}

inline fun errorCodeName(code: Int): String = when (code) {
    1 -> "OK"
    2 -> "TRANSIENT_ERROR"
    3 -> "FATAL_ERROR"
    4 -> "INVALID_PAYLOAD"
    else -> "null"
}

/**
 * This makes the same appends as appendFields, but the caller reads the result from the builder.
 */
inline fun appendFieldsVoid(builder: StringBuilder, progress: Int, currentStage: String, stageLabel: String, tail: String) {
    builder.append(progress); builder.append(currentStage); builder.append(stageLabel); builder.append(tail)
}

inline fun swapListeners(current: Listener?, replacement: Listener?) {
    // Re-assigning the same listener does nothing, so it never detaches itself.
    if (current === replacement) {
        return
    }
    // The replacement loses its source and the outgoing listener loses its target, so neither
    // keeps the other linked.
    if (replacement != null) {
        replacement.setSource(null)
    }
    if (current != null) {
        current.setTarget(null)
    }
}

inline fun resolveBuilder(builder: Provider, value: ConnectionTracker): Outcome {
    // The provider is queried once, and its value is handed to the tracker before the result is
    // read.
    value.accept(builder.provide())
    return value.result()
}

inline fun loadStageName(stage: Int): String = when (stage) {
    1 -> "INITIALIZE"
    2 -> "RESOURCE_CACHE"
    3 -> "DATA_CACHE"
    4 -> "SOURCE"
    5 -> "ENCODE"
    6 -> "FINISHED"
    else -> "null"
}

/**
 * Color.rgb yields an opaque color int, and an earlier entry under the same key is replaced.
 */
inline fun putColor(red: Int, green: Int, blue: Int, map: HashMap<String, Int>, key: String) {
    map.put(key, Color.rgb(red, green, blue))
}

inline fun concat3(a: String, b: String, c: String): String = "$a$b$c"

inline fun concat4(a: String, b: String, c: String, d: String): String = "$a$b$c$d"

/**
 * Only the value returned by factory.b for type is appended, and the builder's full contents are
 * returned.
 */
inline fun appendClassName(factory: i0_2, type: Class<*>, builder: StringBuilder): String {
    builder.append(factory.b(type))
    return builder.toString()
}
