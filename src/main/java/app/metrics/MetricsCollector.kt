package app.metrics

import com.apollographql.apollo3.api.Upload
import okio.BufferedSink

/** A request body whose length is measured by writing it: its [uploads] by key, and [writeTo] writes the body. */
interface MetricsCollector {
    val uploads: Map<String, Upload>

    fun writeTo(sink: BufferedSink)
}
