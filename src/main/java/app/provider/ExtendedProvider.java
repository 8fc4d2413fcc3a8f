/*
 * Adds observability to the billing, dialog and loading contracts of ProviderBase.
 */
package app.provider;

import app.sharing.Observable;

public interface ExtendedProvider extends ProviderBase, Observable {
}
