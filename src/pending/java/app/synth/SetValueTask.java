/*
 * Task that writes value into channel index of a Parameter via setChannelValue. index is always 0,
 * and both kind branches act alike.
 */
package app.synth;

import app.task.Task2;

public final class SetValueTask implements Task2
{
	@Override
	public final void run()
	{
		switch(kind)
		{
		case 0:
			target.setChannelValue(index, value);
			break;
		default:
			target.setChannelValue(index, value);
			break;
		}
	}

	public SetValueTask(Parameter target, double value, int kind)
	{
		this.kind = kind;
		this.target = target;
		index = 0;
		this.value = value;
	}

	public final double value;

	public final Parameter target;

	public final int index;

	public final int kind;
}
