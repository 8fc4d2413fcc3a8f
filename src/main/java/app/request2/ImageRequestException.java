/*
 * Unchecked exception built from a message string alone, with no cause.
 */
package app.request2;

public final class ImageRequestException extends RuntimeException {
    public ImageRequestException(String str) {
        super(str);
    }
}
