package media.player

import android.os.Parcel
import app.model3.MediaType
import app.model3.SingleMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player activity gets its chapters parcelled in the intent: a chapter skipped on replay stays so. */
@RunWith(RobolectricTestRunner::class)
class ChapterSkipOnReplayTest {

    @Test
    fun skipOnReplaySurvivesTheParcel() {
        val chapter = SingleMedia("intro", 60_000L, 60L, "https://stub/intro.mp3", MediaType.AUDIO, "", "Intro", 0f, "", "",
            null, false, false, "Default", "Teacher", 1f, "", skipOnReplay = true)
        val parcel = Parcel.obtain()
        chapter.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        val read = SingleMedia.CREATOR.createFromParcel(parcel) as SingleMedia

        assertTrue(read.skipOnReplay)
        assertEquals("intro", read.id)
        parcel.recycle()
    }
}
