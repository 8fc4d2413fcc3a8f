package app.upgrade

import app.deeplink.Destination
import app.deeplink.UpgradeAction
import app.parcel.CourseProgram
import app.parcel.NormalProgram
import app.parcel.SleepChallengeProgram
import app.parcel.SleepProgram
import app.parcel.SleepShuffleProgram
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import java.util.ArrayDeque

/**
 * Queues the upgrade screen as the next step of a deep link: for [programType]'s program (NORMAL
 * when the link names none), offering [upgradeTo] (null: the plan the screen offers by default).
 */
fun ArrayDeque<Destination>.enqueueUpgrade(programType: ProgramType = ProgramType.NORMAL, upgradeTo: MCUpgradeTo? = null) {
    val version = when (programType) {
        ProgramType.SLEEP_CHALLENGE -> SleepChallengeProgram.SLEEP_CHALLENGE
        ProgramType.SLEEP -> SleepProgram.SLEEP
        ProgramType.SLEEP_SHUFFLE -> SleepShuffleProgram.SLEEP_SHUFFLE
        ProgramType.COURSE -> CourseProgram.COURSE
        ProgramType.NORMAL -> NormalProgram.NORMAL
    }
    add(UpgradeAction(version = version, upgradeTo = upgradeTo))
}
