/*
 * Defines the course program, a parcelable program with one shared instance whose parcel form
 * holds no name.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

class CourseProgram(name: String) : ParcelableProgram(name) {

    companion object {
        val COURSE = CourseProgram("course")
        /**
         * The value 9 is passed to ParcelCreatorFactory; each program class shown passes its own
         * value, from 9 to 16.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CourseProgram> = ParcelCreatorFactory(9) as Parcelable.Creator<CourseProgram>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
