package sa

import com.apollographql.apollo3.api.AdapterContext

/** Apollo's adapter context of [n_2], under the name the fragment adapters read it by. */
val n_2.b: AdapterContext
    get() = adapterContext

/** The operation's variable names that are set, as the fragment adapters' type conditions need them. */
fun AdapterContext.k(): Set<String> = variables()
