/*
 * Groups unrelated helpers behind one class whose id selects a behavior. As a consumer it ignores
 * values for id 6 and reports any other value as an unhandled Throwable to ErrorPlugins; as a
 * function it looks up a system property. As a Sentry client report recorder it drops every loss
 * record and returns envelopes unchanged. The companion holds standalone helpers for class
 * modality, annotation arguments, function class name parsing, Sentry event field reading and
 * writing, replay cache folders and building the topic preference fragment.
 */
package zalbenix

import annotations.AnnotationArgument
import annotations.ArrayArgument
import annotations.ClassArgument
import annotations.EnumArgument
import annotations.LiteralArgument
import annotations.NestedAnnotationArgument
import bundles.Bundles
import callbacks.ValueConsumer
import callbacks.ValueFunction
import errors.MissingErrorHandlerException
import functions.FunctionKind
import functions.FunctionKindWithArity
import handlers.Callback
import io.sentry.DataCategory
import io.sentry.ILogger
import io.sentry.ObjectReader
import io.sentry.ObjectWriter
import io.sentry.SentryBaseEvent
import io.sentry.SentryEnvelope
import io.sentry.SentryEnvelopeItem
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.clientreport.DiscardReason
import io.sentry.clientreport.IClientReportRecorder
import io.sentry.protocol.SentryId
import io.sentry.rrweb.RRWebEvent
import io.sentry.rrweb.RRWebEventType
import modality.ClassModality
import names.Identifier
import names.QualifiedName
import plugins.ErrorPlugins
import util.Preconditions
import java.io.File
import java.io.IOException

class EventHelpers(var id: Int) : ValueConsumer, ValueFunction, IClientReportRecorder, Callback {

    // Only the known ids are kept, every other id falls back to 0
    constructor(id: Int, flags: Int) : this(
        when (id) {
            // Id 6 is not in this list, so an instance made through this constructor never gets
            // the empty-consumer behavior; for example, (6, x) becomes id 0.
            1, 2, 3, 4, 5, 11, 12, 13, 14, 18, 20, 21, 22, 23, 24, 25, 26, 27, 29 -> id
            else -> 0
        }
    )

    override fun accept(value: Any?) {
        when (id) {
            6 -> {
            }
            else -> {
                // A null value is reported with a NullPointerException as the cause, and the
                // value's string form is appended to the message.
                val error = value as Throwable?
                ErrorPlugins.onError(
                    MissingErrorHandlerException(
                        "The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | "
                                + error, error ?: NullPointerException()
                    )
                )
            }
        }
    }

    /**
     * The value must be a String naming the property; the result is null when that property is not
     * set.
     */
    override fun apply(value: Any?): Any? = System.getProperty(value as String)

    override fun recordLostEvent(reason: DiscardReason?, category: DataCategory?) {}

    override fun recordLostEnvelope(reason: DiscardReason?, envelope: SentryEnvelope?) {}

    override fun recordLostEvent(reason: DiscardReason?, category: DataCategory?, count: Long) {}

    /**
     * Returns the envelope it was given, so no client report is attached.
     */
    override fun attachReportToEnvelope(envelope: SentryEnvelope): SentryEnvelope = envelope

    override fun recordLostEnvelopeItem(reason: DiscardReason?, envelopeItem: SentryEnvelopeItem?) {}

    /**
     * Only id 6 has a fixed name; every other id uses the default Object string.
     */
    override fun toString(): String = when (id) {
        6 -> "EmptyConsumer"
        else -> super.toString()
    }

