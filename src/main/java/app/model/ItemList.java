/*
 * Mutable holder of one raw list, null until a caller assigns it.
 */
package app.model;

import java.util.List;

public final class ItemList {

    public List items;

}
