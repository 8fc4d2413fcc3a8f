/*
 * Bundles several unrelated zero-argument actions into one class: kind picks the action, and
 * target, argument and extra are cast to whatever that action needs. invoke is the entry point.
 * Kinds 0–3 and 11–13 are handled inline, kinds 4, 5, 6, 9 and 10 go to runAction and return Unit,
 * and kinds 7 and 8 go to describe and return a String. Kind 14 and every unmatched kind go to
 * resolveCertificates. The helpers switch on the same kind, so kind 10, kind 8 and every kind
 * other than 14 reach their helper's else branch. A kind built with the wrong field types fails
 * with ClassCastException at its first cast.
 */
package app.lambda

import android.os.CancellationSignal
import android.view.View
import android.view.ViewGroup
import app.callbacks.ContentLambdaNode
import app.callbacks.LayoutPassState
import app.callbacks.LazyStateOwner
import app.callbacks.TaggedNodeAction
import app.collection.viewmodel.FeedViewModel
import app.collections.ArrayUtilsKt
import app.collections.CollectionUtils
import app.coroutines.CoroutineScopeHolder
import app.database.QueryHolder
import app.descriptors.ClassDescriptor
import app.deserialization.ParserHolder
import app.feed.FeedSection
import app.foundation.LayoutNodeRef
import app.functions.FlowHolder
import app.geometry.Offset
import app.http.CertificateChain
import app.http.CertificateRequest
import app.http.SerializerHolder
import app.layout.LayoutCoordinates
import app.lazylayout.RangeKeyIndexMap
import app.listeners.AttachListener
import app.material.ExpandState
import app.material.ExpandedEffect
import app.material.ExpandedHolder
import app.pager.StateObserver
import app.parcel.AppAnalytics
import app.platform.ComposeViewBase
import app.platform.ContainerListener
import app.proto.TypeDecoder
import app.proto.TypeHolder
import app.reflect.ClassUtils
import app.reflect.JavaClassHolder
import app.reflect.KClassHolder
import app.reflect.KotlinReflectionException
import app.relocation.BringIntoViewHolder
import app.runtime.State
import app.serialization.ParserConfig
import app.types.ClassHolder
import app.ui.AnalyticsEvent
import app.unit.IntSize
import app.view.ViewTags
import kotlin.jvm.internal.Lambda
import com.segment.analytics.Properties
import java.io.ByteArrayInputStream
import java.lang.reflect.Type
import java.security.cert.Certificate
import java.security.cert.X509Certificate

