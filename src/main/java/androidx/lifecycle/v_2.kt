package androidx.lifecycle

/** A lifecycle (what observers are added to). */
typealias v_2 = Lifecycle
