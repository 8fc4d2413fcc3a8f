/*
 * Defines the onboarding program as a parcelable program with a single shared instance named
 * onboarding.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

class OnboardingProgram(name: String) : ParcelableProgram(name) {

    companion object {
        val ONBOARDING = OnboardingProgram("onboarding")
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingProgram> = ParcelCreatorFactory(12) as Parcelable.Creator<OnboardingProgram>
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the int 1 and nothing else, so the name stays out of the parcel and no flags are
     * used.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
