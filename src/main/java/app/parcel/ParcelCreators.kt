package app.parcel

import android.os.Parcel
import android.os.Parcelable

/**
 * A creator that reads one [T] with [create], for classes that parcel themselves field by field.
 * (The shared creator that picks a type by number is the class of the same name.)
 */
inline fun <reified T> ParcelCreatorFactory(crossinline create: (Parcel) -> T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = create(source)

        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }

/** The shared creator for kind [kind], typed for the class it reads. */
@Suppress("UNCHECKED_CAST")
fun <T> ParcelCreatorFactory(kind: Int): Parcelable.Creator<T> = KindCreator(kind) as Parcelable.Creator<T>

private typealias KindCreator = ParcelCreatorFactory
