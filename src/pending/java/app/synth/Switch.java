/*
 * Parameter used as an on/off control; setEnabled defers the change to the given time through a
 * ToggleTask.
 */
package app.synth;

import app.task.DoubleValue;

import audio.Synth;

public final class Switch extends Parameter
{
	public final void setEnabled(boolean enable, DoubleValue when)
	{
		postAt(when, new ToggleTask(this, enable));
	}
	
	public Switch(String label)
	{
		super(label);
	}
	
	public boolean active;
	
	public boolean locked;
	public boolean pending;
	
	public Synth delegate;
}
