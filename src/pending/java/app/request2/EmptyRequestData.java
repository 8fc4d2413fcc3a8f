/*
 * RequestData with no fields or behaviour of its own.
 */
package app.request2;

public final class EmptyRequestData implements RequestData {
}
