package app.synth;

import java.util.EventObject;

/**
 * Event over a run of samples, from startSample for sampleCount samples.
 */
public abstract class SegmentEvent extends EventObject
{
	public SegmentEvent(Object source)
	{
		super(source);
	}

	// First sample in the data segment
	public int startSample;
	// Total number of samples
	public int sampleCount;
	public int portIndex;
	public int priority;
	
	private static final long serialVersionUID = 176846633064538053L;
}
