package app.fragments;


/**
 * The companion of the feed item that passes {@code index} (the variant is always 0): its view
 * type is that index, by which the adapter that lists the item picks its layout (2: the history's
 * date row).
 */
public final class FeatureFragmentFactory {
    private final int index;
    private final int variant;

    public FeatureFragmentFactory(int index, int variant) {
        this.index = index;
        this.variant = variant;
    }

    public int getViewType() {
        return index;
    }
}
