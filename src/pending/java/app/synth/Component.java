/*
 * Named base for synth parts. Tasks go through post or postAt, which hand them to the synth's
 * AudioContext for scheduling, or run them at once when no synth is attached.
 */
package app.synth;

import app.task.DoubleValue;
import app.task.Task2;

import audio.Synth;

import engine.AudioContext;

public abstract class Component
{
	public String name;

	public final AudioContext getContext()
	{
		final Synth synth = this.synth;
		return synth == null ? null : synth.context;
	}

	public final void post(Task2 task)
	{
		// Without a context the task runs synchronously on the calling thread.
		if(getContext() == null)
		{
			task.run();
		}
		else
		{
			getContext().schedule(getContext().currentTime(), task);
		}
	}

	public final void postAt(DoubleValue time, Task2 task)
	{
		if(getContext() == null)
		{
			task.run();
		}
		else
		{
			getContext().schedule(time, task);
		}
	}

	// An instance variable that can be set up for any descendant.
	public Synth synth;

	public Component(String label)
	{
		name = label;
	}
}
