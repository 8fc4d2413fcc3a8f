/*
 * Builds an ordinal-to-case-label table for switch statements at class load time. Each assignment
 * sits in its own try so that an enum constant missing at runtime, which raises NoSuchFieldError,
 * leaves only that entry at 0 and lets the rest still load. The public field exposes one finished
 * table.
 */
package app.plan;

import com.daltetia.android.domain.usecase.common.MCPlanType;

import app.policy.CachePolicy;

public abstract class PlanTypeSwitchMap {
    public static final int[] $SwitchMap$app$policy$CachePolicy;

    // Maps enum ordinals to the case labels of switch statements.
    static {
        int[] policyCases = new int[CachePolicy.values().length];
        try {
            policyCases[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            CachePolicy policy = CachePolicy.CACHE_ONLY;
            policyCases[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            CachePolicy policy = CachePolicy.CACHE_ONLY;
            policyCases[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            CachePolicy policy = CachePolicy.CACHE_ONLY;
            policyCases[2] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Sized to the number of MCPlanType constants, so every ordinal has a slot; slots never
        // set stay 0 and match no case label.
        int[] planTypeCases = new int[MCPlanType.values().length];
        try {
            planTypeCases[MCPlanType.BASICS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            // For example, PLUS at ordinal n makes planTypeCases[n] equal 2, selecting the second
            // case.
            planTypeCases[MCPlanType.PLUS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // The stored table is indexed by MCPlanType ordinals, despite the field's name.
        $SwitchMap$app$policy$CachePolicy = planTypeCases;
    }
}
