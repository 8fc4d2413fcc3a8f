/*
 * Contract for a content store. Suspending methods take a Continuation and return Object; they
 * load and save ambient sound groups and build an offline feed. Plain methods add collections,
 * other items, user metrics and daily metrics, and look up bundles, dailies, collections and
 * singles by id. Adds and bundle lookups answer with an MCResult, and clear empties the store.
 */
package app.store;

import com.daltetia.android.domain.usecase.common.MCAmbientSoundGroup;
import com.daltetia.android.domain.usecase.common.MCCollection;
import com.daltetia.android.domain.usecase.common.MCDaily;
import com.daltetia.android.domain.usecase.common.MCSingle;
import com.daltetia.android.domain.usecase.common.MCUserDailyMetrics;
import com.daltetia.android.domain.usecase.common.MCUserMetrics;

import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import app.result.MCResult;

/**
 * Methods taking a Continuation return Object; the continuation's type parameter states the value
 * callers expect.
 */
public interface ContentRepository {

    Object fetchAmbientSounds(Continuation<? super List<MCAmbientSoundGroup>> cont);

    Object setAmbientSounds(List<MCAmbientSoundGroup> sounds, Continuation<? super kotlin.Unit> cont);

    void clear();

    MCResult addItem(Object item);
    MCResult addCollection(MCCollection item);

    MCResult getBundle(String id);

    MCDaily getDaily(String id);

    MCCollection getCollection(String id);

    MCSingle getSingle(String id);

    MCUserMetrics getUserMetrics();

    MCResult addUserMetrics(MCUserMetrics metrics);

    MCResult addUserDailyMetrics(List<MCUserDailyMetrics> dailyMetrics);

    /**
     * The MCResult arrives through cont. Under the Kotlin suspend convention, the Object return
     * may instead be the suspension marker.
     */
    Object offlineFeed(Set<String> params, Continuation<? super MCResult> cont);
}
