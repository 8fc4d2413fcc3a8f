/*
 * Rebuilds objects from a Parcel for many parcelable types through one Parcelable.Creator, with
 * kind choosing the branch. Each type's companion builds its CREATOR with its own kind number, and
 * both createFromParcel and newArray switch on that number; any kind outside 0 to 27 falls to
 * ReaderState. Reads must follow the exact order and encoding of the matching writeToParcel:
 * strings, ints and longs in sequence, booleans and optional values as int flags, and enums as
 * their names. Nested types are read either inline through their CREATOR or through
 * readParcelable, which expects a class name first.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.account.PageContent
import app.model3.Category
import app.model3.Collection2
import app.model3.CollectionSummary
import app.model3.MediaType
import app.model3.PlayerOptions
import app.model3.Playback
import app.model3.Program
import app.model3.Quote
import app.model3.SingleMedia
import app.model3.SkeletonProgram
import app.reader.ReaderState
import app.session.ReferringPageInfo
import content.ContentSource
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCUpgradeTo

// One creator shared by several parcelable types; [kind] selects the type that is read.
class ParcelCreatorFactory(val kind: Int) : Parcelable.Creator<Any?> {
    /**
     * Nothing here checks which type wrote the data, so the kind of this creator and the layout
     * the writer used must agree field for field.
     */
    override fun createFromParcel(parcel: Parcel): Any? {

        when (kind) {
            0 -> {
                // Each lock-state kind reads and drops the marker int its writeToParcel stores;
                // the sender's name and id are not in the parcel, so GuestType("x", 9) comes back
                // as GUEST.
                parcel.readInt()
                return GuestType.GUEST

            }

            1 -> {
                parcel.readInt()
                return JoinedType.JOINED

            }

            2 -> {
                // VersionType writes only its version string; a null string here throws at the !!
                // check.
                return VersionType(parcel.readString()!!)

            }

            3 -> {
                parcel.readInt()
                return PlaylistType.PLAYLIST

            }

            4 -> {
                parcel.readInt()
                return SingleType.SINGLE

            }

            5 -> {
                parcel.readInt()
                return ModalType.MODAL

            }

            6 -> {
                parcel.readInt()
                return ProfileType.PROFILE

            }

            7 -> {
                parcel.readInt()
                return SubscriptionType.SUBSCRIPTION

            }

            8 -> {
                parcel.readInt()
                return ChallengeType.CHALLENGE

            }

            9 -> {
                parcel.readInt()
                // Program kinds 9 to 16 read the same way as the lock states: one int consumed,
                // and the shared companion instance returned.
                return CourseProgram.COURSE

            }

            10 -> {
                parcel.readInt()
                return DailyProgram.DAILY

            }

            11 -> {
                parcel.readInt()
                return NormalProgram.NORMAL

            }

            12 -> {
                parcel.readInt()
                return OnboardingProgram.ONBOARDING

            }

            13 -> {
                parcel.readInt()
                return SleepProgram.SLEEP

            }

            14 -> {
                parcel.readInt()
                return SleepChallengeProgram.SLEEP_CHALLENGE

            }

            15 -> {
                parcel.readInt()
                return SleepShuffleProgram.SLEEP_SHUFFLE

            }

            16 -> {
                parcel.readInt()
                return TieredProgram.TIERED

            }

            17 -> {
                // The four strings are read in the order the constructor takes them, and a null
                // from readString is passed through.
                return ReferringPageInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

            }

            18 -> {
                return PageContent(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        // A nullable int is stored as a presence flag and then the value only when
                        // present: [1, 42] gives 42, while [0] gives null and reads no second int.
                        parcel.readInt()
                    } else {
                        null
                    },
                    parcel.readString(),
                    parcel.readParcelable<PageVersion>(PageContent::class.java.getClassLoader()),
                    parcel.readString()
                )

            }

            19 -> {
                // The string list carries its own length prefix. A null enum name throws at !!, an
                // unknown name makes valueOf throw IllegalArgumentException, and a null
                // serializable fails the non-null cast.
                return CollectionSummary(
                    parcel.readString(), parcel.createStringArrayList(), ContentSource.valueOf(
                        parcel.readString()!!
                    ),
                    parcel.readSerializable() as CollectionMetadata, parcel.readString(), parcel.readString()
                )

            }

            20 -> {
                // MediaType is read inline through its CREATOR, so no class name precedes it; each
                // of the three booleans is an int where any non-zero value means true.
                return SingleMedia(
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    MediaType.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readFloat(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readFloat(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )

            }

            21 -> {
                // The enum is carried by its name; null or an unmatched name throws.
                return MediaType.valueOf(parcel.readString()!!)

            }

            22 -> {
                // Lists are stored as a count followed by the items; a count of 0 gives an empty
                // list, and a negative count makes the ArrayList constructor throw.
                val size = parcel.readInt()
                val list = ArrayList<Program>(size)
                for (i in 0 until size) {
                    // Each variant goes through readParcelable, which expects a class name
                    // before the item. A null entry throws.
                    list.add(parcel.readParcelable<Program>(Program::class.java.getClassLoader())!!)
                }
                // After the programs come, in order: a flag and an optional inline Quote, a
                // boolean, two strings, two booleans, an inline CollectionSummary with no presence
                // flag, and a flag with an optional MCUpgradeTo name.
                return Playback(
                    list,
                    if (parcel.readInt() == 0) null else Quote.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    CollectionSummary.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) MCUpgradeTo.valueOf(parcel.readString()!!) else null
                )

            }

            23 -> {
                val size = parcel.readInt()
                val list = ArrayList<Category>(size)
                for (i in 0 until size) {
                    // Each category is stored by enum name; a name with no matching constant makes
                    // valueOf throw.
                    list.add(Category.valueOf(parcel.readString()!!))
                }
                return PlayerOptions(list)

            }

            24 -> {
                // The playbacks are read before the int and four strings, even though the
                // constructor takes the list last, so the writer must put the list first.
                val size = parcel.readInt()
                val list = ArrayList<Playback>(size)
                for (i in 0 until size) {
                    // Each Playback is read inline through its CREATOR with no class name, unlike
                    // the programs inside a Playback.
                    list.add(Playback.CREATOR.createFromParcel(parcel))
                }
                return Collection2(
                    parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    list
                )

            }

            25 -> {
                return Quote(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

            }

            26 -> {
                // The three leading strings are held in locals because the media list lies between
                // them and the remaining fields in the parcel.
                val readString = parcel.readString()
                val readString2 = parcel.readString()
                val readString3 = parcel.readString()
                val size = parcel.readInt()
                val list = ArrayList<SingleMedia>(size)
                for (i in 0 until size) {
                    list.add(SingleMedia.CREATOR.createFromParcel(parcel))
                }
                // After the media come an inline PlayerOptions, two strings, a boolean, a string,
                // a long and a final boolean.
                return Program(
                    readString, readString2, readString3, list, PlayerOptions.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readInt() != 0
                )

            }

            27 -> {
                // The int is discarded as in the singleton kinds, but every read builds a fresh
                // SkeletonProgram.
                parcel.readInt()
                return SkeletonProgram()

            }

            else -> {
                // Any unlisted kind, including negative numbers, lands here: the ReaderState
                // constructor reads from the parcel first, and position is read afterwards, so the
                // writer must store it last.
                return ReaderState(parcel).apply {
                    position = parcel.readInt()
                }

            }

        }
    }

    /**
     * The returned array's runtime element type is the concrete class for kind, matching
     * createFromParcel case by case, so storing an object of another class in it throws
     * ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {

        when (kind) {
            0 -> {
                return arrayOfNulls<GuestType>(size) as Array<Any?>

            }

            1 -> {
                return arrayOfNulls<JoinedType>(size) as Array<Any?>

            }

            2 -> {
                return arrayOfNulls<VersionType>(size) as Array<Any?>

            }

            3 -> {
                return arrayOfNulls<PlaylistType>(size) as Array<Any?>

            }

            4 -> {
                return arrayOfNulls<SingleType>(size) as Array<Any?>

            }

            5 -> {
                return arrayOfNulls<ModalType>(size) as Array<Any?>

            }

            6 -> {
                return arrayOfNulls<ProfileType>(size) as Array<Any?>

            }

            7 -> {
                return arrayOfNulls<SubscriptionType>(size) as Array<Any?>

            }

            8 -> {
                return arrayOfNulls<ChallengeType>(size) as Array<Any?>

            }

            9 -> {
                return arrayOfNulls<CourseProgram>(size) as Array<Any?>

            }

            10 -> {
                return arrayOfNulls<DailyProgram>(size) as Array<Any?>

            }

            11 -> {
                return arrayOfNulls<NormalProgram>(size) as Array<Any?>

            }

            12 -> {
                return arrayOfNulls<OnboardingProgram>(size) as Array<Any?>

            }

            13 -> {
                return arrayOfNulls<SleepProgram>(size) as Array<Any?>

            }

            14 -> {
                return arrayOfNulls<SleepChallengeProgram>(size) as Array<Any?>

            }

            15 -> {
                return arrayOfNulls<SleepShuffleProgram>(size) as Array<Any?>

            }

            16 -> {
                return arrayOfNulls<TieredProgram>(size) as Array<Any?>

            }

            17 -> {
                return arrayOfNulls<ReferringPageInfo>(size) as Array<Any?>

            }

            18 -> {
                return arrayOfNulls<PageContent>(size) as Array<Any?>

            }

            19 -> {
                return arrayOfNulls<CollectionSummary>(size) as Array<Any?>

            }

            20 -> {
                return arrayOfNulls<SingleMedia>(size) as Array<Any?>

            }

            21 -> {
                return arrayOfNulls<MediaType>(size) as Array<Any?>

            }

            22 -> {
                return arrayOfNulls<Playback>(size) as Array<Any?>

            }

            23 -> {
                return arrayOfNulls<PlayerOptions>(size) as Array<Any?>

            }

            24 -> {
                return arrayOfNulls<Collection2>(size) as Array<Any?>

            }

            25 -> {
                return arrayOfNulls<Quote>(size) as Array<Any?>

            }

            26 -> {
                return arrayOfNulls<Program>(size) as Array<Any?>

            }

            27 -> {
                return arrayOfNulls<SkeletonProgram>(size) as Array<Any?>

            }

            else -> {
                return arrayOfNulls<ReaderState>(size) as Array<Any?>

            }

        }
    }
}
