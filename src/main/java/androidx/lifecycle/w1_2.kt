package androidx.lifecycle

/** The owner of a view model store. */
typealias w1_2 = ViewModelStoreOwner
