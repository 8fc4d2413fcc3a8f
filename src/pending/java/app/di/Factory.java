package app.di;

import qv.a_2;

/**
 * Adds no members; implementers supply everything required through a_2.
 */
public interface Factory extends a_2 {
}
