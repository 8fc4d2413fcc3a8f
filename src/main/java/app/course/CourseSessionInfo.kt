package app.course

/**
 * The course session an activity belongs to, as the activity's analytics report it (its members come
 * with the analytics use cases that read them).
 */
class CourseSessionInfo
