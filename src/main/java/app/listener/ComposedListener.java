/*
 * Merges billing, dialog, description, filtering, sorting and closing contracts into one listener
 * type for a single implementer.
 */
package app.listener;

import app.sharing.BillingView;
import app.sharing.Closeable;
import app.sharing.DialogView;
import app.sharing.Described;
import app.sharing.Filterable;
import app.sharing.Sortable;

public interface ComposedListener extends BillingView, DialogView, Described, Filterable, Sortable, Closeable {
}
