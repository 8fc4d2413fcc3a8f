package app.listener;

import app.kind.ItemKind;
import app.meta.KindInfo;

public abstract class SecondItemKindSwitchMap {
    public static final int[] $SwitchMap$app$kind$ItemKind;

    // Maps enum ordinals to the case labels of a switch statement.
    static {
        // Index 6 is fixed, so ItemKind needs at least seven constants and INFO must keep ordinal
        // 6. Every other slot stays 0.
        int[] kindCases = new int[ItemKind.values().length];
        try {
            KindInfo info = ItemKind.INFO;
            kindCases[6] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$kind$ItemKind = kindCases;
    }
}
