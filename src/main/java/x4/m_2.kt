package x4

/** The playback device (media3 DeviceInfo). */
typealias m_2 = androidx.media3.common.DeviceInfo
