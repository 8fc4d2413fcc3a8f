package app.splash

import app.content.ContentListener
import app.device.DeviceProperties
import app.featureflags.FeatureFlagsListener
import logging.Logger2 as AppLogger
import app.media.MediaSources
import app.items2.ContentType
import player.FullPlayerCallbacks as MediaPlayerComponent
import player.PlayerViewModel as MediaPlayerViewModel
import player.PlaylistPlayerCallbacks as PlaylistPlayerComponent
import player.MediaPlayerViewModel as PlaylistPlayerViewModel
import app.rating.RatingRepository
import app.remoteconfig.RemoteConfigManager
import app.session.ReferringPageInfo
import app.render.MediaSource
import app.analytics2.ContentEvent
import workflow.WorkflowViewModel
import app.model3.CollectionSummary
import app.model3.Playback
import app.model3.PlayerState
import app.model3.Program
import app.model3.SingleMedia
import app.port.feature.SleepTimerListener
import app.sharing.MediaShareParams
import app.sharing.PlayerEndView
import app.sharing.Refreshable
import content.model.ShareType
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import kotlinx.coroutines.flow.Flow
import playerview.UpgradeNavigationArgs

/**
 * Kind 0 acts on a MediaPlayerViewModel and any other kind on a PlaylistPlayerViewModel.
 * checkMinVersion casts to OnboardingViewModel whatever the kind.
 */
