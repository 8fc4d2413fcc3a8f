package app.deeplink;

/**
 * The step that opens the sleep daily. Holds no state and keeps identity equality.
 */
public final class SleepDailyStep extends Destination {}
