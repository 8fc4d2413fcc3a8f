/*
 * Joins seven interfaces into one type and adds no members, so one object can be passed wherever
 * any of them is expected.
 */
package app.bundle;

import app.collection.viewmodel.EventState;
import app.sharing.BillingView;
import app.sharing.Dated;
import app.sharing.Described;
import app.sharing.DialogView;
import app.sharing.Loadable;
import app.sharing.PlayerView3;

public interface CompositeFeatures
    extends EventState,
        BillingView,
        DialogView,
        Described,
        Dated,
        Loadable,
        PlayerView3{}