class ContentDelegate(
    private val owner: WorkflowViewModel,
    @JvmField
    val kind: Int  // selects which view model the callbacks act on
) : FeatureFlagsListener, RatingRepository, ContentListener, SleepTimerListener {
    /**
     * Kind 0 yields a single event for the current media. Missing fields become an empty string, 0
     * or an empty list.
     */
    override fun getRatedSingles(): List<ContentEvent> {
        when (this.kind) {
            0 -> {
                val p = owner as MediaPlayerViewModel
                val program = p.currentMedia?.programs?.getOrNull(0)
                val v = p.currentMedia?.title ?: ""
                val s = program?.description ?: ""
                val t0 = ContentType.fromString(p.currentMedia?.contentType ?: "")
                val d4 = p.viewModelInfo.logger.screenName
                val s4 = p.currentMedia?.source?.type?.name ?: ""
                val s5 = p.currentMedia?.source?.quoteBy ?: ""
                val s6 = (p.currentChapter.value?.description ?: "")
                val s8 = (p.currentChapter.value?.type?.name ?: "")
                // Position is converted from ms to seconds before the index lookup, e.g. 90000 ms
                // gives 90.
                val d0 = MediaSources.findIndex(p.playbackPositionMs / 1000, p.duration)
                val l1 = p.playbackPositionMs / 1000
                val l2 = program?.durationMs ?: 0L
                val s9 = p.currentMedia?.source?.collectionMetadata?.id ?: ""
                val s10 = p.currentMedia?.source?.collectionMetadata?.title ?: ""
                val chapters = p.currentMedia?.source?.chapters ?: emptyList()
                return listOf(ContentEvent(
                        s, v, t0, s4, l2, d0, l1, s5, s6, s8,
                        s9, s10, d4,
                        chapters
                ))
            }
            else -> {
                // One event per playlist entry, in playlist order. An empty playlist gives an
                // empty list.
                val g = owner as PlaylistPlayerViewModel
                val list = g.playlist.value?.items ?: emptyList()
                val list1 = ArrayList<ContentEvent>(list.size)
                for (e in list) {
                    val o = e.programs.getOrNull(0)
                    // Only the first program and its first variant are described; when absent the
                    // fields are empty strings.
                    val b = o?.variants?.getOrNull(0)
                    val v = e.title
                    val s = o?.description ?: ""
                    val t0 = ContentType.fromString(e.contentType)
                    val d2 = g.viewModelInfo.logger.screenName
                    val a = e.source
                    val s1 = a.type.name
                    val d3 = a.quoteBy
                    val d4 = b?.description ?: ""
                    val s2 = d4
                    val s4 = b?.type?.name ?: ""
                    // Position and index come from the player, so they are identical for every
                    // entry.
                    val d0 = MediaSources.findIndex(g.playbackPositionMs / 1000, g.duration)
                    val l1 = g.playbackPositionMs / 1000
                    val l2 = o?.durationMs ?: 0L
                    val v2 = a.collectionMetadata
                    val id = v2.id
                    val title = v2.title
                    val e3 = a.chapters
                    list1.add(ContentEvent(s, v, t0, s1, l2, d0, l1, d3, s2, s4, id, title, d2, e3))
                }
                return list1
            }
        }
    }

    /**
     * Kind 0 is true only when played duration is above zero, with null counting as 0. Other kinds
     * are true whenever a pending playback exists.
     */
    override fun hasValue(): Boolean {
        when (this.kind) {
            0 -> {
                val a0 = (owner as MediaPlayerViewModel).playedDuration
                return (a0 ?: 0L) > 0L
            }
            else -> {
                val a1 = owner as PlaylistPlayerViewModel
                val x = a1.sleepTimer
                return (x != null || false)
            }
        }
    }

    /** The view model this delegate acts for. */
    val target: WorkflowViewModel get() = owner

    /** The player view model this delegate acts for (the seek bar's listener reads it). */
    @JvmField
    val viewModel: WorkflowViewModel = owner

    /**
     * The settings did not come in time (the remote config's timer): the onboarding splash goes on
     * without the version check, on the UI thread.
     */
    fun proceed() {
        val a1 = this.owner as OnboardingViewModel
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            a1.isVersionCheckLockReleased = true
            a1.processPendingState()
        }
    }

    override fun checkMinVersion() {
        val a1 = this.owner as OnboardingViewModel
        val c1 = a1.TAG
        val s =
                "version check - minAllowedVersionCode: " +
                a1.featureFlags.getMinAllowedVersionCode() +
                "; currentVersionCode: " +
                (a1.deviceProperties as DeviceProperties).version
        (a1.logger as AppLogger).info(c1, s)
        // A non-numeric version parses as 0, so the prompt shows whenever the minimum is above 0.
        val i = (a1.deviceProperties as DeviceProperties).version
                .toIntOrNull()
        if ((i ?: 0) < a1.featureFlags.getMinAllowedVersionCode()) {
            // Below the minimum the update prompt is shown, and the version lock is left
            // unreleased.
            a1.versionCheckEvents.k(true)
        } else {
            // The lock is released before processPendingState so that call sees it released.
            a1.isVersionCheckLockReleased = true
            a1.processPendingState()
        }
    }

    override fun isGeneralRating(): Boolean {
        when (this.kind) {
            0 -> {
                return false
            }
            else -> return false
        }
    }

    /**
     * The player view is dismissed first. At a count of 3 or more an upgrade modal opens, and kind
     * 0 also requires the playback position flow to be inactive.
     */
    override fun onProgress(integer: Int?) {
        when (this.kind) {
            0 -> {
                val p = this.owner as MediaPlayerViewModel
                val i = p.view as MediaPlayerComponent?
                i?.dismiss()
                if (p.playerStateLiveData.value != PlayerState.PLAYING
                    && integer != null && integer!! >= 3) {
                    // Referring page holds screen title, content type, media title and collection
                    // id, each empty when missing.
                    val a = ReferringPageInfo(
                            p.viewModelInfo.title,
                            p.currentMedia?.contentType ?: "",
                            p.currentMedia?.title ?: "",
                            p.currentMedia?.source?.collectionMetadata?.id ?: "",
                    )
                    p.view?.let { f -> f.openUpgrade(null, a, isModal = true, upgradeTo = p.currentMedia?.upgradeTo ?: null) }
                }
            }
            else -> {
                val g = this.owner as PlaylistPlayerViewModel
                val i = g.viewReference as PlaylistPlayerComponent?
                i?.dismiss()
                if (integer != null && integer!! >= 3) {
                    val a = ReferringPageInfo(
                            g.viewModelInfo.title,
                            g.currentMedia?.contentType ?: "",
                            g.currentMedia?.title ?: "",
                            g.currentMedia?.source?.collectionMetadata?.id ?: "",
                    )
                    g.viewReference?.let { f -> f.openUpgrade(null, a, isModal = true, upgradeTo = g.currentMedia?.upgradeTo ?: null) }
                }
            }
        }
    }

    /**
     * Kind 0 marks a single pending share; other kinds mark share-all.
     */
    override fun share(shareSuccessListener: MediaSource) {
        when (this.kind) {
            0 -> {
                (this.owner as MediaPlayerViewModel).setPendingShare(true, shareSuccessListener)
            }
            else -> {
                (this.owner as PlaylistPlayerViewModel).setPendingShareAll(true, shareSuccessListener)
            }
        }
    }

    /** The player's sleep timer (kind 0 the full player's, any other the playlist player's): the time left as it counts down. */
    override fun getTimeRemainingFlow(): Flow<Long?> = when (kind) {
        0 -> (owner as MediaPlayerViewModel).remainingSleepTimeState
        else -> (owner as PlaylistPlayerViewModel).playbackPositionFlow
    }

    /** Starts the player's sleep timer of [durationMillis], labelled [displayDuration]. */
    override fun startSleepTimer(durationMillis: Long, displayDuration: String) = when (kind) {
        0 -> (owner as MediaPlayerViewModel).startSleepTimer(displayDuration, durationMillis)
        else -> (owner as PlaylistPlayerViewModel).startSleepTimer(displayDuration, durationMillis)
    }

    /** The user cancelled the player's sleep timer. */
    override fun finishSleepTimer() = when (kind) {
        0 -> (owner as MediaPlayerViewModel).finishSleepTimer(true)
        else -> (owner as PlaylistPlayerViewModel).stopSleepTimer(true)
    }
}

