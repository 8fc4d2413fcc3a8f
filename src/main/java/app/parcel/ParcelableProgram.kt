package app.parcel

/** The page version of a program kind (normal, daily, course, sleep, tiered, ...). */
abstract class ParcelableProgram(name: String) : PageVersion(name)
