/*
 * An unchecked exception built three ways, with kind recording which one. Kind 2 wraps an
 * initialization cause, kind 0 carries an HTTP response context whose code and message form the
 * text, and kind 1 reports missing message fields with no payload. value holds the cause, the
 * context, or null to match.
 */
package net.jalvovia;

import net.elvilio.HttpResponseContext;

public final class HttpException extends RuntimeException {
    public final int kind;
    public final Object value;

    public HttpException(Throwable cause) {
        super(cause == null ? "org.mp4parser.support.RequiresParseDetailAspect"
                : "Exception while initializing org.mp4parser.support.RequiresParseDetailAspect: " + cause);
        this.kind = 2;
        this.value = cause;
    }

    @Override
    public final Throwable getCause() {
        // Only kind 2 hands back value as the cause. The other constructors pass just a message to
        // super, so super.getCause() gives null for them.
        switch (this.kind) {
            case 2:
                return (Throwable) this.value;
            default:
                return super.getCause();
        }
    }

    public HttpException(HttpResponseContext httpResponseContext) {
        super("HTTP " + httpResponseContext.code + ": " + httpResponseContext.message);
        this.kind = 0;
        this.value = httpResponseContext;
    }

    public HttpException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
        this.kind = 1;
        this.value = null;
    }
}
