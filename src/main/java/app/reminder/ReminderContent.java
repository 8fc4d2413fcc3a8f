/*
 * Combines four sharing interfaces into one type that adds no members.
 */
package app.reminder;

import app.sharing.BillingView;
import app.sharing.DialogView;
import app.sharing.PlayerView3;
import app.sharing.Described;

public interface ReminderContent extends
    BillingView,
    DialogView,
    PlayerView3,
    Described
{
}
