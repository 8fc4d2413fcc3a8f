package app.api

/** The course session screen's view model, as its screen and jobs name it. */
typealias DetailView = CourseSessionPresenter
