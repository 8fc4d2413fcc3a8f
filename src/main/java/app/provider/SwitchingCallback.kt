/*
 * Runs one of many unrelated single-argument callbacks, chosen by the integer opcode fixed at
 * construction together with the receiver the callback works on. The cases cover updating fragment
 * views from observed data, recording HTTP details on Sentry spans and request or response
 * records, and helper steps for Kotlin reflection internals such as descriptor lookups, member
 * filters and annotation loading. invoke(Any?) casts the receiver and argument to the types its
 * opcode expects and returns Unit, a Boolean, a computed value or null. Opcodes 3 and 7 forward to
 * the list overload, 16 and 19 to isMappedDescriptor, and 17 and every unlisted opcode to
 * resolveType. A receiver or argument of the wrong type for the opcode throws ClassCastException
 * at its cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.provider

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.MCPlanType
import app.databinding.RadioButtonBinding as ItemGenericFeedTabRadioBinding
import logging.LoggerHolder as LogHolder
import app.port.secondary.SearchFragment as GenericFeedFragment
import app.feed.FeedHeaderItem
import app.feed.adapter2.PillCheckedListener as TabCheckedHandler
import filters.FilterFragment
import form.FormFragment
import io.sentry.SpanStatus
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectAnnotationSource
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter
import kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.utils.SmartSet
import listing.ListingFragment
import pricingradio.TieredPriceRadioHolder
import binding.ViewBinder
import app.items.ItemViewFactory as RadioItemView
import app.radio.RadioOption
import app.onboarding.OnboardingSelectionListener as RadioSelectionHandler
import app.feedtabs.FeedTabsTheme as RadioStyleVariant
import search.SearchResultsFragment
import searchstate.SearchResultsState
import themepicker.SelectThemeFragment
import app.contract.Searchable as RadioStyle
import app.subscription.tiered.TieredSubscriptionFragment
import app.pricing.TieredPricingState
import thememodes.ThemeType as ThemeOption
import timers.WelcomeOfferTimer
import app.ops.TensorOps.Companion.setTextOrGone as bindText
import app.ops.TensorOps.Companion.setTextPreservingFocus as replaceText

/**
 * Single-argument callback whose behaviour is chosen by [opcode]; [receiver] is the object the
 * selected callback works on.
 */
