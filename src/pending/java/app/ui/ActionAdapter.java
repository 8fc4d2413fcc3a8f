/*
 * Adapts one captured object to many callback interfaces: each method casts target to the type its
 * callback needs, then forwards to it or computes a result from its fields. onResult, invoke and
 * compute also branch on kind, so an instance must be built with the kind and target type that the
 * receiving callback expects; the other methods ignore kind. The paths range from media samples,
 * codec matching and download progress to IME content, display timing, player listeners and event
 * store transactions.
 */
package app.ui;

import activityresult.ResultCallback;

import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Display;
import android.view.View;

import cache.ProgressListener;

import codec.CodecInfo;
import codec.CodecUtil;
import codec.ScoreProvider;

import collections.ChannelSource;
import collections.ItemList;
import collections.ListCursor;
import collections.ListUtils;
import collections.Ranking;

import content.ContentBuilder;

import cues.CueBatch;

import download.Downloader;
import download.ProgressCallback;
import download.ProgressReporter;

import extractor.PositionMapper;
import extractor.SeekTable;

import functions.StoreTask;

import ime.EmptyCallback;

import inputinfo.ContentInfoImpl;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

import media.DeviceDetails;
import media.FormatInfo;
import media.MetadataInfo;
import media.PlaybackSettings;
import media.PlayerListener;
import media.TrackBundle;
import media.TrackChanges;
import media.VideoDimensions;

import mediautil.MediaUtil;
import mediautil.ResultConsumer;
import mediautil.StateObserverAction;
import mediautil.ValueCallback;

import persistence.EventStore;
import persistence.EventStoreApi;
import persistence.StoreAction;

import playback.PlaybackCallback;

import player.PlayerHolder;
import app.dispatch2.PlayerImpl;

import runtime.SnapshotState;

import scheduling.Uploader;

import serialization.ChunkEncoder;

import subtitles.SampleChunk;
import subtitles.SampleEntry;
import subtitles.SampleTrack;

import sync.GuardedSection;

import tasks.TaskCompletion;

import time.TimeSource;

import trackselection.SelectionParams;
import trackselection.TrackInfo;
import trackselection.TrackInfoFactory;
import trackselection.TrackSelectorImpl;

import video.FrameReleaseHelper;

import viewcompat.ContentBuilderImpl;
import viewcompat.ViewSupport;

// Shared callback whose behaviour is selected by kind; target holds the captured object.
public final class ActionAdapter implements ResultCallback, ProgressListener, ValueCallback, ResultConsumer, ScoreProvider, PlaybackCallback, TrackInfoFactory, PositionMapper, GuardedSection {
    /**
     * Chooses the branch in onResult, invoke and compute. Each of those sends every kind it does
     * not name to its default case, so an unexpected kind reaches the default cast instead of
     * failing at once.
     */
    public final int kind;
    /**
     * Never reassigned. Each method casts it to its own expected type, so a target of the wrong
     * class fails with ClassCastException only when that method is called.
     */
    public final Object target;

    public ActionAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 13 fails the given TaskCompletion with the captured error. Kind 22 turns the
     * SampleChunk into a SampleEntry stored on the captured track. Any other kind appends the
     * chunk to the captured ChannelSource.
     */
    @Override
    public final void onResult(Object o) {
        int kindValue = kind;
        Object targetValue = target;
        switch (kindValue) {
            case 13:
                {
                    // The captured Throwable is cast to Exception when it is passed to fail, so
                    // this branch completes only when it is an Exception subclass.
                    Throwable error = (Throwable) targetValue;
                    ((TaskCompletion) o).fail((Exception) error);
                    return;
                }
            case 22:
                {
                    SampleTrack track = (SampleTrack) targetValue;
                    SampleChunk chunk = (SampleChunk) o;
                    // These getClass calls act only as null checks: a null track or output throws
                    // NullPointerException before any entry is built.
                    track.getClass();
                    long timeUs = chunk.timeUs;
                    track.output.getClass();
                    // The chunk's duration and items are encoded into bytes and paired with its
                    // start time. The entry is always added to entries, whether or not it is
                    // emitted.
                    byte[] bytes = ChunkEncoder.encode(chunk.durationUs, chunk.items);
                    SampleEntry entry = new SampleEntry(timeUs, bytes);
                    track.entries.add(entry);
                    long limit = track.limitUs;
                    // When the limit holds this sentinel, every chunk is emitted; otherwise only
                    // chunks at or after the limit are. Example: with limitUs 5_000_000, a chunk
                    // at 4_000_000 is stored but not emitted, while one at 5_000_000 is both
                    // stored and emitted.
                    if (limit == -9223372036854775807L || chunk.timeUs >= limit) {
                        track.emit(entry);
                    }
                    return;
                }
            default:
                ((ChannelSource) targetValue).add((SampleChunk) o);
                return;
        }
    }

