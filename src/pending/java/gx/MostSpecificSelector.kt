/*
 * Returns each descriptor it receives unchanged, acting as an identity function.
 */
package gx

import xw.ClassLikeDescriptor

object MostSpecificSelector : (ClassLikeDescriptor) -> ClassLikeDescriptor {
    override fun invoke(descriptor: ClassLikeDescriptor): ClassLikeDescriptor = descriptor
}
