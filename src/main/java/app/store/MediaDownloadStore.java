/*
 * Tracks the ids of downloaded media: add one, remove a set, list all, query one, clear.
 */
package app.store;

import java.util.Set;

public interface MediaDownloadStore {
    void onNewMediaDownloaded(String id);
    void onDownloadedMediaDeleted(Set<String> deletedIds);
    Set<String> getDownloadedMediaList();
    boolean isMediaDownloaded(String k);
    void clear();
}
