package app.parcel;

import android.os.Parcelable;

/**
 * Version of a page (guest, joined, single, tiered, ...) kept in the page info and sent as
 * {@code page_version}. Each subclass writes and reads itself through its CREATOR.
 */
public abstract class PageVersion implements Parcelable {

    private final String name;

    protected PageVersion(String name) {
        this.name = name;
    }

    /** The value sent as {@code page_version}: the version's name unless a subclass says otherwise. */
    public String getVersion() {
        return name;
    }

    /** The version as analytics events send it ({@code page_version}): the same as {@link #getVersion()}. */
    public String pageVersion() {
        return name;
    }
}
