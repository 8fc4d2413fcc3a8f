package logging

/** Area of the app a crash-report breadcrumb comes from; its name is the breadcrumb category. */
enum class LogCategory {
    APP,
    UI
}
