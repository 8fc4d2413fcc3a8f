package datastate

/**
 * What the app announces about the data it shows, through the data-state repository
 * (StateRepository.updateState): STALE after a change on the server (a favourite set, a
 * subscription updated) that makes the content already loaded out of date.
 */
enum class DataState {
    STALE,
}
