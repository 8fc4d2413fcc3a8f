/*
 * Forwards a compound button's checked change to the held preference. Kind 0 casts it to
 * CheckBoxPreference, 1 to SwitchPreference, and any other value to SwitchPreferenceCompat, then
 * passes isChecked to that type's h.
 */
package app.ui3;

import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

public final class PreferenceCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Must match the runtime type of preference, or the cast in onCheckedChanged throws
     * ClassCastException.
     */
    public final int preferenceKind;
    public final TwoStatePreference preference;

    public PreferenceCheckedListener(TwoStatePreference preference, int kind) {
        this.preferenceKind = kind;
        this.preference = preference;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (preferenceKind) {
            case 0:
                CheckBoxPreference preference0 = (CheckBoxPreference) preference;
                // Throws NullPointerException on a null preference before h is reached.
                preference0.getClass();
                preference0.h(isChecked);
                break;
            case 1:
                SwitchPreference preference1 = (SwitchPreference) preference;
                preference1.getClass();
                preference1.h(isChecked);
                break;
            default:
                SwitchPreferenceCompat preference2 = (SwitchPreferenceCompat) preference;
                preference2.getClass();
                preference2.h(isChecked);
                break;
        }
    }
}
