package app.fragments;

import app.ui.timeline.UiDateItem;

/**
 * The companion of the feed item that passes {@code index} (the variant is always 0): it gives that
 * item's view type, by which the adapters pick the item's holder.
 */
public final class FeatureFragmentFactory {
    private final int index;
    private final int variant;

    public FeatureFragmentFactory(int index, int variant) {
        this.index = index;
        this.variant = variant;
    }

    public int getViewType() {
        if (index == 2) {
            return UiDateItem.TYPE_ID;
        }
        throw new IllegalArgumentException("No feed item at index " + index + "/" + variant);
    }
}
