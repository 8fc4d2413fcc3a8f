/*
 * Declares an empty interface, used as the chain argument an interceptor receives.
 */
package net.elvilio;

public interface Tag {
}