    /**
     * Reads the state's current value on each call, so whichever Function1 the state holds at that
     * moment receives the value.
     */
    @Override
    public final void onChanged(Object o) {
        ((Function1) ((SnapshotState) target).getValue()).invoke(o);
    }

    /**
     * Returns 1 when the codec's MIME type equals either the format's MIME type or CodecUtil's
     * alternative for it, and the codec also reports the format as supported with the false flag;
     * every other case gives 0. A MIME mismatch short-circuits, so isFormatSupported runs only
     * after a MIME match.
     */
    @Override
    public final int matches(Object o) {
        FormatInfo action = (FormatInfo) this.target;
        CodecInfo m = (CodecInfo) o;
        Pattern pattern = CodecUtil.profilePattern;
        // Null check on the codec before its fields are read.
        m.getClass();
        String name = action.mimeType;
        String codecMimeType = m.mimeType;
        return (!codecMimeType.equals(name) && !codecMimeType.equals(CodecUtil.alternativeMimeType(action)) ? 0 : 1) == 0 || !m.isFormatSupported(action, false) ? 0 : 1;
    }

    @Override
    public final void onProgress(long contentLength, long bytesCached, long newBytesCached) {
        // Nothing is reported when the downloader has no listener.
        ProgressCallback listener = ((Downloader) this.target).listener;
        if (listener != null) {
            // A content length of -1 or 0 yields -1.0, so no division by zero happens. Otherwise
            // percent is bytesCached scaled to 100; for example, 200 of 800 bytes gives 25.0.
            float percent = contentLength != -1L && contentLength != 0L ? bytesCached * 100.0F / contentLength : -1.0F;
            ((ProgressReporter) listener).report(contentLength, percent, bytesCached);
        }
    }

