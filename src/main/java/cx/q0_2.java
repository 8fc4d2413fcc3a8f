package cx;

import java.util.Map;

import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures;
import kotlin.reflect.jvm.internal.impl.name.Name;

/** kotlin-reflect's special signatures: {@link #j} the JVM signatures of built-in functions with another JVM name. */
public final class q0_2 {
    public static final Map<String, Name> j = SpecialGenericSignatures.Companion.getSIGNATURE_TO_JVM_REPRESENTATION_NAME();

    private q0_2() {
    }
}
