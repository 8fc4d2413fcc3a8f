/*
 * Provider whose kind selects what get returns. Kind 0 builds a new HeadersManager, and any other
 * kind returns a fixed store name chosen by storeName.
 */
package providers;

import app.graphql.CachePolicyMapper;
import app.network2.HeadersManager;

public final class DataStoreProvider implements app.di.Provider {
    public final CachePolicyMapper dataStore;
    public final int kind;

    public DataStoreProvider(CachePolicyMapper cachePolicyMapper, int i) {
        this.kind = i;
        this.dataStore = cachePolicyMapper;
    }

    public final String storeName() {
        int i = this.kind;
        CachePolicyMapper cachePolicyMapper = this.dataStore;
        // Each branch calls getClass on dataStore, so a null mapper throws NullPointerException
        // before any name is returned.
        switch (i) {
            case 1:
                cachePolicyMapper.getClass();
                return "local_data_store";
            case 2:
                cachePolicyMapper.getClass();
                return "offline_data_store";
            // From get this is reached only for kinds outside 0 to 2, since kind 0 returns a
            // HeadersManager before storeName is called.
            default:
                cachePolicyMapper.getClass();
                return "offline_media_ids_store";
        }
    }

    @Override // app.di.Provider
    public final Object get() {
        switch (this.kind) {
            case 0:
                this.dataStore.getClass();
                return new HeadersManager();
            case 1:
                return storeName();
            case 2:
                return storeName();
            default:
                return storeName();
        }
    }
}
