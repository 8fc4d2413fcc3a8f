/*
 * Parcelable metadata entry holding the raw bytes of one stream metadata block plus the title and
 * url parsed from it. Equality and hashing use only the raw bytes, so entries with equal bytes but
 * a different title or url compare equal. populateMetadata copies only a non-null title into the
 * builder, and getFormat and getBytes return null.
 */
package app.icy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import app.metadata.MediaFormat;
import app.metadata.MetadataBuilder;
import app.metadata.MetadataEntry;

public final class IcyMetadata implements MetadataEntry {

    public static final Parcelable.Creator<IcyMetadata> CREATOR =
            new android.support.v4.media.a_2(29);

    public final byte[] rawMetadata;
    public final String title;
    public final String url;

    /**
     * Reads fields in the order writeToParcel writes them: bytes, title, url; changing one order
     * without the other corrupts the title and url.
     */
    public IcyMetadata(Parcel in) {
        byte[] createByteArray = in.createByteArray();
        // Throws NullPointerException when the parcel holds a null array, so a restored entry
        // always has non-null bytes.
        createByteArray.getClass();
        this.rawMetadata = createByteArray;
        this.title = in.readString();
        this.url = in.readString();
    }

    /**
     * Unlike the Parcel constructor this one does not check rawMetadata, and toString needs it
     * non-null to read its length.
     */
    public IcyMetadata(byte[] rawMetadata, String title, String url) {
        this.rawMetadata = rawMetadata;
        this.title = title;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return Arrays.equals(this.rawMetadata, ((IcyMetadata) obj).rawMetadata);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.rawMetadata);
    }

    @Override
    public final void populateMetadata(MetadataBuilder mediaMetadataBuilder) {
        String str = this.title;
        // A null title leaves whatever title the builder already holds.
        if (str != null) {
            mediaMetadataBuilder.title = str;
        }
    }

    public final String toString() {
        return String.format("ICY: title=\"%s\", url=\"%s\", rawMetadata.length=\"%s\"",
                this.title, this.url, Integer.valueOf(this.rawMetadata.length));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(this.rawMetadata);
        dest.writeString(this.title);
        dest.writeString(this.url);
    }

    @Override
    public final MediaFormat getFormat() {
        return null;
    }

    @Override
    public final byte[] getBytes() {
        return null;
    }
}
