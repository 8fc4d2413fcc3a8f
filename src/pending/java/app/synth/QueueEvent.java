/*
 * Playback event for a slice of a ShortAudioSource. Construction validates the slice, and running
 * the event appends it to its track's queue.
 */
package app.synth;

import java.util.LinkedList;

import app.audio.ShortAudioSource;

public final class QueueEvent extends PlayableEvent
{
	@Override
	public final void run()
	{
		final Track track = this.track;
		synchronized(track.events)
		{
			final LinkedList<PlayableEvent> events = track.events;

			if(events.size() > 0)
			{
				// The last queued event is looked up but not used.
				events.getLast();
			}
			events.add(this);
		}
	}

	public QueueEvent(Track track, ShortAudioSource data, int start, int length)
	{
		super(track);

		this.track = track;

		// Example: start 10 and length 20 give 30; with frameCount 25, 30 > 25, so the constructor
		// throws.
		final int lastSample = start + length;
		if(lastSample > data.frameCount)
		{
			throw new IllegalArgumentException("tried to queue past end of data, " + (lastSample));
		}
		else if(start < 0)
		{
			throw new IllegalArgumentException("tried to queue before start of data, " + (start));
		}

		// target holds the audio source, while startSample and sampleCount record the slice.
		target = data;
		startSample = start;
		sampleCount = length;
	}

	public final Track track;
}
