/*
 * Applies a Switch change. Enabling first activates the delegate synth, or the switch's own synth,
 * and marks the switch pending. Channel 0 then becomes 1.0 for on or 0.0 for off.
 */
package app.synth;

import app.task.Task2;

public final class ToggleTask implements Task2
{
	@Override
	public final void run()
	{
		final Switch switch_ = owner;
		final boolean enable = this.enable;
		
		if(enable)
		{
			// Activates the delegate synth if set, else the switch's own synth.
			(switch_.delegate != null ? switch_.delegate : switch_.synth).setActive(true);
			
			switch_.pending = true;
		}
		
		switch_.setChannelValue(0, enable ? 1.0D : 0.0D);
	}
	
	public ToggleTask(Switch switch_, boolean enable)
	{
		owner = switch_;
		this.enable = enable;
	}
	
	public final boolean enable;
	
	public final Switch owner;
}
