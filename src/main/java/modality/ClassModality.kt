package modality

/** The modality of a class (final, sealed, open or abstract), as Kotlin reflection describes it. */
typealias ClassModality = kotlin.reflect.jvm.internal.impl.descriptors.Modality
