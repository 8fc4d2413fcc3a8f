/*
 * Packs three uses into one class whose untyped fields change meaning with the constructor. The
 * mode-2 constructors keep a type container, a resolver context, an applicability type and two
 * flags. The mode-1 constructor keeps a deep-link string, its route and a handler. The mode-0
 * constructors start an empty chain of name-value entries. toString renders only the mode-0 chain.
 * collectAnnotations and getTypeConfig cast context to ResolverContext, so they need a mode-2
 * scope. The companion walks type trees and reads nullability from type bounds.
 */
package app.annotations

import app.annotated.AnnotatedElement
import app.deeplink.DeepLinkRoute
import app.descriptors.ClassRef
import app.descriptorutil.DescriptorNames
import app.imageload.ActionFunction
import app.javatypes.JavaTypeParameter
import app.kotlintypes.ConcreteType
import app.kotlintypes.ResolvedType
import app.kotlintypes.TypeEnhancements
import app.names.QualifiedName
import app.nullability.NullabilityKind
import app.nullability.NullabilityWithMigration
import app.nullability.TypeAndDefaults
import app.resolve.ResolverComponents
import app.resolve.ResolverContext
import app.tostring.ToStringEntry
import app.typemodel.TypeParameterRef
import app.typemodel.TypeRef
import app.typequalifiers.ApplicabilityType
import app.typequalifiers.JavaQualifierResolver
import app.typequalifiers.QualifierResolver
import app.typequalifiers.TypeQualifierDefaults
import app.typesystem.SimpleTypeSystem
import app.typeutil.TypeUtils
import java.util.Arrays

/**
 * State shared by three uses, told apart by [mode]:
 * 0 renders `name{key=value, ...}` from a linked chain of [ToStringEntry] values,
 * 1 holds a deep link with its route and handler,
 * 2 holds the context for reading the nullability qualifiers of types.
 */
class TypeQualifierScope {
    var mode: Int
    /**
     * Holds a ResolverContext in mode 2, a route or null in mode 1, and the head ToStringEntry in
     * mode 0.
     */
    val context: Any?
    var extra: Any?
    val omitNulls: Boolean
    /**
     * The mode-0 constructors set both flags false. The other constructors take them from their
     * two Boolean parameters.
     */
    val omitEmpty: Boolean
    val subject: Any?

    constructor(
        typeContainer: AnnotatedElement?,
        primaryFlag: Boolean,
        containerContext: ResolverContext,
        containerApplicabilityType: ApplicabilityType,
        secondaryFlag: Boolean
    ) {
        mode = 2
        subject = typeContainer
        omitNulls = primaryFlag
        context = containerContext
        extra = containerApplicabilityType
        omitEmpty = secondaryFlag
    }

