package app.analytics

/**
 * The people-profile role of the analytics client: the holder (a kind-27 TypedWrapper) identifies
 * the user and sets or increments properties on their profile.
 */
interface PeopleProfile
