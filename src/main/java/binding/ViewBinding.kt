package binding

/** The binding base class under the name some files use; see [f4.e_2]. */
typealias ViewBinding = f4.e_2
