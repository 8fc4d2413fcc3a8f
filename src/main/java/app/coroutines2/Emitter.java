/*
 * Empty marker interface with no methods; BaseEmitter implements it.
 */
package app.coroutines2;

public interface Emitter {
}
