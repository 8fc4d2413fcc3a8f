package profile

/**
 * The age range a user gives in their preferences, as the onboarding age question offers it; the
 * profile mapper sets it from the preferences' age bounds.
 */
enum class LifeStage {
    RANGE_UNDER_26,
    RANGE_26_TO_35,
    RANGE_36_TO_45,
    RANGE_46_TO_55,
    RANGE_56_AND_ABOVE
}
