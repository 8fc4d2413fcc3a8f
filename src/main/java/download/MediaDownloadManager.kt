/*
 * Queues offline downloads through a Media3 download service and removes them, preloading related
 * images along the way. cacheMedia works out the chapter variants from a single, a bundle or a
 * daily item and passes them to addDownloads, which sends one add request per chapter plus one per
 * non-blank transcript. It then also queues every ambient sound that is not already in the offline
 * media set. removeDownloadsFor sends a remove intent per chapter, then deletes those ids through
 * the use case. setOfflineDownloadListener stores a callback and makes sure one listener is
 * registered on the DownloadUtil manager.
 */
package download

import android.content.Context
import android.content.Intent

import androidx.core.net.toUri
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService

import app.coroutine2.FetchAmbientSoundGroupsUseCase
import app.dispatchers.AppDispatchers
import ui.display.ImagePreloader
import logging.Logger2
import logging.LoggerHolder as GlobalLogger
import app.network.NetworkConnectivityManager
import app.talrezo.DeleteDownloadedMediaUseCase
import app.talrezo.GetDownloadedMediaListUseCase
import util.ForegroundUtil

import com.daltetia.android.domain.usecase.common.MCAmbientSound
import com.daltetia.android.domain.usecase.common.MCAmbientSoundGroup
import app.model.ItemPayload
import com.daltetia.android.domain.usecase.common.MCBundle
import com.daltetia.android.domain.usecase.common.MCDaily
import com.daltetia.android.domain.usecase.common.MCSingle
import com.daltetia.android.domain.usecase.common.MCSingleVariant
import com.daltetia.android.mediaplayer.download.MCDownloadService
import app.collection.viewmodel.OfflineDownloadListener as OfflineDownloadCallback

import kotlinx.coroutines.withContext

