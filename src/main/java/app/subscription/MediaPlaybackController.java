/*
 * Interface that joins the billing, dialog, described, dated and observable contracts into one
 * type and adds no members.
 */
package app.subscription;

import app.sharing.BillingView;
import app.sharing.DialogView;
import app.sharing.Described;
import app.sharing.Dated;
import app.sharing.Observable;

public interface MediaPlaybackController extends BillingView, DialogView, Described, Dated, Observable {
}