    companion object {

        @JvmStatic
        fun modalityOf(isSealed: Boolean, isAbstract: Boolean, isOpen: Boolean): ClassModality = when {
            isSealed -> ClassModality.SEALED
            isAbstract -> ClassModality.ABSTRACT
            isOpen -> ClassModality.OPEN
            else -> ClassModality.FINAL
        }

        @JvmStatic
        fun createAnnotationArgument(value: Any, name: Identifier?): AnnotationArgument {
            val valueClass = value.javaClass
            return when {
                // Enums are matched through the runtime class before the Annotation, array and
                // Class checks; anything else, such as a String or Int, becomes a literal.
                Enum::class.java.isAssignableFrom(valueClass) -> EnumArgument(name, value as Enum<*>)
                value is Annotation -> NestedAnnotationArgument(name, value)
                value is Array<*> -> ArrayArgument(name, value)
                value is Class<*> -> ClassArgument(name, value)
                else -> LiteralArgument(value, name)
            }
        }

        @JvmStatic
        fun deserializeEventField(event: RRWebEvent, name: String, reader: ObjectReader, logger: ILogger): Boolean {
            // Only "type" and "timestamp" are read here; for any other name nothing is consumed
            // from the reader and false is returned.
            if (name != "type") {
                if (name != "timestamp") {
                    return false
                }
                event.timestamp = reader.nextLong()
                return true
            }
            // The type must be present, because the non-null assertion below throws on null.
            val type = reader.nextOrNull(logger, RRWebEventType.Deserializer())
            Preconditions.requireNonNull(type, "")
            event.type = type!!
            return true
        }

        @JvmStatic
        fun getReplayCacheDir(options: SentryOptions, replayId: SentryId): File? {
            val cacheDirPath = options.cacheDirPath
            // An empty path is treated like an unset one. Otherwise the folder is replay_<id>
            // under the cache path, created with its parents if missing; for example, path /c and
            // id abc give /c/replay_abc.
            return if (cacheDirPath != null && cacheDirPath.isNotEmpty()) {
                File(options.cacheDirPath!!, "replay_$replayId").also { it.mkdirs() }
            } else {
                options.logger.log(SentryLevel.WARNING, "SentryOptions.cacheDirPath is not set, session replay is no-op")
                null
            }
        }

        @JvmStatic
        fun newTopicPreferenceFragment(
            masterListenerClass: Class<*>,
            connectionId: Long,
            isChildFragment: Boolean
        ): TopicPreferenceFragment {
            val fragment = TopicPreferenceFragment()
            // The master class and connection id go in through Bundles.of, and the child flag is
            // added afterwards as a boolean.
            val bundle = Bundles.of("ARG_MASTER_COMM_VIEW_MODEL", masterListenerClass, "CONNECTION_ID", connectionId)
            bundle.putBoolean("IS_CHILD_FRAGMENT", isChildFragment)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun parseFunctionKind(className: String, packageFqName: QualifiedName): FunctionKindWithArity? {
            // The first kind whose package matches and whose prefix starts the name wins, so the
            // order of FunctionKind.values() decides between overlapping prefixes.
            val kind = FunctionKind.values().firstOrNull {
                it.packageFqName == packageFqName && className.startsWith(it.classNamePrefix)
            } ?: return null
            val suffix = className.substring(kind.classNamePrefix.length)
            // A name that is exactly the prefix has no arity, so it does not parse.
            if (suffix.isEmpty()) {
                return null
            }
            // The suffix has to consist of decimal digits only
            var arity = 0
            for (c in suffix) {
                // For prefix P and name P12, '1' then '2' give arity 1*10+2 = 12; a name like P1a
                // returns null at 'a'.
                val digit = c - '0'
                if (digit < 0 || digit >= 10) {
                    return null
                }
                arity = arity * 10 + digit
            }
            return FunctionKindWithArity(kind, arity)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun serializeBaseEvent(event: SentryBaseEvent, writer: ObjectWriter, logger: ILogger) {
            // Fields are written only when present, except contexts, which is written
            // unconditionally; tags, breadcrumbs and extras are also skipped when empty.
            if (event.eventId != null) {
                writer.name("event_id")
                writer.value(logger, event.eventId)
            }
            writer.name("contexts")
            writer.value(logger, event.contexts)
            if (event.sdk != null) {
                writer.name("sdk")
                writer.value(logger, event.sdk)
            }
            if (event.request != null) {
                writer.name("request")
                writer.value(logger, event.request)
            }
            val tags = event.tags
            if (tags != null && !tags.isEmpty()) {
                writer.name("tags")
                writer.value(logger, event.tags)
            }
            // String fields use the plain value overload, while object fields pass the logger to
            // the object overload.
            if (event.release != null) {
                writer.name("release")
                writer.value(event.release)
            }
            if (event.environment != null) {
                writer.name("environment")
                writer.value(event.environment)
            }
            if (event.platform != null) {
                writer.name("platform")
                writer.value(event.platform)
            }
            if (event.user != null) {
                writer.name("user")
                writer.value(logger, event.user)
            }
            if (event.serverName != null) {
                writer.name("server_name")
                writer.value(event.serverName)
            }
            if (event.dist != null) {
                writer.name("dist")
                writer.value(event.dist)
            }
            val breadcrumbs = event.breadcrumbs
            if (breadcrumbs != null && !breadcrumbs.isEmpty()) {
                writer.name("breadcrumbs")
                writer.value(logger, event.breadcrumbs)
            }
            if (event.debugMeta != null) {
                writer.name("debug_meta")
                writer.value(logger, event.debugMeta)
            }
            val extras = event.extras
            if (extras != null && !extras.isEmpty()) {
                writer.name("extra")
                writer.value(logger, event.extras)
            }
        }
    }
}