    constructor(
        deepLink: String,
        route: DeepLinkRoute?,
        handler: Function1<*, *>?,
        primaryFlag: Boolean,
        secondaryFlag: Boolean
    ) {
        mode = 1
        subject = deepLink
        context = route
        extra = handler
        omitNulls = primaryFlag
        omitEmpty = secondaryFlag
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(className: String?, ignored: Int) : this(className)

    constructor(className: String?) {
        mode = 0
        // The head is a sentinel that toString never prints, because rendering starts at its next
        // entry. extra starts as this same entry.
        context = ToStringEntry()
        extra = context
        omitNulls = false
        omitEmpty = false
        subject = className
    }

    /**
     * Same as the five-argument form with secondaryFlag false.
     */
    constructor(
        typeContainer: AnnotatedElement?,
        primaryFlag: Boolean,
        containerContext: ResolverContext,
        containerApplicabilityType: ApplicabilityType
    ) : this(typeContainer, primaryFlag, containerContext, containerApplicabilityType, false)

    /**
     * Reaches the qualifier resolver through the context's components. It fails with a cast error
     * unless this is a mode-2 scope.
     */
    fun getTypeConfig(): JavaQualifierResolver {
        return ((context as ResolverContext).components as ResolverComponents).qualifierResolver
    }

    /**
     * Returns the type first and then, depth first, every node that the child function yields
     * below it.
     */
    fun collectAnnotations(type: TypeRef): ArrayList<Any?> {
        val typeSystem = SimpleTypeSystem
        // Reading value forces the context's lazily computed default qualifiers.
        val defaults = ((context as ResolverContext).defaultQualifiers as Lazy<*>).value as TypeQualifierDefaults
        val resolver: QualifierResolver = getTypeConfig()
        val extracted = resolver.extractDefaults(defaults, (type as ResolvedType).annotations)
        val root = TypeAndDefaults(type, extracted, null)
        val children = ActionFunction(11, this, typeSystem)
        val list = ArrayList<Any?>(1)
        collectRecursively(root, list, children)
        return list
    }

    override fun toString(): String {
        when (mode) {
            0 -> {
                val omitNulls = this.omitNulls
                val omitEmpty = this.omitEmpty
                val builder = StringBuilder(32)
                builder.append(subject as String?)
                builder.append('{')
                // separator stays empty until the first printed entry, so skipped entries leave no
                // stray comma.
                var entry = (context as ToStringEntry).next as ToStringEntry?
                var separator = ""
                while (entry != null) {
                    val value = entry.value
                    // A null value is skipped only under omitNulls. A non-null value is skipped
                    // only under omitEmpty, and only when it is an empty char sequence,
                    // collection, map or array. With both flags false, class name Point and
                    // entries x=1 and y=null render as Point{x=1, y=null}.
                    val skip = if (value == null) {
                        omitNulls
                    } else if (omitEmpty) {
                        when (value) {
                            is CharSequence -> value.length == 0
                            is Collection<*> -> value.isEmpty()
                            is Map<*, *> -> value.isEmpty()
                            else -> value.javaClass.isArray && java.lang.reflect.Array.getLength(value) == 0
                        }
                    } else {
                        false
                    }
                    if (!skip) {
                        builder.append(separator)
                        val name = entry.name as String?
                        if (name != null) {
                            builder.append(name)
                            builder.append('=')
                        }
                        if (value != null && value.javaClass.isArray) {
                            // Wrapping lets deepToString render any array; the wrapper's brackets are cut off
                            val text = Arrays.deepToString(arrayOf(value))
                            // For an int array holding 1 and 2, the text is [[1, 2]] and the cut
                            // leaves [1, 2].
                            builder.append(text, 1, text.length - 1)
                        } else {
                            builder.append(value)
                        }
                        separator = ", "
                    }
                    entry = entry.next as ToStringEntry?
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    companion object {
        /** Adds [node] and, depth first, everything [children] yields below it to [list]. */
        @JvmStatic
        fun collectRecursively(node: Any?, list: ArrayList<Any?>, children: ActionFunction) {
            // Each node is added before its children, so the list is in preorder. A null iterable
            // makes the node a leaf. Recursion depth follows tree depth.
            list.add(node)
            val iterable = children.invoke(node) as Iterable<*>?
            if (iterable != null) {
                for (child in iterable) {
                    collectRecursively(child, list, children)
                }
            }
        }

        /** Nullability implied by the upper bounds of a Java type parameter, or null when they say nothing. */
        @JvmStatic
        fun extractNullability(typeParameter: TypeParameterRef): NullabilityWithMigration? {
            if (typeParameter !is JavaTypeParameter) {
                return null
            }
            val bounds: List<TypeRef> = TypeUtils.upperBounds(typeParameter)
            // Also true for an empty bound list, so a parameter with no bounds yields null.
            if (bounds.all { TypeUtils.isError(it) }) {
                return null
            }
            // Bounds with their own nullability are used as they are. Otherwise their enhancements
            // replace them, and bounds without one are dropped. With neither, nothing is known.
            val effectiveBounds: List<TypeRef> = if (bounds.any { getNullability(it) != null }) {
                bounds
            } else if (bounds.any { TypeEnhancements.enhancementOf(it as ResolvedType) != null }) {
                bounds.mapNotNull { TypeEnhancements.enhancementOf(it as ResolvedType) }
            } else {
                return null
            }
            // NULLABLE only if every effective bound is nullable; a single non-nullable bound
            // gives NOT_NULL.
            val kind = if (effectiveBounds.all { TypeUtils.isNullable(it) }) {
                NullabilityKind.NULLABLE
            } else {
                NullabilityKind.NOT_NULL
            }
            // The second argument is true only when enhanced bounds were used, since only
            // mapNotNull makes a new list. For example, one unmarked bound with a nullable
            // enhancement gives NULLABLE and true.
            return NullabilityWithMigration(kind, effectiveBounds !== bounds)
        }

        @JvmStatic
        fun getClassDescriptor(type: ConcreteType): QualifiedName? {
            val classRef = type.typeConstructor().classifier() as? ClassRef
            return if (classRef != null) DescriptorNames.fqNameOf(classRef) else null
        }

        @JvmStatic
        fun getNullability(type: TypeRef): NullabilityKind? {
            val typeSystem = SimpleTypeSystem
            // NULLABLE when even the lower bound is marked nullable, NOT_NULL when even the upper
            // bound is not, and null when only the upper bound is nullable.
            return if (TypeUtils.isMarkedNullable(typeSystem.lowerBound(type))) {
                NullabilityKind.NULLABLE
            } else if (!TypeUtils.isMarkedNullable(typeSystem.upperBound(type))) {
                NullabilityKind.NOT_NULL
            } else {
                null
            }
        }
    }
}