// A single no-argument function whose behaviour is chosen by kind.
internal class ActionLambda(
    val target: Any?,
    val argument: Any?,
    val extra: Any?,
    val kind: Int
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Builds one text line for an analytics call. Kind 7 reads target as a screen name and adds
     * the referring page id taken from the analytics object in argument. Every other kind (8 from
     * invoke) reads target as an AnalyticsEvent. Both end with the Properties in extra as
     * formatted by AppAnalytics.describeProperties.
     */
    public fun describe(): String = when (kind) {
        7 -> {
            val screenName = target as String
            val analytics = argument as AppAnalytics
            "ScreenType Name: " + screenName + "; referring page id: " + analytics.currentPageId + "; " + AppAnalytics.describeProperties(
                analytics,
                extra as Properties
            )
        }

        else -> "Track - Event Name: " + (target as AnalyticsEvent) + "; " + AppAnalytics.describeProperties(
            argument as AppAnalytics,
            extra as Properties
        )
    }

    /**
     * Performs the side-effect-only kinds and returns nothing: 4, 5, 6 and 9 are matched
     * explicitly, and kind 10 from invoke reaches the else branch.
     */
    fun runAction() {
        when (kind) {
            // Kind 4 runs a placement pass over a node's children. It snapshots every child's
            // place order and sets the current order to Int.MAX_VALUE. It then sets alignment
            // flags, places the children and clears the flags. Finally it marks as not placed each
            // child that was not given a new order.
            4 -> {
                val contentLambdaNode = target as ContentLambdaNode
                // Reset to 0 before any child is placed in this pass.
                contentLambdaNode.layoutDelegate.nextChildPlaceOrder = 0
                val children = contentLambdaNode.layoutDelegate.layoutNode.J()
                val childCount = children.size
                if (childCount > 0) {
                    val content = children.content
                    var index = 0
                    do {
                        // Every child must have a lookahead pass delegate here, or the !! throws
                        // NullPointerException and the pass stops partway.
                        val lookaheadPassDelegate = (content[index] as androidx.compose.ui.node.a_2).t().lookaheadPassDelegate!!
                        // The old order is kept so the final loop can tell whether a child was
                        // placed in this pass; Int.MAX_VALUE stays in placeOrder unless placement
                        // assigns a new one.
                        lookaheadPassDelegate.previousPlaceOrder = lookaheadPassDelegate.placeOrder
                        lookaheadPassDelegate.placeOrder = Int.MAX_VALUE
                        // Only a value of 2 is rewritten, to 3; both branches advance index by
                        // exactly one, so each child is visited once.
                        if (lookaheadPassDelegate.measuredByParent == 2) {
                            lookaheadPassDelegate.measuredByParent = 3
                            index = index + 1
                        } else {
                            index++
                        }
                    } while (index < childCount)
                }

                // Runs before the alignment flags are set and the children are placed; the
                // matching call with instanceSeven runs only after unplaced children have been
                // marked.
                contentLambdaNode.forEachChildOwner(TaggedNodeAction.instanceFive)
                val lookaheadDelegate = contentLambdaNode.coordinator().lookaheadDelegate

                // Only when this node has a lookahead delegate does each child's delegate get the
                // same placingForAlignment value, so the children are placed with the parent's
                // flag. Children with no lookahead delegate are skipped.
                if (lookaheadDelegate != null) {
                    val placing = lookaheadDelegate.placingForAlignment
                    val list = (extra as LayoutPassState).layoutNode.o()
                    val size = list.size
                    for (i in 0..<size) {
                        val childDelegate = (list[i] as androidx.compose.ui.node.a_2).k0.innerCoordinator.findLookaheadDelegate()
                        if (childDelegate != null) {
                            childDelegate.placingForAlignment = placing
                        }
                    }
                }
                (argument as LazyStateOwner).measureResult().placeChildren()
                // The delegate is read again after placeChildren rather than reused. The flags are
                // reset to false only if it is non-null at this point.
                val lookaheadDelegate2 = contentLambdaNode.coordinator().lookaheadDelegate
                if (lookaheadDelegate2 != null) {
                    val list2 = (extra as LayoutPassState).layoutNode.o()
                    val size2 = list2.size
                    for (i in 0..<size2) {
                        val childDelegate2 = (list2[i] as androidx.compose.ui.node.a_2).k0.innerCoordinator.findLookaheadDelegate()
                        if (childDelegate2 != null) {
                            childDelegate2.placingForAlignment = false
                        }
                    }
                }

                val children2 = contentLambdaNode.layoutDelegate.layoutNode.J()
                val childCount2 = children2.size
                if (childCount2 > 0) {
                    val content2 = children2.content
                    for (i in 0..<childCount2) {
                        val lookaheadPassDelegate2 = (content2[i] as androidx.compose.ui.node.a_2).t().lookaheadPassDelegate!!
                        // Example: a child placed at order 2 in the last pass but not now has
                        // previous 2 and current Int.MAX_VALUE, so it is marked. A child left
                        // unplaced in both passes has Int.MAX_VALUE in both and is skipped.
                        val previousOrder = lookaheadPassDelegate2.previousPlaceOrder
                        val currentOrder = lookaheadPassDelegate2.placeOrder
                        // Children that were placed before but not in this pass are marked as not placed.
                        if (previousOrder != currentOrder && currentOrder == Int.MAX_VALUE) {
                            lookaheadPassDelegate2.markSubtreeAsNotPlaced()
                        }
                    }
                }
                contentLambdaNode.forEachChildOwner(TaggedNodeAction.instanceSeven)
            }

            // Kind 5 detaches a view. It removes the attach-state listener in argument from the
            // view and removes the container listener in extra from the holder kept in the view's
            // tags.
            5 -> {
                val view: View = target as ComposeViewBase
                view.removeOnAttachStateChangeListener(argument as AttachListener)
                val listener: ContainerListener = extra as ContainerListener
                ViewTags.listenerHolder(view).listeners.remove(listener)
            }

            6 -> (target as androidx.fragment.app.n_2).f.e(
                (argument as ViewGroup),
                extra
            )

            // Kind 9 chooses which feed to load: the string in argument if non-null, else the
            // title of the FeedSection in extra, else the view model's own feedId. Example:
            // argument null and a section titled "News" loads "News"; argument and extra both null
            // loads feedId.
            9 -> {
                val feedViewModel = target as FeedViewModel
                var str = argument as String?
                if (str == null) {
                    val section = extra as FeedSection?
                    str = section?.title
                    if (str == null) {
                        str = feedViewModel.feedId
                    }
                }
                feedViewModel.loadFeed(str)
            }

            else -> (target as io.sentry.android.sqlite.b_2).d.X(
                argument as String,
                extra as Array<Any?>
            )
        }
    }

    /**
     * Kind 14 takes the list in argument, lets the chain cleaner rewrite it for the host name in
     * extra when a cleaner is set, and returns it as X509Certificates. Any other kind requires a
     * cleaner and cleans the peer certificates of the CertificateChain in argument for the host of
     * the request in extra.
     */
    fun resolveCertificates(): List<*> {
        return when (kind) {
            14 -> {
                val cleaner = (target as SerializerHolder).chainCleaner
                val chain: List<*> = if (cleaner != null) {
                    val list = (argument as List<Certificate>)
                    // A null result from the cleaner falls back to the uncleaned list.
                    cleaner.cleanChain(extra as String, list) ?: (argument as List<Certificate>)
                } else {
                    argument as List<Certificate>
                }

                // The capacity hint comes from collectionSizeOrDefault with 10 as the default.
                // Every element must be an X509Certificate or the cast throws ClassCastException.
                val list = ArrayList<X509Certificate>(CollectionUtils.collectionSizeOrDefault(chain, 10))
                for (certificate in chain) {
                    list.add(certificate as X509Certificate)
                }
                list
            }

            else -> {
                // Unlike kind 14, this path needs a cleaner: a null chainCleaner throws
                // NullPointerException here.
                val cleaner = (target as SerializerHolder).chainCleaner!!
                val list2 = (argument as CertificateChain).peerCertificates()
                cleaner.cleanChain(
                    (extra as CertificateRequest).address.host,
                    list2
                )
            }
        }
    }

    /**
     * Returns the value of the action for kind. The State-backed kinds read .value at call time,
     * so each call sees the current state contents.
     */
    override fun invoke(): Any? {
        val value: Any? = when (kind) {
            // Kind 0 builds a lazy-list item provider from the item list held in the target state.
            // Its key map is a RangeKeyIndexMap over the nearest range read from the list state's
            // scroll position, and the listener in extra supplies the intervals.
            0 -> {
                val itemList = (target as State<*>).value as UtilityExtensions
                val lazyListState = argument as LazyListState
                val keyIndexMap = RangeKeyIndexMap(
                    (lazyListState.scrollPosition.nearestRange.value as IntRange),
                    itemList
                )
                LazyListItemProvider(
                    lazyListState,
                    itemList,
                    extra as ForYouCarouselListener,
                    keyIndexMap
                )
            }

            // Kind 1 reads both states' current values and calls the function in extra once,
            // converting its numeric result to Int, before building the StateObserver.
            1 -> StateObserver(
                (target as State<*>).value as FlowHolder,
                (argument as State<*>).value as (Any?) -> Any?,
                ((extra as () -> Any?)() as Number).toInt()
            )

            // Kind 2 returns the rectangle to bring into view, shifted by the negated destination
            // offset, or null when localRectFor finds none.
            2 -> {
                val holder = target as BringIntoViewHolder
                val bounds = BringIntoViewHolder.localRectFor(
                    holder,
                    argument as LayoutCoordinates,
                    extra as () -> Any?
                )
                if (bounds != null) {
                    val requester = holder.requester as LayoutNodeRef
                    // A viewport size equal to 0L fails with IllegalStateException from error(),
                    // since the destination cannot be computed before the parents are placed.
                    if (IntSize.areEqual(requester.viewportSize, 0L)) {
                        error("Expected BringIntoViewRequester to not be used before parents are placed.".toString())
                    }
                    // The offset is computed for the current viewport size, and the bounds are
                    // then translated by its negated x and y.
                    val offset = requester.destinationOffset(requester.viewportSize, bounds)
                    bounds.translate(
                        com.bumptech.glide.c_2.m(
                            -Offset.getX(offset),
                            -Offset.getY(offset)
                        )
                    )
                } else null
            }

            // Kind 3 asks the anchored state whether a change to Expanded is allowed. Only if it
            // is does it hand an ExpandedEffect and the scope in argument to the call below.
            3 -> {
                if ((target as ExpandedHolder).anchoredState.confirmValueChange.invoke(ExpandState.Expanded) as Boolean) {
                    com.bumptech.glide.d_2.D0(
                        argument as CoroutineScopeHolder,
                        null,
                        null,
                        ExpandedEffect(extra as ExpandedHolder, null),
                        3
                    )
                }
                // Returns true whether or not the change was allowed.
                true
            }

            // Kinds 4, 5, 6, 9 and 10 return runAction's Unit; kinds 7 and 8 return describe's
            // String.
            4 -> runAction()
            5 -> runAction()
            6 -> runAction()
            7 -> describe()
            8 -> describe()
            9 -> runAction()
            10 -> runAction()
            11 -> (target as io.sentry.android.sqlite.b_2).d.J(
                (argument as QueryHolder),
                extra as CancellationSignal
            )

            // Kind 12 returns the java.lang.reflect.Type of a supertype. It maps the type's class
            // descriptor to a Java class. If that class is jClass's direct superclass, it returns
            // the generic superclass. Otherwise it returns the generic interface at the matching
            // index.
            12 -> {
                val typeConstructor = (target as ClassHolder).typeConstructor()
                val descriptor = typeConstructor.declarationDescriptor()
                // Three failures throw KotlinReflectionException: a descriptor that is not a
                // ClassDescriptor, a descriptor with no Java class, and a class found neither as
                // superclass nor among the interfaces.
                if (descriptor is ClassDescriptor) {
                    val superClass = ClassUtils.toJavaClass(descriptor)
                    if (superClass != null) {
                        val javaClassHolder = extra as JavaClassHolder
                        val genericSuperclass: Type = if (javaClassHolder.jClass.superclass == superClass) {
                            javaClassHolder.jClass.genericSuperclass
                        } else {
                            val interfaces = javaClassHolder.jClass.interfaces
                            // getInterfaces and getGenericInterfaces list the same interfaces in
                            // declaration order, so the index found in one selects the matching
                            // entry in the other.
                            val index = ArrayUtilsKt.indexOf(interfaces, superClass)
                            if (index < 0) throw KotlinReflectionException(
                                "No superclass of " + (argument as KClassHolder) + " in Java reflection for " + descriptor
                            )
                            javaClassHolder.jClass.genericInterfaces[index]
                        }
                        genericSuperclass
                    } else throw KotlinReflectionException("Unsupported superclass of " + (argument as KClassHolder) + ": " + descriptor)
                } else throw KotlinReflectionException("Supertype not a class: $descriptor")
            }

            // Kind 13 decodes the byte stream using the extension registry from the parser
            // holder's config. The target must be a TypeDecoder and the config a ParserConfig.
            13 -> {
                val typeHolder = target as TypeHolder
                val byteArrayInputStream = argument as ByteArrayInputStream
                val parserHolder = extra as ParserHolder
                val registry = (parserHolder.context.config as ParserConfig).extensionRegistry

                (typeHolder as TypeDecoder).decode(
                    byteArrayInputStream,
                    registry
                )
            }

            // Kind 14 and every unmatched kind, including negative ones, go to
            // resolveCertificates, which treats any kind other than 14 as the peer-chain case.
            14 -> resolveCertificates()
            else -> resolveCertificates()
        }
        return value
    }
}
