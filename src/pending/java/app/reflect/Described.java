/*
 * Interface with one method returning the implementer's j_2 descriptor.
 */
package app.reflect;

import uw.j_2;

public interface Described {
  j_2 getDescriptor();
}
