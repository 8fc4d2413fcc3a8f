package profile

/**
 * The screens of the personal info flow. The parent screen builds each child by ordinal, so the
 * order stands: the five questions, the current focus, then the summary of all answers.
 */
enum class PersonalInfoSection {
    SELECT_MEDITATION_EXPERIENCE,
    SELECT_GENDER,
    SELECT_AGE_RANGE,
    SELECT_CAREER,
    SELECT_PREFERRED_CONTENT,
    /** The topics the user wants to focus on now. */
    SELECT_CURRENT_FOCUS,
    /** All answers at a glance; the flow opens on it. */
    PERSONAL_INFO_SUMMARY
}
