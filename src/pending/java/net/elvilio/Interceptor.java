/*
 * Declares one hook that takes a chain and returns a response context.
 */
package net.elvilio;

public interface Interceptor {
    HttpResponseContext intercept(Tag chain);
}
