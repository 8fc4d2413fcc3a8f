/*
 * Implements one single-argument function object whose behaviour is fixed by the integer kind
 * given at construction. For each kind, owner, arg and the call argument are cast to the types
 * that kind expects, so a mismatched combination fails with a ClassCastException at the first
 * cast. invoke is the only entry point. It handles a share chooser, io.sentry replay segments and
 * events, span DNS data, Java class and type-qualifier resolution, handler callbacks, completables
 * and cache marking. It sends kinds 7 and 12 to findClassifier and kinds 1, 3 and 4 to
 * handleSegment.
 */
package app.imageload

import android.app.Activity
import android.content.Intent
import android.net.Uri

import annotate.JavaAnnotationResolver
import annotations.AnnotationDescriptor
import annotations.TargetNames
import builtins.BuiltIns
import builtins.BuiltinNames
import classdata.EntryTable
import classloading.ClassLoading
import collect.ArrayIndices
import collect.CollectionSizes
import collect.Iterables
import collect.ListBuilders
import collect.MutableLists
import com.bumptech.glide.d_2
import com.daltetia.android.R
import completion.Completable
import deferred.DeferredComputation
import descriptorimpl.EntryClassDescriptor
import descriptorimpl.PropertyImpl
import descriptors.ClassDescriptor
import descriptors.SourceElements
import descriptorutil.DescriptorUtils
import deserialized.DeserializedClass
import deserialized.LazyAnnotations
import diskcache.JournalCache
import enhance.EnhancementContext
import errors.NoMatchingBranchException
import handler.HandlerDispatcher
import header.HeaderKind
import io.sentry.ISpan

import io.sentry.android.replay.capture.n_2
import io.sentry.android.replay.capture.p_2
import io.sentry.android.replay.capture.r_2
import io.sentry.android.replay.capture.u_2
import io.sentry.okhttp.c_2
import io.sentry.rrweb.b_2

import java.io.File
import java.util.Date

import javaannotation.LazyJavaAnnotation
import javaclasses.ClassKeys
import javaclasses.ReflectedJavaClass
import javaclasses.ReflectedJavaMember
import javacomponents.JavaComponents
import javaload.ApplicabilityType
import javaload.ClassRequest

import kotlin.jvm.internal.Lambda

import kotlinclass.FoundKotlinClass
import lazyjava.ClassNotFound
import lazyjava.ClassSkipped
import lazyjava.FindClassRequest
import lazyjava.FoundClass
import lazyjava.JavaAnnotationDescriptor
import lazyjava.JavaClassDescriptor
import lazyjava.JavaClassMemberScope
import lazyjava.JavaPackageScope
import lazyjava.ScopeTask
import naming.ClassKey
import naming.SimpleName
import reflectclass.ReflectKotlinClassFactory
import resolvecontext.ResolverContext
import results.LookupResult
import runtime.ReflectClassFinder
import runtime.ReflectKotlinClass
import runtime.SourceFactory
import share.ShareContent
import state.Marker
import storage.LazyValue
import storage.LockedLazyValue
import storage.LockedStorageManager
import synthetic.SyntheticGenerator
import typeenhance.QualifiersByIndex
import typeenhance.TypeQualifiers
import typeenhance.TypeWithQualifiers
import types.KotlinType
import types.TypeArgument
import typesystem.TypeParam
import typesystem.TypeSystemContext
import versions.MetadataVersions

