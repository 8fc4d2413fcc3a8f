/*
 * Defines the sleep challenge program, a parcelable program with one shared instance named
 * sleep_challenge whose parcel holds only a fixed int.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

class SleepChallengeProgram(name: String) : ParcelableProgram(name) {

    companion object {
        val SLEEP_CHALLENGE = SleepChallengeProgram("sleep_challenge")
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SleepChallengeProgram> = ParcelCreatorFactory(14) as Parcelable.Creator<SleepChallengeProgram>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
