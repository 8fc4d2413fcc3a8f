package bb

import com.apollographql.apollo3.annotations.ApolloInternal
import com.apollographql.apollo3.internal.DeferredJsonMerger

/** Apollo's merger of deferred (incremental) payloads: [f] is true while the last payload held no data. */
@OptIn(ApolloInternal::class)
class d_2(val merger: DeferredJsonMerger) {
    val f: Boolean get() = merger.isEmptyPayload
}