    /**
     * Returns true only when ViewSupport.performReceiveContent returns null for the built payload.
     * A failed permission request logs the error and returns false before any payload is built.
     */
    public final boolean onCommitContent(EmptyCallback callback, int flags, Bundle bundle) {
        View view = (View) this.target;
        int sdk = Build.VERSION.SDK_INT;
        boolean result = false;
        // Permission is requested and the unwrapped content info is attached to the extras only on
        // API 25 or later with flag bit 1 set. Otherwise the bundle passes through as given,
        // possibly null.
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                ((ContentInfoImpl) callback.info).requestPermission();
            } catch (Exception error) {
                io.sentry.android.core.c_2.u("InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed", error);
                return result;
            }
            Parcelable parcelable = (Parcelable) ((ContentInfoImpl) callback.info).unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // Copying keeps the caller's Bundle free of the added key.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        // The clip takes the description and content URI from the callback's info. The builder is
        // created with source value 2, then given the link URI and the extras.
        ClipData data = new ClipData(((ContentInfoImpl) callback.info).getDescription(), new ClipData.Item(((ContentInfoImpl) callback.info).getContentUri()));
        ContentBuilder builder = new ContentBuilder(data, 2);
        Uri uri = ((ContentInfoImpl) callback.info).getLinkUri();
        ((ContentBuilderImpl) builder.impl).setLinkUri(uri);
        ((ContentBuilderImpl) builder.impl).setExtras(bundle);
        if (ViewSupport.performReceiveContent(view, ((ContentBuilderImpl) builder.impl).build()) == null) {
            result = true;
        }
        return result;
    }

    /**
     * Sets refreshPeriodNs to one second divided by the refresh rate and vsyncOffsetNs to 80
     * percent of that period. Example: 60 Hz gives 16_666_666 ns and an offset of 13_333_332 ns. A
     * null display logs a warning and sets both fields to the sentinel.
     */
    public final void onDisplayChanged(Display display) {
        FrameReleaseHelper helper = (FrameReleaseHelper) this.target;
        helper.getClass();
        if (display != null) {
            helper.vsyncOffsetNs = (helper.refreshPeriodNs = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
        } else {
            StateObserverAction.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            helper.refreshPeriodNs = -9223372036854775807L;
            helper.vsyncOffsetNs = -9223372036854775807L;
        }
    }

    /**
     * Builds one TrackInfo per index of the group, each paired with the support value at the same
     * index. supports must therefore hold at least group.length entries, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public final ItemList createSamples(int rendererIndex, TrackBundle group, int[] supports) {
        SelectionParams factory = (SelectionParams) this.target;
        Ranking ranking = TrackSelectorImpl.formatRanking;
        ListCursor cursor = ListUtils.emptyCursor;
        ChannelSource source = new ChannelSource();
        for (int index = 0; index < group.length; index++) {
            source.add(new TrackInfo(rendererIndex, group, index, factory, supports[index]));
        }
        return source.build();
    }

    /**
     * Calls the PlayerListener method that matches kind, passing the captured value: 5 metadata, 6
     * tracks, 7 metadata read from the holder's player at call time, 8 playback parameters, 9
     * cues, 10 device info, and any other kind video size.
     */
    @Override
    public final void invoke(Object o) {
        int kindValue = kind;
        Object targetValue = target;
        switch (kindValue) {
            case 5:
                {
                    MetadataInfo item = (MetadataInfo) targetValue;
                    PlayerListener listener = (PlayerListener) o;
                    int flags = PlayerImpl.defaultFlags;
                    listener.onMetadataChanged(item);
                    return;
                }
            case 6:
                {
                    TrackChanges item = (TrackChanges) targetValue;
                    PlayerListener listener = (PlayerListener) o;
                    int flags = PlayerImpl.defaultFlags;
                    listener.onTracksChanged(item);
                    return;
                }
            case 7:
                {
                    PlayerHolder source = (PlayerHolder) targetValue;
                    ((PlayerListener) o).onMetadataChanged(source.player.metadata);
                    return;
                }
            case 8:
                {
                    PlaybackSettings item = (PlaybackSettings) targetValue;
                    ((PlayerListener) o).onPlaybackParamsChanged(item);
                    return;
                }
            case 9:
                {
                    CueBatch item = (CueBatch) targetValue;
                    ((PlayerListener) o).onCues(item);
                    return;
                }
            case 10:
                {
                    DeviceDetails item = (DeviceDetails) targetValue;
                    ((PlayerListener) o).onDeviceInfoChanged(item);
                    return;
                }
            default:
                {
                    VideoDimensions item = (VideoDimensions) targetValue;
                    ((PlayerListener) o).onVideoSizeChanged(item);
                    return;
                }
        }
    }

    /**
     * Kind 28 runs a StoreTask with an age cutoff inside a store transaction and returns the
     * Integer it yields. Any other kind runs a StoreAction with argument 0 on the uploader's store
     * and returns null.
     */
    @Override
    public final Object compute() {
        int kindValue = kind;
        Object targetValue = target;
        switch (kindValue) {
            case 28:
                {
                    EventStore helper = (EventStore) (EventStoreApi) targetValue;
                    // The cutoff is the clock's current time minus config.maxAgeMs; for example,
                    // now 10_000 with maxAgeMs 3_000 gives 7_000.
                    long elapsed = ((TimeSource) helper.clock).now() - helper.config.maxAgeMs;
                    return ((Integer) helper.inTransaction(new StoreTask(helper, elapsed, 1))).intValue();
                }
            default:
                {
                    EventStore helper = (EventStore) ((Uploader) targetValue).store;
                    // Null check on the store before the transaction starts.
                    helper.getClass();
                    helper.inTransaction(new StoreAction(helper, 0));
                    return null;
                }
        }
    }

    /**
     * Converts microseconds to a sample index as timeUs times sampleRate divided by one million,
     * then passes it to MediaUtil.constrain with bounds 0 and sampleCount - 1. Multiplying before
     * dividing keeps sub-second precision; for example, 500_000 µs at 44_100 Hz gives 22_050.
     */
    @Override
    public final long clampTime(long timeUs) {
        SeekTable callback = (SeekTable) this.target;
        return MediaUtil.constrain(timeUs * callback.sampleRate / 1000000L, 0L, callback.sampleCount - 1L);
    }
}