/** Single-argument function whose behaviour is selected by [kind]. */
class ActionFunction(
    val kind: Int,
    val owner: Any?,
    val arg: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Resolves a class by simple name and returns null when nothing matches. Kind 7 searches a
     * JavaClassMemberScope in three tiers: real nested classes, then synthetically generated
     * classes, then the member index. Any other kind, which through invoke means 12, looks the
     * name up in an EntryTable belonging to a deserialized class.
     */
    fun findClassifier(name: SimpleName): ClassDescriptor? {
        var result: ClassDescriptor? = null
        when (this.kind) {
            7 -> {
                val scope = this.owner as JavaClassMemberScope

                // Real nested class names are checked first, so a nested class shadows a generated
                // or indexed member with the same name.
                if ((scope.nestedClassNames.invoke() as Set<*>).contains(name)) {
                    val context = this.arg as ResolverContext
                    val finder = (context.components as JavaComponents).classFinder
                    // The !! throws a NullPointerException if the owner descriptor yields no class
                    // id.
                    val ownerClassId = DescriptorUtils.getClassId(scope.ownerDescriptor)!!
                    val javaClass = finder.findClass(
                        ClassRequest(ownerClassId.createNestedClassId(name), scope.jClass, 2)
                    )

                    // Stays null when the class finder locates no Java class for the nested id.
                    result = javaClass?.let { JavaClassDescriptor(context, scope.ownerDescriptor, it, null) }
                } else if ((scope.generatedClassNames.invoke() as Set<*>).contains(name)) {
                    val ctx = this.arg as ResolverContext
                    // The generator may append any number of classes to this builder; the count is
                    // checked after build.
                    val x = ListBuilders.newBuilder()
                    ((ctx.components as JavaComponents).syntheticGenerator as SyntheticGenerator)
                        .generateClasses(ctx, scope.ownerDescriptor, name, x)
                    val generated = ListBuilders.build(x)
                    val size = generated.size
                    // Zero generated classes gives null and one gives that class. Two or more
                    // throw, with the whole list in the message.
                    result = when (size) {
                        0 -> null
                        1 -> Iterables.single(generated) as ClassDescriptor
                        else -> throw IllegalStateException("Multiple classes with same name are generated: $generated".toString())
                    }
                } else {
                    // Last fallback, reached only when the name is neither a nested nor a
                    // generated class name.
                    val member = (scope.memberIndex.invoke() as Map<*, *>)[name] as ReflectedJavaMember?
                    if (member != null) {
                        val context = this.arg as ResolverContext
                        val storageManager = context.storageManager()
                        // The descriptor's lazy value runs ScopeTask(scope, 2) under the context's
                        // storage manager, which must be a LockedStorageManager or the cast fails.
                        val task = ScopeTask(scope, 2)
                        val lazyValue = LockedLazyValue(storageManager as LockedStorageManager, task)
                        result = EntryClassDescriptor.create(
                            context.storageManager(),
                            scope.ownerDescriptor,
                            name,
                            lazyValue,
                            JavaAnnotationResolver.resolveAnnotations(context, member),
                            ((context.components as JavaComponents).sourceFactory as SourceFactory).sourceFor(member)
                        )
                    }
                }
            }

            else -> {
                // Reached for kind 12: owner is the EntryTable and arg the DeserializedClass that
                // owns it.
                val table = this.owner as EntryTable
                val entry = (table.entries as Map<*, *>)[name]
                if (entry != null) {
                    val owningClass = this.arg as DeserializedClass
                    // Annotations are deferred through DeferredComputation kind 11 on the owning
                    // class and entry. No source element is attached.
                    result = EntryClassDescriptor.create(
                        owningClass.context.storageManager(),
                        owningClass,
                        name,
                        table.lazyValue as LazyValue,
                        LazyAnnotations(
                            owningClass.context.storageManager(),
                            DeferredComputation(11, owningClass, entry)
                        ),
                        SourceElements.NONE
                    )
                }
            }
        }
        return result
    }

    /**
     * Handles one replay segment. Kind 3 and kind 1 treat owner as different types, and every
     * other kind, which through invoke means 4, takes the final branch.
     */
    fun handleSegment(segment: r_2) {
        when (this.kind) {
            3 -> {
                // In kind 3 a segment that is not a p_2 is ignored entirely, so the strategy is
                // left untouched.
                if (segment is p_2) {
                    val strategy = this.owner as u_2
                    p_2.a(segment, strategy.w)
                    strategy.n(strategy.j() + 1)
                    // The value passed to d_2.Z is the Date held in arg, in milliseconds, plus the
                    // segment's a field.
                    strategy.p(d_2.Z((this.arg as Date).time + segment.a))
                }
            }

            1 -> {
                // The wait inside the loop runs once per queued item, so draining three queued
                // segments blocks the calling thread for about 300 ms before the current segment
                // is handled.
                val capture = this.owner as n_2
                // Drain the queued segments before handling the current one.
                var poll = MutableLists.removeFirstOrNull(capture.z) as p_2?
                while (poll != null) {
                    p_2.a(poll, capture.w)
                    poll = MutableLists.removeFirstOrNull(capture.z) as p_2?
                    Thread.sleep(100L)
                }
                // The callback in arg runs only when the current segment is a p_2, after it has
                // been passed on.
                if (segment is p_2) {
                    p_2.a(segment, capture.w)
                    (this.arg as Function0<Unit>).invoke()
                }
            }

            else -> {
                // Kind 4 passes a p_2 segment on with the owner's w, but calls d_2.M on the File
                // in arg whatever the segment type.
                if (segment is p_2) {
                    p_2.a(segment, (this.owner as u_2).w)
                }
                d_2.M(this.arg as File)
            }
        }
    }

    /**
     * Dispatches on kind and returns the branch's value. Side-effect-only branches return Unit,
     * and the lookup branches may return null.
     */
    override fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            // Kind 0: p1 is the Uri to share, owner the ShareContent and arg the Activity that
            // launches the chooser.
            0 -> {
                val resultUri = p1 as Uri
                Intent(Intent.ACTION_SEND).apply {
                    // An image MIME type lets the chooser list targets that accept images
                    // alongside the text and subject extras.
                    type = "image/*"
                    val instance = owner as ShareContent
                    putExtra(Intent.EXTRA_TEXT, instance.text)
                    putExtra(Intent.EXTRA_STREAM, resultUri)
                    putExtra(Intent.EXTRA_SUBJECT, instance.subject)
                }.run {
                    val contextWrapper = arg as Activity
                    contextWrapper.startActivity(
                        Intent.createChooser(this, contextWrapper.resources.getString(R.string.share_via))
                    )
                }.also {
                    (owner as ShareContent).onShared.invoke(true)
                }
            }

            1, 3, 4 -> this.handleSegment(p1 as r_2)
            2 -> {
                // Kind 2 keeps an event only if its e is at or after the owner Date's time: with a
                // time of 1000, e = 999 is dropped and e = 1000 is appended to arg.
                val event = p1 as b_2
                if (event.e >= (this.owner as Date).time) {
                    (this.arg as MutableList<Any?>).add(event)
                }
                Unit
            }

            5 -> {
                val scope = p1 as ISpan
                // Kind 5 always records the owner string under "domain_name".
                scope.n(this.owner as String, "domain_name")
                val list = this.arg as List<*>
                // An empty address list leaves "dns_addresses" unset rather than writing an empty
                // string.
                if (!list.isEmpty()) {
                    scope.n(
                        Iterables.joinToString(
                            list,
                            null,
                            null,
                            null,
                            c_2.e,
                            31
                        ), "dns_addresses"
                    )
                }
                Unit
            }

            6 -> {
                val accessorName = p1 as SimpleName
                val property = this.owner as PropertyImpl
                // Kind 6: when the owner property already has the requested name, it alone is
                // returned. Otherwise the queryByName results come first, followed by the
                // collectByName results.
                if (property.name == accessorName) {
                    ListBuilders.singletonList(property)
                } else {
                    val scope = this.arg as JavaClassMemberScope
                    val list = JavaClassMemberScope.collectByName(scope, accessorName)
                    Iterables.plus(JavaClassMemberScope.queryByName(scope, accessorName), list)
                }
            }

            10 -> {
                // Kind 10 decides whether an annotation acts as a type-use annotation for the type
                // held in arg.
                val enhancer = this.owner as EnhancementContext
                val typeMarker = (this.arg as TypeWithQualifiers).type
                val annotation = p1 as AnnotationDescriptor
                // A lazy annotation is resolved before its descriptor properties are read below.
                if (annotation is LazyJavaAnnotation) {
                    annotation.resolve()
                }
                if (annotation is JavaAnnotationDescriptor) {
                    // Either a type-use annotation or a TYPE_PARAMETER_BOUNDS context accepts the
                    // annotation at once.
                    if (annotation.isTypeUse || enhancer.applicability == ApplicabilityType.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                if (typeMarker != null) {
                    val type = typeMarker as KotlinType
                    val builtinName = BuiltIns.NAME
                    val classifier = type.typeConstructor().declarationDescriptor()
                    // The TARGET argument is examined only when the type's classifier is
                    // recognised by BuiltIns; otherwise the result falls through to false.
                    if (classifier != null && BuiltIns.classify(classifier) != null) {
                        val resolver = enhancer.qualifierResolver()
                        val argument = resolver.resolveArgument(annotation, BuiltinNames.TARGET)
                        if (argument != null) {
                            val names = resolver.enumNames(argument, false)
                            // With target names ["FIELD", "TYPE"] the result is true, and with
                            // ["FIELD"] it is false. No names, or no TARGET argument, also ends in
                            // false.
                            if (names.isNotEmpty()) {
                                val iterator = names.iterator()
                                while (iterator.hasNext()) {
                                    val str = iterator.next()
                                    val mapping = TargetNames.MAPPING
                                    if (str == "TYPE") {
                                        return true
                                    }
                                }
                                return false
                            }
                        }
                    }
                }
                false
            }

            11 -> {
                // Kind 11 builds one TypeWithQualifiers per type argument. It returns null when
                // the type, its constructor or its parameter list is null.
                val qualified = p1 as TypeWithQualifiers
                val enhancer = this.owner as EnhancementContext
                val typeSystem = this.arg
                // In strict mode, a type that can be made definitely not-null from a flexible form
                // produces null without examining arguments.
                if (enhancer.strictMode) {
                    val type = qualified.type
                    val notNullType = if (type != null) {
                        val ctx = typeSystem as TypeSystemContext
                        val flexible = ctx.asFlexible(type)
                        if (flexible != null) ctx.asDefinitelyNotNull(flexible) else null
                    } else {
                        null
                    }
                    if (notNullType != null) {
                        return null
                    }
                }
                var result: Any? = null
                val type = qualified.type
                if (type != null) {
                    val ctx = typeSystem as TypeSystemContext
                    val typeConstructor = ctx.typeConstructor(type)
                    if (typeConstructor != null) {
                        val parameters = ctx.parameters(typeConstructor)
                        if (parameters != null) {
                            val parameterList = parameters as Iterable<*>
                            val argumentList = ctx.arguments(qualified.type) as Iterable<*>
                            val parameterIterator = parameterList.iterator()
                            val argumentIterator = argumentList.iterator()
                            // Capacity is the smaller of the two sizes, each defaulting to 10 when
                            // it cannot be read cheaply.
                            val arrayList = ArrayList<TypeWithQualifiers>(
                                minOf(
                                    CollectionSizes.sizeOrDefault(parameterList, 10),
                                    CollectionSizes.sizeOrDefault(argumentList, 10)
                                )
                            )
                            // Parameters and arguments are paired by position and pairing stops at
                            // the shorter list, so 2 parameters and 3 arguments yield 2 items.
                            while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                                val next = parameterIterator.next()
                                val argument = argumentIterator.next() as TypeArgument
                                val parameter = next as TypeParam
                                val isStar = ctx.isStarProjection(argument)
                                val qualifiers = qualified.qualifiers
                                // A star projection has no argument type, so it keeps the outer
                                // qualifiers unchanged; any other argument merges them with its
                                // own annotations.
                                val item = if (isStar) {
                                    TypeWithQualifiers(null, qualifiers, parameter)
                                } else {
                                    val argumentType = ctx.typeOf(argument)
                                    val resolver = enhancer.qualifierResolver()
                                    val merged = resolver.extractQualifiers(qualifiers, argumentType.annotations)
                                    TypeWithQualifiers(argumentType, merged, parameter)
                                }
                                arrayList.add(item)
                            }
                            result = arrayList
                        }
                    }
                }
                result
            }

            8 -> {
                // Kind 8 resolves a class by name inside a Java package scope, trying a Kotlin
                // binary class first and a Java class second.
                val request = p1 as FindClassRequest
                val packageScope = this.owner as JavaPackageScope
                val classKey = ClassKey(packageScope.ownerPackage.fqName, request.name)
                val resolverContext = this.arg
                var jClass = request.jClass
                val found: FoundKotlinClass?
                if (jClass != null) {
                    val kotlinClassFinder = ((resolverContext as ResolverContext).components as JavaComponents).kotlinClassFinder
                    val metadataVersion = MetadataVersions.jvmMetadataVersion(
                        (packageScope.context.components as JavaComponents).descriptorResolver.components().configuration
                    )
                    val finder = kotlinClassFinder as ReflectClassFinder
                    val fqName = (jClass as ReflectedJavaClass).fqName()
                    found = if (fqName != null) {
                        val loaded = ClassLoading.tryLoadClass(finder.classLoader, fqName.asString())
                        if (loaded != null) {
                            val kotlinClass = ReflectKotlinClassFactory.create(loaded)
                            if (kotlinClass != null) FoundKotlinClass(kotlinClass) else null
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    val kotlinClassFinder = ((resolverContext as ResolverContext).components as JavaComponents).kotlinClassFinder
                    val metadataVersion = MetadataVersions.jvmMetadataVersion(
                        (packageScope.context.components as JavaComponents).descriptorResolver.components().configuration
                    )
                    found = (kotlinClassFinder as ReflectClassFinder).findKotlinClass(classKey, metadataVersion)
                }
                val binaryClass = found?.binaryClass
                val classId = if (binaryClass != null) ClassKeys.keyOf((binaryClass as ReflectKotlinClass).klass) else null
                var result: Any? = null
                // Only a top-level, non-local class, or one whose binary id is unknown, is
                // resolved further; nested or local binaries give null.
                if (classId == null || classId.path.parent().isRoot() && !classId.local) {
                    var lookup: LookupResult = ClassNotFound.INSTANCE
                    if (binaryClass != null) {
                        val kotlinClass = binaryClass as ReflectKotlinClass
                        // Only a CLASS header is deserialized. Other header kinds become
                        // ClassSkipped, which returns null without the Java fallback.
                        if (kotlinClass.header.kind == HeaderKind.CLASS) {
                            val descriptorResolver = (packageScope.context.components as JavaComponents).descriptorResolver
                            val classData = descriptorResolver.readClassData(binaryClass)
                            val classDescriptor = if (classData == null) {
                                null
                            } else {
                                descriptorResolver.components().classDeserializer
                                    .deserializeClass(ClassKeys.keyOf(kotlinClass.klass), classData)
                            }
                            if (classDescriptor != null) {
                                lookup = FoundClass(classDescriptor)
                            }
                        } else {
                            lookup = ClassSkipped.INSTANCE
                        }
                    }
                    // FoundClass returns its descriptor and ClassNotFound falls back to Java
                    // lookup. Any other LookupResult throws NoMatchingBranchException.
                    if (lookup is FoundClass) {
                        result = lookup.descriptor
                    } else if (lookup !is ClassSkipped) {
                        if (lookup !is ClassNotFound) {
                            throw NoMatchingBranchException(0)
                        }
                        // When the request carried no Java class, the Java class finder is queried
                        // with the same key.
                        if (jClass == null) {
                            jClass = ((resolverContext as ResolverContext).components as JavaComponents).classFinder
                                .findClass(ClassRequest(classKey, null, 4))
                        }
                        val fqName = if (jClass != null) (jClass as ReflectedJavaClass).fqName() else null
                        // A Java descriptor is produced only when the class's fully qualified name
                        // sits directly in this package, so a root name or one from another
                        // package gives null.
                        if (fqName != null && !fqName.isRoot() && fqName.parent() == packageScope.ownerPackage.fqName) {
                            val context = resolverContext as ResolverContext
                            result = JavaClassDescriptor(context, packageScope.ownerPackage, jClass, null)
                        }
                    }
                }
                result
            }

            9 -> {
                // Kind 9: any Number is truncated by toInt, so 2.7 selects index 2.
                val intValue = (p1 as Number).toInt()
                // A per-index override in the owner's map takes precedence over the defaults
                // array.
                val overrides = this.owner as QualifiersByIndex?
                if (overrides != null) {
                    val annotations = overrides.map
                    if (annotations != null) {
                        val annotation = (annotations as Map<*, *>)[intValue] as TypeQualifiers?
                        if (annotation != null) {
                            return annotation
                        }
                    }
                }

                val defaults = this.arg as Array<TypeQualifiers>
                // With three defaults, indices 0 to 2 select an entry, while 3 or -1 fall back to
                // TypeQualifiers.NONE.
                if (intValue >= 0 && intValue <= ArrayIndices.lastIndex(defaults)) {
                    defaults[intValue]
                } else {
                    TypeQualifiers.NONE
                }
            }

            // Both kinds share findClassifier: 7 searches a member scope and 12 an entry table.
            7, 12 -> this.findClassifier(p1 as SimpleName)
            13 -> {
                (this.owner as HandlerDispatcher).handler.removeCallbacks(this.arg as Runnable)
                Unit
            }

            14 -> {
                (this.owner as Completable).release(this.arg)
                Unit
            }

            else -> {
                val cache = this.owner as JournalCache
                val marker = this.arg as Marker
                // Every remaining kind marks while holding the cache's monitor, so the mark is
                // serialized with any other code synchronized on the same cache object; p1 is
                // ignored.
                synchronized(cache) {
                    marker.mark()
                }
                Unit
            }
        }
    }
}
