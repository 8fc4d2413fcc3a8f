/*
 * Builds, once at class load, an int table indexed by MCSingleType ordinal in which MOMENT maps to
 * 1 and every other constant stays 0.
 */
package app.usecase.mapping;

import com.daltetia.android.domain.usecase.common.MCSingleType;

/** Maps {@link MCSingleType} ordinals to switch case labels. */
public abstract class SingleTypeSwitchMap {

    public static final int[] $SwitchMap$com$mindfulness$android$domain$usecase$common$MCSingleType;

    static {
        int[] ordinals = new int[MCSingleType.values().length];
        // Catching NoSuchFieldError keeps the table usable when the loaded MCSingleType lacks
        // MOMENT; that slot then simply stays 0.
        try {
            ordinals[MCSingleType.MOMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mindfulness$android$domain$usecase$common$MCSingleType = ordinals;
    }
}