class MediaDownloadManager(
    private val context: Context,
    private val networkConnectivityManager: NetworkConnectivityManager,
    val logger: Logger2,
    private val fetchAmbientSoundGroupsUseCase: FetchAmbientSoundGroupsUseCase,
    private val deleteOfflineMediaIdUseCaseCF: DeleteDownloadedMediaUseCase,
    private val getAllOfflineMediaUseCaseCF: GetDownloadedMediaListUseCase,
    private val imageLoader: ImagePreloader,
    private val downloadUtil: DownloadUtil,
) : MediaDownloadManager2 {

    /**
     * Callback given through setOfflineDownloadListener; it can be read from outside but only that
     * method replaces it.
     */
    var offlineDownloadListener: OfflineDownloadCallback? = null
        private set
    /**
     * Listener registered on the download manager, created on the first listenToDownload call and
     * kept so that later calls reuse it instead of adding a second one.
     */
    private var downloadListener: OfflineDownloadListener? = null
    /**
     * Ids of chapters whose add request was sent; this class only adds to it, and repeated
     * downloads of the same chapter collapse because it is a set.
     */
    val addedMediaIds = mutableSetOf<String>()

    /**
     * Each chapter is keyed by its own id and carries the content id bytes as data, so every
     * chapter of a bundle is tagged with the bundle id, not its single's id. The foreground flag
     * is read again for each request at send time.
     */
    private fun addDownloads(contentId: String, variants: List<MCSingleVariant>) {
        val chapters = variants.flatMap { it.chapters }
        chapters.forEach { media ->
            val downloadHelper = DownloadRequest.Builder(media.id, media.source.url.toUri())
                .setData(contentId.toByteArray())
                .build()
            DownloadService.sendAddDownload(
                context,
                MCDownloadService::class.java,
                downloadHelper,
                ForegroundUtil.isForeground(context)
            )
            addedMediaIds.add(media.id)

            // A transcript becomes its own download whose id is its URL, with a text MIME type; a
            // blank URL sends nothing.
            media.transcript.url.takeIf { it.isNotBlank() }?.let {
                val downloadTranscriptHelper = DownloadRequest.Builder(it, it.toUri())
                    .setMimeType("text")
                    .build()

                DownloadService.sendAddDownload(
                    context,
                    MCDownloadService::class.java,
                    downloadTranscriptHelper,
                    ForegroundUtil.isForeground(context)
                )
            }
            logger.log("MCMediaDownloadManager", "Add download issued - ${media.id}")
            imageLoader.preload(media.backgroundFullWidthImage.url)
            imageLoader.preload(media.initialFrame.url)
        }
        logger.log("MCMediaDownloadManager", "Add MCDownloadService chaptersCount - ${chapters.count()}")
    }

    /**
     * Chapters from all variants get a remove intent keyed by chapter id. The delete use case runs
     * once, after every intent is sent, and gets an empty set when there are no chapters.
     */
    private suspend fun removeDownloads(variants: List<MCSingleVariant>) {
        val mediaIdsToDelete = mutableSetOf<String>()
        val chapters = variants.flatMap { it.chapters }
        chapters.forEach { media ->
            val contentId = media.id
            // Ask the download service to drop the downloaded chapter
            context.startService(
                Intent(context, MCDownloadService::class.java)
                    .setAction("androidx.media3.exoplayer.downloadService.action.REMOVE_DOWNLOAD")
                    .putExtra("foreground", false)
                    .putExtra("content_id", contentId)
            )
            mediaIdsToDelete.add(media.id)
        }
        deleteOfflineMediaIdUseCaseCF(mediaIdsToDelete)
    }

    /**
     * Runs on the IO dispatcher. Only MCSingle and MCBundle are handled; any other value does
     * nothing.
     */
    override suspend fun removeDownloadsFor(mcContent: Any) {
        withContext(AppDispatchers.ioDispatcher.value) {
            when (mcContent) {
                is MCSingle -> {
                    removeDownloads(mcContent.variants)
                }
                is MCBundle -> {
                    // A bundle's nested results are flattened, and only MCSingle items keep their
                    // variants; other item types are ignored.
                    val items = mcContent.results.flatMap { it.results.items }
                    val singles = items.filterIsInstance<MCSingle>()
                    val mcSingleVariants = singles.flatMap { it.variants }
                    removeDownloads(mcSingleVariants)
                }
            }
        }
    }


    /**
     * A null or unhandled mcContent skips the type-specific step but still reaches the ambient
     * sound step below.
     */
    override suspend fun cacheMedia( mcContent: Any?) {
        withContext(AppDispatchers.ioDispatcher.value) {
            when (mcContent) {
                is MCSingle -> {
                    imageLoader.preload(mcContent.mediumCoverImage.url)
                    imageLoader.preload(mcContent.smallSquareCoverImage.url)
                    imageLoader.preload(mcContent.mediumCellImage.url)
                    imageLoader.preload(mcContent.fullCoverImage.url)
                    addDownloads(mcContent.id, mcContent.variants)
                }

                is MCBundle -> {
                    imageLoader.preload(mcContent.cardImage.url)
                    imageLoader.preload(mcContent.cellImage.url)
                    imageLoader.preload(mcContent.coverImage.url)
                    imageLoader.preload(mcContent.coverImageSquare.url)

                    val items = mcContent.results.flatMap { it.results.items }
                    val singles = items.filterIsInstance<MCSingle>()

                    val mcSingleVariants = mutableListOf<MCSingleVariant>()


                    // Each single's images are preloaded, and all variants are merged so
                    // addDownloads runs once, under the bundle's id.
                    singles.forEach { single ->
                        imageLoader.preload(single.mediumCoverImage.url)
                        imageLoader.preload(single.smallSquareCoverImage.url)
                        imageLoader.preload(single.mediumCellImage.url)
                        imageLoader.preload(single.fullCoverImage.url)

                        mcSingleVariants.addAll(single.variants)
                    }
                    addDownloads(mcContent.id, mcSingleVariants)
                }

                is MCDaily -> {
                    // Moment and meditation each recurse into cacheMedia, and every call runs the
                    // ambient sound step again. A daily item with both parts therefore runs that
                    // step three times.
                    mcContent.moment?.let { mcMedia ->
                        cacheMedia(mcMedia)
                    }

                    mcContent.meditation?.let { mcSingle ->
                        cacheMedia(mcSingle)
                    }
                }
            }
            withContext(AppDispatchers.ioDispatcher.value) {
                logger.log("MCMediaDownloadManager", "downloadAmbientSounds requested")
                // If the result is not an ItemPayload or its payload is null, the return leaves
                // this block, so no ambient sound is queued.
                val groupResult = fetchAmbientSoundGroupsUseCase(Unit)
                val allOfflineMedia = getAllOfflineMediaUseCaseCF(Unit) as Set<String>
                // Sounds whose media id is already in the offline set are dropped. Sounds without
                // media pass this filter but are skipped in the loop below.
                val ambientSounds: List<MCAmbientSound> =
                    ((groupResult.success as ItemPayload?)?.payload as List<MCAmbientSoundGroup>?)
                        ?.flatMap { group -> group.sounds }
                        ?.filter { ambientSound ->
                            !allOfflineMedia.contains(ambientSound.media?.id ?: "")
                        } ?: return@withContext

                ambientSounds
                    .forEach { sound ->
                        logger.log("MCMediaDownloadManager", "downloadAmbientSounds - id: ${sound.id}")
                        sound.media?.let { media ->
                            sound.image?.url?.let { imageUrl ->
                                imageLoader.preload(imageUrl)
                            }
                            // Ambient sound requests carry no data and are always sent with
                            // foreground false, unlike chapter requests.
                            val downloadHelper = DownloadRequest.Builder(media.id, media.source.url.toUri())
                                .build()

                            DownloadService.sendAddDownload(
                                context,
                                MCDownloadService::class.java,
                                downloadHelper,
                                false
                            )
                        }
                    }
            }
        }
    }

    /**
     * The callback is stored before listenToDownload runs, so the refreshed listener can already
     * see it.
     */
    override fun setOfflineDownloadListener(listener: OfflineDownloadCallback?) {
        logger.log("MCMediaDownloadManager", "setOfflineDownloadListener - ${System.identityHashCode(this)}")

        offlineDownloadListener = listener
        listenToDownload()
    }

    /**
     * Logs go through the global logger rather than this instance's logger. Only the first call
     * creates and adds OfflineDownloadListener(this). Every call, the first included, asks it to
     * update and reschedule against the current download manager.
     */
    private fun listenToDownload() {
        GlobalLogger.logger?.log("MCMediaDownloadManager", "listenToDownload - downloadListener: $downloadListener")
        if (downloadListener == null) {
            OfflineDownloadListener(this).let{
                GlobalLogger.logger?.log("MCMediaDownloadManager", "listenToDownload - addListener: $it")
                downloadUtil.getDownloadManager().addListener(it)
                downloadListener = it
            }
        }
        downloadListener?.updateAndReschedule(
            downloadUtil.getDownloadManager()
        )
    }
}
