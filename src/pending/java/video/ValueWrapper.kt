/*
 * ValueWrapper keeps one untyped target whose runtime type is set by the constructor used, and
 * each method casts that target to the type it needs. A method whose cast does not match the
 * constructor throws ClassCastException. One group builds request headers into a Payload multimap,
 * and another forwards errors and renderer, display and stream callbacks to the target. A third
 * walks a Kotlin type tree, giving every type component a qualifier index to swap collection
 * mutability and nullability. The last serializes arbitrary values to JSON by recursive dispatch
 * on the value's runtime type.
 */
package video

import android.content.ContentProvider
import android.os.Build
import android.os.SystemClock
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import annotations.Annotations
import annotations.MergedAnnotations
import builtins.BuiltInsCustomizer
import builtins.CollectionConversions
import builtins.CollectionMappings
import checks.StateChecks
import collect.Payload
import common.Util
import defaults.DefaultValue
import descriptors.ClassDescriptor
import descriptors.ClassifierDescriptor
import descriptorutil.DescriptorUtilities
import display.DefaultDisplayListener
import enhancement.EnhancedAnnotations
import enhancement.JavaTypeQualifiers
import enhancement.MutabilityQualifier
import enhancement.NotNullTypeVariable
import enhancement.NullabilityQualifier
import enhancement.TypeComponentPosition
import errors.NoBranchMatchedException
import events.Notification
import graph.Neighbors
import io.sentry.ILogger
import io.sentry.JsonSerializable
import io.sentry.ObjectWriter
import io.sentry.SentryLevel
import io.sentry.vendor.gson.stream.JsonWriter
import java.io.IOException
import java.net.InetAddress
import java.net.URI
import java.util.Arrays
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicIntegerArray
import json.JsonValueWriter
import lambdas.QualifiersLookup
import lite.ErrorNotification
import names.FqName
import playback.DisplayHelper
import playback.FirstFrameRunnable
import playback.VideoRenderer
import playback.VideoSinkListener
import rawtype.EnhancedRawType
import reactive.Consumer
import resolve.DescriptorNames
import rtsp.Headers
import rtsp.SessionTiming
import rtsp.StreamSource
import shared.Checks
import support.Holder
import types.DefaultAttributeTranslator
import types.Enhancements
import types.FlexibleType
import types.KotlinType
import types.RawFlexibleType
import types.SimpleType
import types.TypeFactory
import types.TypeUtils
import types.UnwrappedType
import typeutil.Projections
import unnamed.Strings

/**
 * Each interface callback here acts on the target, so one instance serves only the interfaces that
 * match the object it was built with.
 */
class ValueWrapper : Consumer<Any?>, Neighbors<Any?>, VideoSinkListener, DisplayHelper {
    /**
     * Set once by a constructor and read through casts. It stays null when the three-Int
     * constructor is used, so any method that casts it then fails.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * Mode 4 builds a counter with an initial count of 0, and mode 9 stores a DefaultValue. Every
     * other mode stores a y_2 built from u1_2.d.
     */
    constructor(mode: Int) {
        if (mode != 4) {
            if (mode != 9) {
                target = io.sentry.android.core.y_2(io.sentry.u1_2.d)
            } else {
                target = DefaultValue()
            }
        } else {
            initCounter(0, 4)
        }
    }

    constructor(count: Int, mode: Int) {
        initCounter(count, mode)
    }

    /**
     * Starts an empty Payload, which addHeader and addHeaders need as the target.
     */
    constructor() {
        target = Payload()
    }

    // Request headers with the user agent, sequence number and optional session id
    constructor(url: String, session: String?, cseq: Int) : this() {
        addHeader("User-Agent", url)
        addHeader("CSeq", cseq.toString())

        // The Session header is added only when a session id is given. The User-Agent and CSeq
        // headers are always added.
        if (session != null)
            addHeader("Session", session)
    }

    /**
     * Sets no target, so target stays null.
     */
    constructor(first: Int, second: Int, third: Int)

