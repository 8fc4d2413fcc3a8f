package app.sqlite

/** The migration database wrapper, under the name the migrations here import. */
typealias DatabaseHelperWrapper = sqlite.DatabaseHelperWrapper