@Suppress("UNCHECKED_CAST")
class SwitchingCallback(@JvmField val receiver: Any?, @JvmField val opcode: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Shared by opcodes 16 and 19. Opcode 16 inspects the argument and answers false for anything
     * that is not a DECLARATION. Every other opcode, including 19, ignores the argument and looks
     * up the receiver, which must be a SimpleFunctionDescriptor.
     */
    fun isMappedDescriptor(descriptor: uw.d_2): Boolean {
        // The result is a containsKey membership test on one of two static maps, so it is true
        // only when the computed key was registered there. The key is the class's fully qualified
        // name for opcode 16, or the receiver's JVM signature from computeJvmSignature for every
        // other opcode.
        return when (opcode) {
            16 -> {
                // Any kind other than Kind.DECLARATION answers false at once, so l_3() is only
                // read and cast for declarations.
                if (descriptor.e() == CallableMemberDescriptor.Kind.DECLARATION) {
                    // The cast throws if l_3() returns something that is not a ClassDescriptor;
                    // its FqName is then the lookup key.
                    val classDescriptor = descriptor.l_3() as ClassDescriptor
                    tw.d_2.j.containsKey(DescriptorUtils.getFqName(classDescriptor))
                } else {
                    false
                }
            }
            else -> cx.q0_2.j.containsKey(MethodSignatureMappingKt.computeJvmSignature(receiver as SimpleFunctionDescriptor))
        }
    }

    /**
     * Shared by opcode 17 and the fallback branch. Opcode 17 resolves through
     * getPrimitiveKotlinType using the receiver's primitiveType. Any other opcode resolves the
     * receiver itself through getPrimitiveArrayKotlinType, so the receiver must then be a PrimitiveType.
     */
    fun resolveType(module: ModuleDescriptor): KotlinType {
        // Example: under opcode 17 a JvmPrimitiveType receiver for int resolves to the built-in
        // Int type, while under the fallback a PrimitiveType receiver for INT resolves to the
        // IntArray type, both taken from the given module's builtIns.
        return when (opcode) {
            17 -> module.builtIns.getPrimitiveKotlinType((receiver as JvmPrimitiveType).primitiveType)
            else -> module.builtIns.getPrimitiveArrayKotlinType(receiver as PrimitiveType)
        }
    }

    /**
     * Function1 entry point. The when covers opcodes 0 through 28, and any other value reaches
     * resolveType. Branches that only cause side effects return Unit, so the Any? result is null
     * only where a branch returns null on purpose.
     */
    override fun invoke(p1: Any?): Any? {
        return when (opcode) {
            // The argument is ignored: the bottom sheet held as receiver logs the event and then
            // dismisses itself.
            0 -> {
                val fragment = receiver as ProvideEmailBottomSheetFragment
                fragment.logger.log("ProvideEmailBSFragment", "dismissDialogLiveData received")
                fragment.dismiss()
                Unit
            }
            1 -> {
                // A null value leaves both buttons as they were instead of disabling them.
                val enabled = p1 as Boolean?
                if (enabled != null) {
                    val fragment = receiver as ProvideEmailFragment
                    // Both the fixed button and the copy inside the scroll view take the same
                    // enabled state, so either one the user sees behaves the same.
                    fragment.binding.button.isEnabled = enabled
                    fragment.binding.buttonInScrollView.isEnabled = enabled
                }
                Unit
            }
            2 -> {
                // Non-null cast, so a null argument throws here. The ?. chain skips the update
                // when the binding, footer or action button is missing.
                val enabled = p1 as Boolean
                val fragment = receiver as FormFragment
                fragment.bindingOrNull?.footer?.actionButton?.isEnabled = enabled
                Unit
            }
            3 -> {
                // Casting to List<*>? selects the list overload, which branches on opcode again
                // and sends 3 to the generic feed path.
                invoke(p1 as List<*>?)
                Unit
            }
            4 -> {
                val selected = p1 as ThemeOption
                val fragment = receiver as SelectThemeFragment
                fragment.logger.log("SelectThemeFragment", "selectedTheme live data: $selected")
                val binding = fragment.binding
                // Builds one radio view per ThemeOption value and marks as selected only the
                // option equal to the observed one. Example: with three options and the second
                // observed, the second view is selected and the other two are not.
                val radios = ThemeOption.values().map { option ->
                    val context = fragment.requireContext()
                    val view = RadioItemView(context, fragment.binding2, fragment.viewThemeProvider, fragment.theme)
                    view.setSelected(option == selected)
                    val title = fragment.getString(option.titleRes)
                    view.createRadioItem(RadioOption(title, option))
                }
                val radioGroup = binding.radioGroup
                // The new radio views become the group's children.
                radioGroup.populateChildren(children = radios)
                // The selection listener is attached only after the children are in place.
                radioGroup.onRadioSelectedListener = RadioSelectionHandler(fragment, 6)
                Unit
            }
            5 -> {
                val state = p1 as SearchResultsState?
                if (state != null) {
                    val fragment = receiver as SearchResultsFragment
                    val layoutManager = fragment.binding.recyclerView.layoutManager
                    // The layout manager's state is saved before new items are submitted and
                    // restored after, so replacing the list keeps the user's scroll position.
                    val savedState = layoutManager?.onSaveInstanceState()
                    fragment.adapter.submitItems(state.items)
                    // Any non-empty query counts: "a" sets hasQuery to true and "" sets it to
                    // false.
                    fragment.hasQuery = state.query.length > 0
                    fragment.binding.recyclerView.layoutManager?.onRestoreInstanceState(savedState)
                    // The load state is drawn after the items and scroll state are applied.
                    SearchResultsFragment.renderState(fragment, fragment.viewModel.loadState, fragment.stateView)
                }
                Unit
            }
            6 -> {
                val pair = p1 as Pair<*, *>?
                if (pair != null) {
                    val fragment = receiver as FilterFragment
                    val layoutManager = fragment.binding.recyclerView.layoutManager
                    val savedState = layoutManager?.onSaveInstanceState()
                    // Only the pair's second component is used and must be a List; the first
                    // component is ignored.
                    fragment.adapter.submitItems(pair.second as List<*>)
                    fragment.binding.recyclerView.layoutManager?.onRestoreInstanceState(savedState)
                }
                Unit
            }
            7 -> {
                // Opcode 7 reaches the else branch of the list overload, which updates the listing
                // fragment.
                invoke(p1 as List<*>?)
                Unit
            }
            8 -> {
                val state = p1 as TieredPricingState?
                val fragment = receiver as TieredSubscriptionFragment
                // Logging happens before the null check, so null states are logged as well.
                fragment.logger.log("TieredSubscriptionFragment", "uITieredPricingSubscriptionItemLiveData: $state")
                if (state != null) {
                    val binding = fragment.binding
                    val offerBinding = fragment.binding
                    val offerValue = state.welcomeOfferValue
                    val offerContainer = offerBinding.container
                    val offerLabel = state.welcomeOfferLabel
                    // The offer block is shown only when both label and value hold non-blank text.
                    // Example: label "Save" with value " " hides the container.
                    if (!offerValue.isNullOrBlank() && !offerLabel.isNullOrBlank()) {
                        offerContainer.visibility = View.VISIBLE
                        offerBinding.heading.bindText(offerLabel)
                        offerBinding.note.bindText(offerValue)
                        val timeLeft = state.offerTimeLeft
                        if (timeLeft != null) {
                            val millis = timeLeft.toLong()
                            // The previous timer is cancelled before the field is overwritten, so
                            // the old countdown cannot keep running without a reference to it.
                            fragment.countDownTimer?.cancel()
                            fragment.countDownTimer = WelcomeOfferTimer(millis, fragment).start()
                        }
                    } else {
                        offerContainer.visibility = View.GONE
                    }
                    binding.caption.bindText(state.title)
                    binding.label.bindText(state.subTitle)
                    val context = fragment.context
                    if (context != null) {
                        // Maps every plan item to a configured radio view. For a selected item it
                        // also fills the free-trial texts, marks the plan as selected in the view
                        // model and sets the button label, so if several items are selected the
                        // last one processed wins.
                        val radios = state.items.map { item ->
                            if (item.isSelected) {
                                binding.subtitle.bindText(item.freeTrialTitle)
                                binding.title.bindText(item.freeTrialSubTitle)
                                fragment.viewModel.setSelectedPlan(item, true)
                                binding.button.text = item.buttonText
                            }
                            // Each item gets a fresh holder and view, built with the fragment's
                            // analytics helper.
                            val holder = TieredPriceRadioHolder(context, fragment.analyticsHelper)
                            holder.view.setCheckedState(item.isSelected)
                            val view = holder.view
                            view.item = item
                            val logTag = view.logTag
                            LogHolder.logger?.log(logTag, "height: ${view.height}; width: ${view.width}")
                            val itemBinding = view.binding
                            val planName = itemBinding.planName
                            planName.text = item.name
                            // A non-empty intro price switches the row to the discount layout.
                            val newPriceLength = item.introPrice.length
                            val discountContainer = itemBinding.discountContainer
                            val newPrice = itemBinding.newPrice
                            val basePrice = itemBinding.basePrice
                            val price = itemBinding.price
                            // Example: introPrice "4.99" with basePrice "9.99" shows 9.99 struck
                            // through beside 4.99 in green. An empty introPrice shows 9.99 in grey
                            // in the plain price field instead.
                            if (newPriceLength > 0) {
                                // INVISIBLE rather than GONE keeps the hidden view's space, so
                                // rows keep the same height in both layouts.
                                price.visibility = View.INVISIBLE
                                discountContainer.visibility = View.VISIBLE
                                basePrice.text = item.basePrice
                                newPrice.text = item.introPrice
                                // Or-ing the flag adds strike-through while keeping any paint
                                // flags already set.
                                basePrice.paintFlags = basePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                newPrice.setTextColor(ContextCompat.getColor(view.context, R.color.colorGreen))
                            } else {
                                price.visibility = View.VISIBLE
                                discountContainer.visibility = View.INVISIBLE
                                price.text = item.basePrice
                                // The hidden discount fields still get the base price, so they do
                                // not keep text from an earlier binding.
                                basePrice.text = item.basePrice
                                newPrice.text = item.basePrice
                                price.setTextColor(ContextCompat.getColor(view.context, R.color.colorGrey9))
                            }
                            // A null plan, or any plan type other than PLUS, falls back to grey.
                            val planColor = if (item.plan?.planType == MCPlanType.PLUS) {
                                R.color.colorGold
                            } else {
                                R.color.colorGrey9
                            }
                            planName.setTextColor(ContextCompat.getColor(view.context, planColor))
                            itemBinding.billingPeriod.text = item.billingPeriod
                            itemBinding.description.text = item.description
                            LogHolder.logger?.log(
                                logTag,
                                "basePrice: ${item.basePrice}; newPrice: ${item.introPrice}; isTrialAvailable: ${item.isTrialAvailable}"
                            )
                            // The icon follows the checked state set on the holder's view above.
                            val radioIcon = if (view.isRadioChecked) {
                                R.drawable.ic_tiered_price_radio_checked
                            } else {
                                R.drawable.ic_tiered_price_radio_unchecked
                            }
                            view.binding.radioIcon.setImageResource(radioIcon)
                            LogHolder.logger?.log(
                                logTag,
                                "KESTREL radio height: ${view.binding.U.height}; Mheight: ${view.binding.U.measuredHeight}"
                            )
                            view
                        }
                        // The radio group's children are replaced with the views built for this
                        // state.
                        val radioGroup = fragment.binding.radioGroup
                        radioGroup.populateChildren(children = radios)
                        // Measured heights are read and logged again once the views belong to the
                        // group.
                        for (radio in radios) {
                            fragment.logger.log("TieredSubscriptionFragment", "KESTREL radio height after: ${radio.measuredHeight}")
                        }
                        val currentBinding = fragment.binding
                        // The selection listener is replaced only after the new radio views have
                        // been added.
                        val selectionHandler = ViewBinder(1, fragment, binding)
                        currentBinding.radioGroup.onRadioSelectedListener = selectionHandler
                    }
                }
                Unit
            }
            9 -> {
                // Unchecked cast of the argument. The views are appended to the receiver's list b,
                // and that same list object is returned.
                val views = p1 as ArrayList<View>
                val viewList = (receiver as io.sentry.android.replay.o_2).b
                viewList.addAll(views)
                viewList
            }
            10 -> {
                val reference = p1 as WeakReference<*>
                // Compares with equals. A cleared reference yields null, which matches only when
                // the receiver is also null.
                reference.get() == receiver
            }
            11 -> {
                val segment = p1 as io.sentry.android.replay.capture.CaptureStrategy.ReplaySegment
                // Other segment types are ignored. For a created segment, the strategy's currentSegment
                // goes up by exactly one.
                if (segment is io.sentry.android.replay.capture.CaptureStrategy.ReplaySegment.Created) {
                    val strategy = receiver as io.sentry.android.replay.capture.SessionCaptureStrategy
                    segment.capture(strategy.w)
                    strategy.currentSegment = strategy.currentSegment + 1
                }
                Unit
            }
            12 -> {
                (receiver as h5.w_2).e as qz.w_2
            }
            13 -> {
                val span = p1 as io.sentry.ISpan
                val response = receiver as okhttp3.Response
                // The status code is always stored as span data. A status is derived from it only
                // when none was set, so an earlier explicit status is kept; for example, 404 maps
                // to NOT_FOUND.
                span.setData("http.response.status_code", response.code)
                if (span.status == null) {
                    span.status = SpanStatus.fromHttpStatusCode(response.code)
                }
                Unit
            }
            14 -> {
                // Any Number is converted to Long, and fractions are cut off: 12.7 becomes 12.
                val value = (p1 as Number).toLong()
                // This branch only runs for opcode 14, so the inner when always sets the request's body size here.
                when (opcode) {
                    14 -> (receiver as io.sentry.protocol.Request).bodySize = value
                    else -> (receiver as io.sentry.protocol.Response).bodySize = value
                }
                Unit
            }
            15 -> {
                val value = (p1 as Number).toLong()
                // This branch only runs for opcode 15, so the inner when never matches 14 and
                // always sets the response's body size.
                when (opcode) {
                    14 -> (receiver as io.sentry.protocol.Request).bodySize = value
                    else -> (receiver as io.sentry.protocol.Response).bodySize = value
                }
                Unit
            }
            // Opcode 16 uses the argument's kind and its class's name in the lookup.
            16 -> isMappedDescriptor(p1 as uw.d_2)
            // For opcode 17 resolveType reads the receiver as a JvmPrimitiveType; the argument
            // supplies the module.
            17 -> resolveType(p1 as ModuleDescriptor)
            18 -> {
                // Decides whether a reflected method is kept. Synthetic methods never are. On enum
                // classes the no-argument values() and valueOf(String) are dropped, and every
                // other method is kept.
                val method = p1 as Method
                if (!method.isSynthetic) {
                    // The check against enum members applies only when the receiver's a reports an
                    // enum class.
                    if ((receiver as ax.q_2).a.isEnum) {
                        val name = method.name
                        if (name == "values") {
                            // Only the no-argument values() is dropped; an overload with any
                            // parameter is kept.
                            method.parameterTypes.isNotEmpty()
                        } else if (name == "valueOf" &&
                            method.parameterTypes.contentEquals(arrayOf<Class<*>>(String::class.java))
                        ) {
                            false
                        } else {
                            true
                        }
                    } else {
                        true
                    }
                } else {
                    false
                }
            }
            // The argument is still cast, so a non-uw.d_2 argument throws even though the
            // opcode-19 path ignores it.
            19 -> isMappedDescriptor(p1 as uw.d_2)
            20 -> {
                // Returns the value registered for the given name or its parent, or null when
                // neither is present.
                val fqName = p1 as sx.c_2
                val values = (receiver as cx.i0_2).b
                // LinkedHashMap keeps the iteration order of values, so when two matches tie in
                // minByOrNull the earlier entry is chosen.
                val matching = LinkedHashMap<Any?, Any?>()
                for (entry in values.entries) {
                    val key = entry.key as sx.c_2
                    // Keep entries registered for this name or for its direct parent.
                    if (fqName == key || (if (fqName.d()) null else fqName.e()) == key) {
                        matching[entry.key] = entry.value
                    }
                }
                // An empty match set becomes null and falls through to the final null result.
                val candidates = if (matching.isEmpty()) null else matching
                if (candidates != null) {
                    // The entry with the shortest b() string from k00.b_2.T0(key, fqName) wins.
                    val closest = candidates.entries.minByOrNull {
                        k00.b_2.T0(it.key as sx.c_2, fqName).b().length
                    }
                    if (closest != null) {
                        // Returns from invoke directly with the chosen value, skipping the null
                        // below.
                        return closest.value
                    }
                }
                null
            }
            21 -> {
                val annotation = p1 as JavaAnnotation
                val resolver = receiver as fx.d_2
                // The annotation is mapped together with the receiver's d and i.
                JavaAnnotationMapper.INSTANCE.mapOrResolveJavaAnnotation(annotation, resolver.d, resolver.i)
            }
            22 -> {
                val typeParameter = p1 as JavaTypeParameter
                val resolver = receiver as fx.f_2
                // Type parameters missing from d give null. Otherwise the stored index plus
                // resolver.c becomes the descriptor's index; for example, stored index 1 with c
                // equal to 2 gives 3.
                val index = resolver.d[typeParameter] as Int?
                if (index != null) {
                    val context = resolver.a
                    // A child context is built for each call, and the owner's annotations are
                    // added to it before the descriptor is created.
                    val childContext = r7.x_2(context.a as JavaResolverComponents, resolver, context.c as Lazy<JavaTypeQualifiersByElementType?>)
                    val owner = resolver.b
                    val annotatedContext = sr.d_2.L(childContext, owner.annotations)
                    LazyJavaTypeParameterDescriptor(annotatedContext, typeParameter, resolver.c + index, owner)
                } else {
                    null
                }
            }
            23 -> {
                // Keeps a member only if the receiver's predicate b accepts it. Members declared
                // on an interface are also dropped when they are equals(Object) or a no-argument
                // hashCode or toString.
                val member = p1 as ax.z_2
                if ((receiver as gx.a_2).b.invoke(member) as Boolean) {
                    val declaringClass = (member.a() as Method).declaringClass
                    ax.q_2(declaringClass)
                    // Object methods redeclared in interfaces are filtered out.
                    if (declaringClass.isInterface) {
                        when (member.b().b()) {
                            "equals" -> {
                                // singleOrNull gives null for zero or several parameters, so only
                                // a one-parameter equals whose type is java.lang.Object can be
                                // dropped.
                                val parameter = member.g().singleOrNull() as ax.f0_2?
                                val type = parameter?.a
                                val classifierType = type as? jx.i_2
                                if (classifierType != null) {
                                    val classifier = (classifierType as ax.s_2).b
                                    if (classifier is jx.g_2) {
                                        val classFqName = (classifier as ax.q_2).b()
                                        if (classFqName != null && classFqName.b() == "java.lang.Object") {
                                            return false
                                        }
                                    }
                                }
                            }
                            "hashCode", "toString" -> {
                                // hashCode or toString with parameters stays; only the no-argument
                                // forms are dropped.
                                if (member.g().isEmpty()) {
                                    return false
                                }
                            }
                        }
                    }
                    true
                } else {
                    false
                }
            }
            24 -> {
                val scope = receiver as gx.i_2
                // The fourth argument is true exactly when the scope's X is non-null.
                gx.o_2(scope.Y, scope, scope.W, scope.X != null, scope.f0)
            }
            25 -> {
                val signature = p1 as kx.o_2
                // javaUtil builds the internal name java/util/Spliterator, which is passed to the
                // signature builder with kx.i_2.b for both of the other arguments.
                val name = SignatureBuildingComponents.INSTANCE.javaUtil("Spliterator")
                signature.c(name, kx.i_2.b, kx.i_2.b)
                Unit
            }
            26 -> {
                val descriptor = p1 as uw.d_2
                // Returns the type of the parameter in R() at the receiver's own index; an index
                // past the end of that list throws.
                val parameter = receiver as ValueParameterDescriptor
                (descriptor.R()[parameter.index] as ValueParameterDescriptor).type
            }
            27 -> {
                // Walks the class's declared methods, constructors and fields through Java
                // reflection, builds a JVM descriptor for each and passes every declared
                // annotation to visitors from lx.e_2. That visitor gets the member-annotation and
                // constant maps; the third map is created empty here and is not handed to it.
                val kotlinClass = p1 as lx.e0_2
                val loader = receiver as lx.g_2
                val memberAnnotations = HashMap<Any?, Any?>()
                val propertyConstants = HashMap<Any?, Any?>()
                val annotationParameterDefaults = HashMap<Any?, Any?>()
                val visitor = lx.e_2(loader, memberAnnotations, propertyConstants)
                val klass = (kotlinClass as zw.c_2).a
                for (method in klass.declaredMethods) {
                    val methodName = sx.f_2.e(method.name)
                    // Example: int foo(String, long[]) gives the descriptor
                    // (Ljava/lang/String;[J)I.
                    val builder = StringBuilder("(")
                    for (parameterType in method.parameterTypes) {
                        builder.append(ReflectClassUtilKt.getDesc(parameterType))
                    }
                    val desc = builder.append(")").append(ReflectClassUtilKt.getDesc(method.returnType)).toString()
                    val methodVisitor = visitor.a(methodName, desc)
                    for (annotation in method.declaredAnnotations) {
                        pa.a_2.J0(methodVisitor, annotation)
                    }
                    val parameterAnnotations = method.parameterAnnotations
                    for (index in parameterAnnotations.indices) {
                        for (annotation in parameterAnnotations[index]) {
                            // The annotation's class gives the ClassId that c receives along with
                            // the parameter index.
                            val annotationClass = d9.f_2.S(d9.f_2.N(annotation))
                            val classId = ReflectClassUtilKt.getClassId(annotationClass)
                            val parameterVisitor = methodVisitor.c(index, classId, ReflectAnnotationSource(annotation))
                            // Argument values are visited only when c returns a visitor.
                            if (parameterVisitor != null) {
                                pa.a_2.K0(parameterVisitor, annotation, annotationClass)
                            }
                        }
                    }
                    // Called once per method, after every annotation on it and on its parameters
                    // has been passed.
                    methodVisitor.a()
                }
                for (constructor in klass.declaredConstructors) {
                    val constructorName = sx.h_2.e
                    val builder = StringBuilder("(")
                    for (parameterType in constructor.parameterTypes) {
                        builder.append(ReflectClassUtilKt.getDesc(parameterType))
                    }
                    // Constructors always get a V return type. Example: (int, String) gives
                    // (ILjava/lang/String;)V.
                    val desc = builder.append(")V").toString()
                    val constructorVisitor = visitor.a(constructorName, desc)
                    for (annotation in constructor.declaredAnnotations) {
                        pa.a_2.J0(constructorVisitor, annotation)
                    }
                    val parameterAnnotations = constructor.parameterAnnotations
                    // An empty annotation array skips the parameter pass.
                    if (parameterAnnotations.isNotEmpty()) {
                        // Synthetic leading parameters carry no annotations; shift indices past them.
                        val offset = constructor.parameterTypes.size - parameterAnnotations.size
                        // Example: 3 parameter types with 2 annotation arrays give an offset of 1,
                        // so the first annotated parameter is reported at index 1.
                        for (index in parameterAnnotations.indices) {
                            for (annotation in parameterAnnotations[index]) {
                                val annotationClass = d9.f_2.S(d9.f_2.N(annotation))
                                val classId = ReflectClassUtilKt.getClassId(annotationClass)
                                val parameterVisitor = constructorVisitor.c(index + offset, classId, ReflectAnnotationSource(annotation))
                                if (parameterVisitor != null) {
                                    pa.a_2.K0(parameterVisitor, annotation, annotationClass)
                                }
                            }
                        }
                    }
                    constructorVisitor.a()
                }
                for (field in klass.declaredFields) {
                    // A field is keyed by its name and type descriptor only, for example
                    // Ljava/lang/String; for a String field.
                    val fieldName = sx.f_2.e(field.name)
                    val desc = ReflectClassUtilKt.getDesc(field.type)
                    val fieldSignature = lx.h0_2.g(fieldName.b(), desc)
                    val fieldVisitor = lx.d_2(visitor, fieldSignature)
                    for (annotation in field.declaredAnnotations) {
                        pa.a_2.J0(fieldVisitor, annotation)
                    }
                    fieldVisitor.a()
                }
                // The three maps are combined into the result returned for opcode 27.
                lx.a_2(memberAnnotations, propertyConstants, annotationParameterDefaults)
            }
            28 -> {
                val set = receiver as SmartSet<Any?>
                // Whether a repeated value is stored twice depends on SmartSet.
                set.add(p1)
                Unit
            }
            else -> resolveType(p1 as ModuleDescriptor)
        }
    }

    /**
     * Handles the list branches of invoke: opcode 3 refreshes the generic feed fragment and every
     * other opcode the listing fragment. A null list does nothing in either case.
     */
    fun invoke(list: List<*>?) {
        when (opcode) {
            3 -> {
                if (list != null) {
                    val fragment = receiver as GenericFeedFragment
                    // The items are copied into a mutable list before being handed to the adapter.
                    val items = list.toMutableList()
                    val layoutManager = fragment.binding.recyclerView.layoutManager
                    val savedState = layoutManager?.onSaveInstanceState()
                    // The header is read only when the first element is a FeedHeaderItem, and it
                    // stays in the list passed to the adapter.
                    if (items.firstOrNull() is FeedHeaderItem) {
                        val header = items.first() as? FeedHeaderItem
                        if (header != null) {
                            val headerBinding = fragment.binding.errorView
                            val query = header.query
                            if (query != null) {
                                // The query is written through replaceText together with the
                                // fragment's text watcher, and only when the header carries one.
                                headerBinding.searchField.replaceText(query, fragment.textWatcher)
                            }
                            val tabsGroup = headerBinding.optionGroup
                            val tabs = header.relatedFeedsItem
                            // With no tabs, the group and divider are hidden and the placeholder
                            // is shown.
                            if (tabs.tabs.isEmpty()) {
                                tabsGroup.visibility = View.GONE
                                fragment.binding.errorView.dividerView.visibility = View.GONE
                                fragment.binding.errorView.tabsPlaceholder.visibility = View.VISIBLE
                            } else {
                                val radioStyle = fragment.viewThemeProvider.getViewTheme(RadioStyle::class.java, fragment.theme)
                                tabsGroup.visibility = View.VISIBLE
                                fragment.binding.errorView.dividerView.visibility = View.VISIBLE
                                // The listener is cleared before the buttons are removed and
                                // re-added, and set again only afterwards. Adding a checked
                                // RadioButton makes RadioGroup report a checked change, so the
                                // rebuild does not call the handler.
                                tabsGroup.setOnCheckedChangeListener(null)
                                tabsGroup.removeAllViews()
                                for (indexed in tabs.tabs.withIndex()) {
                                    val tabBinding = f4.b_2.c(
                                        null,
                                        LayoutInflater.from(tabsGroup.context),
                                        false,
                                        R.layout.item_generic_feed_tab_radio
                                    ) as ItemGenericFeedTabRadioBinding
                                    // The tab's position becomes the button id, so the checked id
                                    // the listener reports equals the index in tabs; for example,
                                    // the third tab gets id 2.
                                    tabBinding.radioButton.id = indexed.index
                                    val tab = indexed.value
                                    val radioButton = tabBinding.radioButton
                                    radioButton.text = tab.title
                                    val params = RadioGroup.LayoutParams(
                                        RadioGroup.LayoutParams.WRAP_CONTENT,
                                        RadioGroup.LayoutParams.WRAP_CONTENT
                                    )
                                    // Only the end-side margin changes, to the dp_5 dimension; the
                                    // other margins keep their defaults.
                                    params.setMargins(
                                        params.leftMargin,
                                        params.topMargin,
                                        tabsGroup.resources.getDimensionPixelSize(R.dimen.dp_5),
                                        params.bottomMargin
                                    )
                                    radioButton.layoutParams = params
                                    radioButton.isChecked = tab.marked
                                    val variant = (radioStyle as RadioStyleVariant).variant
                                    // Variant 0 uses the blue-grey selector and any other variant
                                    // the brand-accent one.
                                    val background = when (variant) {
                                        0 -> R.drawable.selector_background_radio_blue_grey_3_1000dp
                                        else -> R.drawable.selector_background_radio_brand_accent_white_1000dp
                                    }
                                    radioButton.setBackgroundResource(background)
                                    val checked = tab.marked
                                    // Text is white when checked. Unchecked tabs turn grey only
                                    // for variant 0, so other variants stay white in both states.
                                    var textColor = R.color.colorWhite
                                    if (!checked) {
                                        when (variant) {
                                            0 -> textColor = R.color.colorGrey7
                                            else -> {}
                                        }
                                    }
                                    radioButton.setTextColor(ContextCompat.getColor(fragment.binding.U.context, textColor))
                                    tabsGroup.addView(tabBinding.U)
                                }
                                // The new listener is built with the header that produced these
                                // tabs.
                                tabsGroup.setOnCheckedChangeListener(TabCheckedHandler(fragment, header, 2))
                                fragment.binding.errorView.tabsPlaceholder.visibility = View.GONE
                            }
                        }
                    }
                    // Unchecked cast: every item, including the header, must be a FeedItem.
                    fragment.adapter.updateItems(items as List<app.feed.FeedItem>)
                    val viewModel = fragment.viewModel
                    // The scroll state saved before the update is restored after the adapter
                    // receives the items.
                    fragment.binding.recyclerView.layoutManager?.onRestoreInstanceState(savedState)
                }
            }
            else -> {
                if (list != null) {
                    // Reached from opcode 7 with a ListingFragment receiver.
                    val fragment = receiver as ListingFragment
                    val layoutManager = fragment.binding.recyclerView.layoutManager
                    val savedState = layoutManager?.onSaveInstanceState()
                    fragment.adapter.submitItems(list)
                    fragment.binding.recyclerView.layoutManager?.onRestoreInstanceState(savedState)
                    // The load state is drawn after the items and scroll position are restored.
                    fragment.renderState(fragment.viewModel.loadState, fragment.stateView)
                }
            }
        }
    }
}
