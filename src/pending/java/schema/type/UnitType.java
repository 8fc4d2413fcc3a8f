/*
 * Declares one shared Unit type instance, built from its name and the ApplicationComponent.d
 * function.
 */
package schema.type;

import kotlin.jvm.functions.Function1;

public final class UnitType extends h0_2 {
    public static final UnitType UNIT = new UnitType("Unit", ApplicationComponent.d);

    public UnitType(String name, Function1 function) {
        super(name, function);
    }
}
