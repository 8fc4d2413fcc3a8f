/*
 * Declares one shared Int type instance, built from its name and the d0_2.d function.
 */
package schema.type;

import kotlin.jvm.functions.Function1;

public final class IntType extends h0_2 {
    public static final IntType INT = new IntType("Int", d0_2.d);

    public IntType(String name, Function1 function) {
        super(name, function);
    }
}