    /**
     * Mode 4 rejects a negative count, for example -1 throws IllegalArgumentException, and
     * otherwise stores an r_2 of that count. Any other mode stores Holder(count, 15) with no range
     * check.
     */
    private fun initCounter(count: Int, mode: Int) {
        if (mode != 4) {
            target = Holder(count, 15)
            return
        }
        if (count < 0) {
            throw IllegalArgumentException(Strings.concat("negative initial count '", count, "' is not allowed"))
        }
        target = io.sentry.transport.r_2(count)
    }

    /**
     * The casts run before the null check, so a null value still reaches the "error is null"
     * NullPointerException. A non-null Throwable is wrapped as ErrorNotification, then
     * Notification, and passed to the target consumer's onError.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onError(value: Any?) {
        val error = value as Throwable?
        val consumer = target as Consumer<Any?>
        if (error == null) {
            throw NullPointerException("error is null")
        }
        consumer.onError(Notification(ErrorNotification(error)))
    }

    override fun onComplete() {}

    companion object {
        /**
         * Wraps a non-hierarchical CollectionInfo with the given row, column and selection-mode
         * values as the target.
         */
        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): ValueWrapper =
            ValueWrapper(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode))
    }

    /**
     * For each direct supertype, takes the original declaration descriptor and maps it to its Java
     * analogue. Classifiers that are not classes, and classes with no analogue, are dropped by
     * mapNotNull.
     */
    override fun mapSupertypeClassifiers(current: Any?): Iterable<Any?> {
        val customizer = target as BuiltInsCustomizer
        val classDescriptor = current as ClassDescriptor
        return classDescriptor.getTypeConstructor().getSupertypes().mapNotNull { supertype ->
            (supertype as KotlinType).getConstructor().getDeclarationDescriptor()?.getOriginal()?.let { cls ->
                if (cls is ClassDescriptor)
                    customizer.getJavaAnalogue(cls)
                else null
            }
        }
    }

    /**
     * Fails through checkNotNullState when no display surface is set. The first-frame event,
     * stamped with elapsedRealtime, is posted only when the dispatcher has a handler, but
     * firstFrameReported is set either way.
     */
    override fun onRedrawNeeded() {
        with (target as VideoRenderer) {
            val surface = displaySurface
            StateChecks.checkNotNullState(surface)
            val dispatcher = eventDispatcher
            val handler = dispatcher.handler
            if (handler != null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                handler.post(FirstFrameRunnable(0, elapsedRealtime, dispatcher, surface))
            }
            firstFrameReported = true
        }
    }

    override fun fillDisplaySize(size: DefaultDisplayListener) {
        size.onDefaultDisplayChanged((target as WindowManager).defaultDisplay)
    }

    override fun onStopped() {
        (target as VideoRenderer).updateDroppedBufferCounters(0, 1)
    }

    /**
     * Names and values are trimmed and names are normalized through toStandardName. A repeated
     * name appends to its existing list, so all values are kept in insertion order.
     */
    @Suppress("UNCHECKED_CAST")
    fun addHeader(headerName: String, headerValue: String) {
        val builder = target as Payload
        val name = Headers.toStandardName(headerName.trim())
        val value = headerValue.trim()
        Checks.checkEntryNotNull(name, value)
        val builderMap = builder.builderMap as MutableMap<Any?, Any?>
        var values = builderMap[name] as MutableCollection<Any?>?
        if (values == null) {
            values = ArrayList()
            builderMap[name] = values
        }
        values.add(value)
    }

    override fun onDestroy() {}

    fun addHeaders(headers: List<String>) {
        for (i in headers.indices) {
            val header = headers[i]
            // Splits only at the first colon, taking at most one whitespace after it, so values
            // that contain colons stay whole. "CSeq: 3" gives name "CSeq" and value "3", and a
            // line without a colon is skipped.
            val headerSplit = header.split(":\\s?".toRegex(), 2).toTypedArray()
            if (headerSplit.size == 2) addHeader(headerSplit[0], headerSplit[1])
        }
    }

    fun newHelper(): Headers = Headers(this)

    /**
     * The check runs only on API levels 26 to 28 inclusive. There, a null calling package or one
     * that differs from the provider's own package throws SecurityException, and a null provider
     * context throws at the !! operator.
     */
    fun checkGrantUriPermission(context: ContentProvider) {
        if (Build.VERSION.SDK_INT in 26..28) {
            val providerPackageName = context.callingPackage
            val appPackageName = context.context!!.packageName
            if (providerPackageName == null || providerPackageName != appPackageName) throw java.lang.SecurityException(
                "Provider does not allow for granting of Uri permissions"
            )
        }
    }

    /**
     * Returns an a_2 holding the enhanced type, or null if unchanged, then the number of qualifier
     * indexes this component and its arguments used, then the forWarning flag.
     * enhancePossiblyFlexible reads these back as i, e and d.
     */
    fun enhanceInflexible(
        type: SimpleType,
        qualifiers: QualifiersLookup,
        index: Int,
        position: TypeComponentPosition,
        isBoundOfRawType: Boolean,
        isSuperTypesEnhancement: Boolean
    ): androidx.appcompat.widget.a_2 {
        val inflexible = TypeComponentPosition.INFLEXIBLE
        // A raw type's bound in a supertype enhancement leaves its arguments alone, and those
        // arguments then use no qualifier indexes.
        val enhanceArguments = !(isSuperTypesEnhancement && isBoundOfRawType)
        // An inflexible type without arguments cannot change, so it uses exactly its own index.
        if (position == inflexible && type.getArguments().isEmpty()) {
            return androidx.appcompat.widget.a_2(null, 1, false)
        }
        // Without a declaration descriptor the component counts as size 1, even when it has
        // arguments.
        val classifier = type.getConstructor().getDeclarationDescriptor()
            ?: return androidx.appcompat.widget.a_2(null, 1, false)
        // Qualifiers are looked up by position in a preorder walk, where index is this component's
        // slot.
        val effectiveQualifiers = qualifiers.invoke(index) as JavaTypeQualifiers

        // Swap read-only and mutable collection classes as the qualifiers demand
        val enhancedClassifier: ClassifierDescriptor? = run {
            if (position != inflexible && classifier is ClassDescriptor) {
                if (effectiveQualifiers.mutability == MutabilityQualifier.READ_ONLY &&
                    position == TypeComponentPosition.FLEXIBLE_LOWER
                ) {
                    val fqName = DescriptorNames.getFqName(classifier)
                    val mutableToReadOnly = CollectionMappings.mutableToReadOnly
                    // Reached only on a flexible lower bound marked READ_ONLY. A mutable
                    // collection class there is replaced by its read-only built-in counterpart.
                    if (mutableToReadOnly.containsKey(fqName)) {
                        val readOnlyName = mutableToReadOnly[DescriptorNames.getFqName(classifier)] as FqName?
                            ?: throw IllegalArgumentException("Given class $classifier is not a mutable collection")
                        return@run DescriptorUtilities.getBuiltIns(classifier).getBuiltInClassByFqName(readOnlyName)
                    }
                }
                // The reverse swap happens only on a flexible upper bound marked MUTABLE, turning
                // a read-only collection class into its mutable form.
                if (effectiveQualifiers.mutability == MutabilityQualifier.MUTABLE &&
                    position == TypeComponentPosition.FLEXIBLE_UPPER
                ) {
                    val fqName = DescriptorNames.getFqName(classifier)
                    if (CollectionMappings.readOnlyToMutable.containsKey(fqName)) {
                        CollectionConversions.convertReadOnlyToMutable(classifier)
                    } else null
                } else null
            } else null
        }

        // Inflexible positions keep their nullability. Elsewhere, NULLABLE forces true, NOT_NULL
        // forces false, and any other qualifier gives null, which keeps the type's own marking.
        val enhancedNullability: Boolean? = if (position != inflexible) {
            when (effectiveQualifiers.nullability) {
                NullabilityQualifier.NULLABLE -> true
                NullabilityQualifier.NOT_NULL -> false
                else -> null
            }
        } else null

        val typeConstructor = enhancedClassifier?.getTypeConstructor() ?: type.getConstructor()
        // Arguments take slots after this one in preorder, each advancing by its subtree size. For
        // Map<K, List<V>> at index 0, K takes 1, List takes 2 and V takes 3, so the subtree size
        // is 4.
        var globalArgIndex = index + 1
        // zip pairs arguments with the parameters of the possibly swapped constructor and stops at
        // the shorter list.
        val enhancedArguments = type.getArguments().zip(typeConstructor.getParameters()) { argument, parameter ->
            val argumentResult = if (!enhanceArguments) {
                Holder(null, 0)
            } else if (!argument.isStarProjection()) {
                enhancePossiblyFlexible(argument.getType().unwrap(), qualifiers, globalArgIndex, isSuperTypesEnhancement)
            } else if ((qualifiers.invoke(globalArgIndex) as JavaTypeQualifiers).nullability ==
                NullabilityQualifier.FORCE_FLEXIBILITY
            ) {
                val unwrapped = argument.getType().unwrap()
                Holder(
                    TypeFactory.flexibleType(
                        com.bumptech.glide.d_2.F0(unwrapped).makeNullableAsSpecified(false),
                        com.bumptech.glide.d_2.m1(unwrapped).makeNullableAsSpecified(true)
                    ), 1
                )
            } else {
                // Any other star projection still uses one slot and stays unchanged.
                Holder(null, 1)
            }
            globalArgIndex += argumentResult.count
            val enhancedType = argumentResult.value as KotlinType?
            if (enhancedType != null) {
                Projections.createProjection(enhancedType, argument.getProjectionKind(), parameter)
            } else if (enhancedClassifier != null && !argument.isStarProjection()) {
                Projections.createProjection(argument.getType(), argument.getProjectionKind(), parameter)
            } else {
                if (enhancedClassifier != null) TypeUtils.makeStarProjection(parameter) else null
            }
        }
        val subtreeSize = globalArgIndex - index

        // Nothing changed, so the caller keeps the original type but still learns how many slots
        // were used.
        if (enhancedClassifier == null && enhancedNullability == null && enhancedArguments.all { it == null }) {
            return androidx.appcompat.widget.a_2(null, subtreeSize, false)
        }

        // The original annotations are kept, and a marker is added for each kind of change made.
        // More than one entry is merged into a single MergedAnnotations.
        val annotationsList = listOfNotNull(
            type.getAnnotations(),
            if (enhancedClassifier == null) null else EnhancedAnnotations.MUTABILITY,
            if (enhancedNullability != null) EnhancedAnnotations.NULLABILITY else null
        )
        val size = annotationsList.size
        if (size == 0) {
            throw IllegalStateException("At least one Annotations object expected")
        }
        val annotations: Annotations = if (size != 1) {
            MergedAnnotations(1, annotationsList.toList())
        } else {
            annotationsList.single()
        }
        val attributes = DefaultAttributeTranslator.INSTANCE.toAttributes(annotations)
        // Null entries fall back to the original argument at the same position.
        val mergedArguments = enhancedArguments.zip(type.getArguments()) { enhanced, original ->
            enhanced ?: original
        }
        var enhancedType: SimpleType = TypeFactory.simpleType(
            attributes,
            typeConstructor,
            mergedArguments,
            enhancedNullability ?: type.isMarkedNullable()
        )
        // A definitely-not-null qualifier wraps the rebuilt type in NotNullTypeVariable.
        if (effectiveQualifiers.definitelyNotNull) {
            enhancedType = NotNullTypeVariable(enhancedType)
        }
        // forWarning is true only when nullability actually changed and the qualifier asks for
        // warning-only handling.
        val forWarning = enhancedNullability != null && effectiveQualifiers.forWarning
        return androidx.appcompat.widget.a_2(enhancedType, subtreeSize, forWarning)
    }

    /**
     * Returns a Holder with the enhanced type, or null if unchanged, and the slot count, which the
     * argument loop in enhanceInflexible uses to advance its index.
     */
    fun enhancePossiblyFlexible(
        type: UnwrappedType,
        qualifiers: QualifiersLookup,
        index: Int,
        isSuperTypesEnhancement: Boolean
    ): Holder {
        // Error types are left alone and take one slot.
        if (Checks.isErrorType(type)) {
            return Holder(null, 1)
        }
        val result: Holder
        if (type is FlexibleType) {
            val isRawType = type is RawFlexibleType
            // Both bounds share the same starting index, and the lower bound's slot count is
            // reported for the whole flexible type.
            val lowerResult = enhanceInflexible(
                type.lowerBound, qualifiers, index, TypeComponentPosition.FLEXIBLE_LOWER, isRawType, isSuperTypesEnhancement
            )
            val upperResult = enhanceInflexible(
                type.upperBound, qualifiers, index, TypeComponentPosition.FLEXIBLE_UPPER, isRawType, isSuperTypesEnhancement
            )
            val lowerType = lowerResult.i as SimpleType?
            val upperType = upperResult.i as SimpleType?
            var enhancedType: UnwrappedType? = null
            // If neither bound changed, the result type stays null.
            if (lowerType != null || upperType != null) {
                // Without forWarning, a new flexible type is built from the changed bounds, or
                // EnhancedRawType for raw types. An unchanged bound is taken from the original.
                enhancedType = if (!lowerResult.d && !upperResult.d) {
                    if (isRawType) {
                        EnhancedRawType(lowerType ?: type.lowerBound, upperType ?: type.upperBound)
                    } else {
                        TypeFactory.flexibleType(lowerType ?: type.lowerBound, upperType ?: type.upperBound)
                    }
                } else {
                    // With forWarning, the original type is kept and the enhancement is attached
                    // to it. The enhancement is the changed upper bound paired with the changed
                    // lower bound, or used for both, or else the changed lower bound alone.
                    val enhancement = upperType?.let { TypeFactory.flexibleType(lowerType ?: it, it) } ?: lowerType!!
                    Enhancements.wrapEnhancement(type, enhancement)
                }
            }
            result = Holder(enhancedType, lowerResult.e)
        } else {
            // Only FlexibleType and SimpleType are expected, and anything else throws
            // NoBranchMatchedException.
            if (type !is SimpleType) {
                throw NoBranchMatchedException(0)
            }
            val simpleResult = enhanceInflexible(
                type, qualifiers, index, TypeComponentPosition.INFLEXIBLE, false, isSuperTypesEnhancement
            )
            result = Holder(
                if (simpleResult.d) Enhancements.wrapEnhancement(type, simpleResult.i as SimpleType?)
                else simpleResult.i as SimpleType?,
                simpleResult.e
            )
        }
        return result
    }

    /**
     * Marks the stream source unprepared and then refreshes its content.
     */
    fun resetPlayback() {
        (target as StreamSource).apply {
            playbackStatePrepared = false
            updateContentInternal()
        }
    }

    fun applyTimeline(timeline: SessionTiming) {
        (target as StreamSource).apply {
            val newStart = timeline.first
            val endPosition = timeline.last
            // The window length in milliseconds is converted to microseconds. For example, first
            // 1000 and last 6000 give 5000 ms, stored as 5,000,000.
            liveBackwardDurationMs = Util.msToUs(endPosition - newStart)
            // Prepared and ended are always opposites, decided only by whether last equals this
            // sentinel value.
            playbackStatePrepared = endPosition != -9223372036854775807L
            playbackStateEnded = endPosition == -9223372036854775807L
            reportPlayerStateAndPositionUpdates = false
            updateContentInternal()
        }
    }

    /**
     * Branch order matters. Char is written as a one-character string, JsonSerializable is checked
     * before Collection and Map so such objects serialize themselves, and enums are reached only
     * after every earlier type check fails.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    fun writeValue(writer: ObjectWriter, logger: ILogger, value: Any?) {
        when {
            value == null -> ((writer as JsonValueWriter).jsonWriter as JsonWriter).y()
            value is Char -> (writer as JsonValueWriter).writeString(value.toString())
            value is String -> (writer as JsonValueWriter).writeString(value)
            value is Boolean -> (writer as JsonValueWriter).writeBoolean(value)
            value is Number -> (writer as JsonValueWriter).writeNumber(value)
            // A Date that fails to format is logged at ERROR and replaced with the same writer
            // call used for a null value, so the output stays well formed.
            value is Date -> try {
                val date = com.bumptech.glide.d_2.p0(value)
                (writer as JsonValueWriter).writeString(date)
            } catch (e: Exception) {
                logger.log(SentryLevel.ERROR, "Error when serializing Date", e)
                ((writer as JsonValueWriter).jsonWriter as JsonWriter).y()
            }
            value is TimeZone -> try {
                val id = value.id
                (writer as JsonValueWriter).writeString(id)
            } catch (e: Exception) {
                logger.log(SentryLevel.ERROR, "Error when serializing TimeZone", e)
                ((writer as JsonValueWriter).jsonWriter as JsonWriter).y()
            }
            value is JsonSerializable -> value.serialize(writer, logger)
            value is Collection<*> -> writeArray(writer, logger, value)
            value.javaClass.isArray -> writeArray(writer, logger, Arrays.asList(*(value as Array<Any?>)))
            value is Map<*, *> -> writeMap(writer, logger, value)
            value is Locale -> (writer as JsonValueWriter).writeString(value.toString())
            value is AtomicIntegerArray -> {
                val length = value.length()
                val list = ArrayList<Int>(length)
                for (i in 0 until length) {
                    list.add(value.get(i))
                }
                writeArray(writer, logger, list)
            }
            value is AtomicBoolean -> (writer as JsonValueWriter)
                .writeBoolean(value.get())
            value is URI || value is InetAddress || value is UUID || value is Currency -> (writer as JsonValueWriter).writeString(
                value.toString()
            )
            // A Calendar is first turned into a map and then written as a JSON object.
            value is Calendar -> writeMap(writer, logger, io.sentry.util.d_2.a(value))
            value.javaClass.isEnum -> (writer as JsonValueWriter).writeString(value.toString())
            else -> try {
                // An unknown object is converted through the Holder target and the result is
                // written recursively. Any failure is logged and written as the string "[OBJECT]".
                writeValue(writer, logger, (target as Holder).serialize(logger, value))
            } catch (e: Exception) {
                logger.log(SentryLevel.ERROR, "Failed serializing unknown object.", e)
                (writer as JsonValueWriter).writeString("[OBJECT]")
            }
        }
    }

    /**
     * Opens the array directly on the underlying JsonWriter, writes each element through
     * writeValue, then closes the array scope with ']'.
     */
    @Throws(IOException::class)
    fun writeArray(writer: ObjectWriter, logger: ILogger, value: Collection<*>) {
        val valueWriter = writer as JsonValueWriter
        val jsonWriter = valueWriter.jsonWriter as JsonWriter
        jsonWriter.N()
        jsonWriter.a()
        // Push the array scope, growing the scope stack when it is full
        val stackSize = jsonWriter.i
        val stack = jsonWriter.e
        // A full stack doubles before the push, for example from 32 to 64 entries, so the push
        // that follows cannot overflow.
        if (stackSize == stack.size) {
            jsonWriter.e = Arrays.copyOf(stack, stackSize * 2)
        }
        jsonWriter.e[jsonWriter.i++] = 1
        jsonWriter.d.write(91)
        for (o in value) writeValue(writer, logger, o)
        (valueWriter.jsonWriter as JsonWriter).close(1, 2, ']')
    }

    /**
     * Only String keys are written. Entries under any other key type are skipped without logging,
     * and each value is written recursively.
     */
    @Throws(IOException::class)
    fun writeMap(writer: ObjectWriter, logger: ILogger, map: Map<*, *>) {
        val valueWriter = writer as JsonValueWriter
        valueWriter.beginObject()
        for (key in map.keys) {
            if (key is String) {
                valueWriter.name(key)
                writeValue(valueWriter, logger, map[key])
            }
        }
        valueWriter.endObject()
    }

}
