package uw

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor

/**
 * A kotlin-reflect member descriptor under the short names its callers use: [e] its kind, [l_3]
 * the declaration that holds it, [R] its value parameters.
 */
class d_2(@JvmField val descriptor: CallableMemberDescriptor) {
    fun e(): CallableMemberDescriptor.Kind = descriptor.kind

    fun l_3(): DeclarationDescriptor = descriptor.containingDeclaration

    fun R(): List<ValueParameterDescriptor> = descriptor.valueParameters
}
