package lx;

import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature;

/** kotlin-reflect's member signatures: {@link #g} of a field, {@link #method} of a method, {@link #parameter} of a parameter. */
public final class h0_2 {
    private h0_2() {
    }

    public static MemberSignature g(String name, String desc) {
        return MemberSignature.Companion.fromFieldNameAndDesc(name, desc);
    }

    public static MemberSignature method(String name, String desc) {
        return MemberSignature.Companion.fromMethodNameAndDesc(name, desc);
    }

    public static MemberSignature parameter(MemberSignature method, int index) {
        return MemberSignature.Companion.fromMethodSignatureAndParameterIndex(method, index);
    }
}
