package app.progress;

import app.navigation.Navigator;
import app.sharing.BillingView;
import app.sharing.DialogView;
import app.sharing.Described;
import app.sharing.Scheduled;
import app.sharing.Dated;
import app.sharing.Observable;

/**
 * Combines the host role ({@link Navigator}) and six view roles into one type; adds no methods.
 */
public interface ProgressContent extends
    Navigator,
    BillingView,
    DialogView,
    Described,
    Scheduled,
    Dated,
    Observable
{
}
