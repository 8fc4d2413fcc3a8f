package transport

/** The backend and priority events are sent with. */
typealias EventContext = com.google.android.datatransport.runtime.TransportContext
