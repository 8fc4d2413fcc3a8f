/*
 * Web message payload tagged by type: 0 for a string, 1 for an array buffer. The byte-array
 * constructor rejects null and leaves stringData null, so getStringData checks the type first.
 */
package app.webmessage;

import java.util.Objects;

public final class WebMessagePayload {
    public final String stringData;
    public final int type;

    public WebMessagePayload(String stringData) {
        this.stringData = stringData;
        this.type = 0;
    }

    public WebMessagePayload(byte[] arrayBufferData) {
        Objects.requireNonNull(arrayBufferData);
        this.stringData = null;
        this.type = 1;
    }

    public final String getStringData() {
        // Any type but 0 throws IllegalStateException; the message names ArrayBuffer for type 1
        // and Unknown otherwise.
        int i = this.type;
        if (i != 0) {
            String str = "Unknown";
            if (i == 1) {
                str = "ArrayBuffer";
            }
            throw new IllegalStateException("Wrong data accessor type detected. " + str + " expected, but got " + "String");
        }
        return this.stringData;
    }
}
