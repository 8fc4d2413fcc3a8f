package androidx.appcompat.widget

/** The registration request whose answer bundle gives the token or the error. */
open class y_2
