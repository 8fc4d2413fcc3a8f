/*
 * One-method contract mapping a Preference to its summary text, implementable by a lambda.
 */
package app.ui3;

import androidx.preference.Preference;

public interface SummaryProvider {
    CharSequence provideSummary(Preference preference);
}