// What the delegate reads of the player view models and their media, under the names it reads them
// by: a playback's programs are its variants, its "title" the single's id (the content id of the
// rated single, as the players' own referring page info takes it), its content type the single's
// type, its source the collection summary (type = the single's source, quoteBy = the teacher,
// chapters = the single's tags); a program's variants are its chapters, and a chapter's
// "description" its id (the media id).
private val Playback.programs: List<Program> get() = variants
private val Playback.title: String get() = singleId
private val Playback.contentType: String get() = singleType
private val Playback.source: CollectionSummary get() = metadata
private val CollectionSummary.type get() = singleSource
private val CollectionSummary.quoteBy: String get() = teacher
private val CollectionSummary.chapters: List<String> get() = singleTags
private val Program.variants: List<SingleMedia> get() = chapters
private val SingleMedia.description: String get() = id
private fun ContentType.Companion.fromString(value: String): ContentType = ContentType.from(value)

// The full player (kind 0): the chapter playing, its length, and the sleep timer's time left
// (set while a timer runs).
private val MediaPlayerViewModel.currentChapter get() = chapterLiveData
private val MediaPlayerViewModel.duration: Long get() = durationMs
private val MediaPlayerViewModel.playedDuration: Long? get() = sleepTimerRemainingMs

// The playlist player (other kinds): its position and length, and the host it reports to.
private val PlaylistPlayerViewModel.playbackPositionMs: Long get() = mediaPlayPositionInMs
private val PlaylistPlayerViewModel.duration: Long get() = mediaPlaybackDuration
private val PlaylistPlayerViewModel.viewReference: PlaylistPlayerComponent? get() = view as PlaylistPlayerComponent?

/** The player closes (its host's end role). */
private fun PlayerEndView.dismiss() = close()

/**
 * The player leaves for the plans the user can upgrade to, for the content [referringPage] names
 * (locked, as the rating found it); [isModal]: the host opens the plans over the player's screen.
 */
private fun PlayerEndView.openUpgrade(source: MediaSource?, referringPage: ReferringPageInfo, isModal: Boolean, upgradeTo: MCUpgradeTo?) =
    navigateToUpgrade(
        UpgradeNavigationArgs(
            ContentType.from(referringPage.referringContentType), referringPage.referringContentID, true,
            referringPage, source, "", null, upgradeTo
        )
    )

/** A single's share is asked for (kind 0): the full player shares what it plays from [source]. */
private fun MediaPlayerViewModel.setPendingShare(pending: Boolean, source: MediaSource) {
    if (pending) onShareClicked(shareOrigin = source)
}

/**
 * A share of the whole playlist is asked for (other kinds): the playlist player's host shares the
 * playlist's collection, from [source].
 */
private fun PlaylistPlayerViewModel.setPendingShareAll(pending: Boolean, source: MediaSource) {
    val playlist = currentPlaylist ?: return
    if (pending) {
        (view as Refreshable?)?.onShareRequested(
            MediaShareParams(
                ShareType.BUNDLE, playlist.collectionId, false,
                ReferringPageInfo(screenName, "", "", playlist.collectionId), source, playlist.coverImage, null
            )
        )
    }
}

// A player's screen info as the delegate reads it: its title and its logger's screen name are both
// the player's screen name.
private class ViewModelInfo(val title: String) { val logger get() = this; val screenName get() = title }
private val WorkflowViewModel.viewModelInfo get() = ViewModelInfo(screenName)

private val OnboardingViewModel.TAG get() = OnboardingViewModel.TAG
