/*
 * Abstract segment event that runs as a task and holds a target set by QueueEvent.
 */
package app.synth;

import app.task.Task2;

public abstract class PlayableEvent extends SegmentEvent implements Task2
{
	public PlayableEvent(Object source)
	{
		super(source);
	}

	public com.bumptech.glide.c_2 target;
	
	private static final long serialVersionUID = -1185274459972359536L;
}
