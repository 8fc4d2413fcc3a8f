/*
 * Holds one chapter's download progress percentage and its integer state.
 */
package download

data class DownloadState(val chapterId: String, val percentDownloaded: Float, val state: Int)
