/*
 * Interface that joins the billing, dialog, described and pausable view contracts into one type
 * and adds no members.
 */
package app.onboarding.topics;

import app.sharing.BillingView;
import app.sharing.DialogView;
import app.sharing.Described;
import app.sharing.Pausable;

public interface MediaPlayerComponent extends BillingView, DialogView, Described, Pausable {
}
