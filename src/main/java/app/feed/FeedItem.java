package app.feed;

import kotlin.Pair;

/**
 * An entry of a feed list. Adapters pick the holder for an item by its view type and tell items
 * apart by id.
 *
 * Items give their view type under one of three names (getItemType, getViewType, viewType); each
 * name answers with the next, round to the first, so a call under any name reaches the one the
 * item overrides.
 */
public abstract class FeedItem {

    /** The id of the content the item shows; empty for an item that gives none. */
    public String getId() {
        return "";
    }

    /** The view type: the adapter's holder for this kind of item. */
    public int getItemType() {
        return getViewType();
    }

    /** The view type under its second name. */
    public int getViewType() {
        return viewType();
    }

    /** The view type, as the adapters ask for it. */
    public int viewType() {
        return getItemType();
    }

    /** The share of a grid row the item takes, as the item gives it under either name. */
    public SpanSize getSize() {
        return getLevel();
    }

    /** The share of a grid row under its other name; UNKNOWN unless the item says. */
    public SpanSize getLevel() {
        return SpanSize.UNKNOWN;
    }

    /** The item's span over the grid's columns, as (span, columns); null unless the item says. */
    public Pair<Integer, Integer> getSpanCount() {
        return null;
    }

    /** The share of a grid row the item takes in the feed's columns; FULL unless the item says. */
    public ItemSpan span() {
        return ItemSpan.FULL;
    }

    /** The span under its other name. */
    public ItemSpan getSpan() {
        return span();
    }

    /**
     * How a nested list lays the item out: an item taking a horizontal half (two rows side by
     * side) streams, any other stands in one row.
     */
    public feedmodel.ItemKind getKind() {
        return span() == ItemSpan.HORIZONTAL_HALF ? feedmodel.ItemKind.STREAM : feedmodel.ItemKind.ITEM;
    }

    /** The item's place in its collection's grid; null unless the item says. */
    public Integer getIndexInCollection() {
        return null;
    }

    /** Whether the item is the last of its collection. */
    public boolean isLastIndexInCollection() {
        return false;
    }

    /** Whether the item stands in the last column of its row. */
    public boolean isLastColumn() {
        return false;
    }

    /** Whether the row draws its divider; collection paging clears it on the rows a new page follows. */
    public boolean showDivider = true;

    /** The item's place in its collection as collection paging carries it over to a reloaded item. */
    public Integer collectionIndex;
}
