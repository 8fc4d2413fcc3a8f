/*
 * A Combinator that also exposes an EntryKey through getKey.
 */
package data.model;

import net.elvilio.EntryKey;

public interface KeyedEntry extends Combinator {
    EntryKey getKey();
}
