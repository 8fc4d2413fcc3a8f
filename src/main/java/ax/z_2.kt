package ax

import java.lang.reflect.Member
import java.lang.reflect.Method

/** A Java method read through reflection (kotlin-reflect's ReflectJavaMethod): [a] the method, [b] its name, [g] its value parameters. */
class z_2(@JvmField val method: Method) {
    fun a(): Member = method

    fun b(): sx.f_2 = sx.f_2.e(method.name)

    fun g(): List<f0_2> = method.genericParameterTypes.map { f0_2(it) }
}
