package app.header

import java.io.IOException

/** The data ended before a header value could be read whole. */
class EndOfDataException : IOException("Unexpectedly reached end of a file")
