/*
 * Single-channel audio port holding a lock-guarded queue of playable events and playback cursors.
 * queue checks the channel count and builds a QueueEvent without adding it.
 */
package app.synth;

import java.util.LinkedList;

import app.audio.ShortAudioSource;

import errors.ChannelMismatchException;

public final class Track extends Component
{
	public Track()
	{
		super("Data");
		
		channels = 1;
	}

	public final int channels;

	public final QueueEvent queue(ShortAudioSource source, int start, int length)
	{
		// Example: a source whose offset is 2, against channels 1, throws
		// ChannelMismatchException.
		if(source.offset != channels)
		{
			throw new ChannelMismatchException("Tried to queue " + source.offset + " channel data to a " + channels + " channel port.");
		}
		return new QueueEvent(this, source, start, length);
	}

	public PlayableEvent previous;
	public PlayableEvent current;
	public PlayableEvent next;

	public boolean playing;

	public double time;

	public int position;
	
	public final LinkedList<PlayableEvent> events = new LinkedList<PlayableEvent>();
}
