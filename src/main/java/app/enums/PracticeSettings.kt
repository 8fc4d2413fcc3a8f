package app.enums

/**
 * The practice settings a UserPreferences may carry; nothing in the app sets or reads one yet.
 */
class PracticeSettings
