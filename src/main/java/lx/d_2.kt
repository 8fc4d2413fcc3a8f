/*
 * Routes each annotation visited on one field into e_2's shared map, under that field's signature.
 */
package lx

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature
import kotlin.reflect.jvm.internal.impl.name.ClassId

/** A field's annotations, added to [visitor]'s under [signature]. */
class d_2(private val visitor: e_2, private val signature: MemberSignature) : b_2 {
    override fun b(classId: ClassId, source: SourceElement): c_2? = visitor.add(signature, classId, source)

    /**
     * Ending the field needs no work, since each annotation was stored as it was visited.
     */
    override fun a() = Unit
}
