package f4

/** The binding base class under the names some files use; see [e_2]. */
typealias ViewBinding = e_2

typealias ViewDataBinding = e_2
