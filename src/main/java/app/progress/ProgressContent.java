/*
 * Combines six sharing interfaces into one type that declares no members of its own.
 */
package app.progress;

import app.sharing.BillingView;
import app.sharing.DialogView;
import app.sharing.Described;
import app.sharing.Scheduled;
import app.sharing.Dated;
import app.sharing.Observable;

public interface ProgressContent extends
    BillingView,
    DialogView,
    Described,
    Scheduled,
    Dated,
    Observable
{
}
