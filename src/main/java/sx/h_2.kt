package sx

import kotlin.reflect.jvm.internal.impl.name.SpecialNames

/** kotlin-reflect's special names: [e] the constructor name "<init>". */
object h_2 {
    @JvmField
    val e: f_2 = f_2(SpecialNames.INIT)
}
