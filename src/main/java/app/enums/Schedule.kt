package app.enums

/**
 * The schedule a UserPreferences may carry; nothing in the app sets or reads one yet.
 */
class Schedule
