package reflectimpl

/** A member reflection could not resolve. */
class ResolutionError(message: String) : Error(message)
