package app.coroutines2;

/**
 * What an emitter hands its loads to (see BaseEmitter's dispatch and publish); a marker with no
 * members, as Emitter is.
 */
public interface Receiver {
}
