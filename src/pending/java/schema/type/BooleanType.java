/*
 * Declares one shared Boolean type instance, built from its name and the b0_2.d function.
 */
package schema.type;

import kotlin.jvm.functions.Function1;

public final class BooleanType extends h0_2 {
    public static final BooleanType BOOLEAN = new BooleanType("Boolean", b0_2.d);

    public BooleanType(String name, Function1 function) {
        super(name, function);
    }
}
