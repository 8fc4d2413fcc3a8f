/*
 * Multi-channel value whose nodes are SummingUnits, with the latest value per channel mirrored in
 * channelValues. Setters either write a channel directly or post a SetValueTask through Component,
 * so updates apply either at once or at a scheduled time.
 */
package app.synth;

import app.task.DoubleValue;

public class Parameter extends SynthUnit implements Tickable
{
	@Override
	public final void tick(long time)
	{
		// Ticks each summing unit of this parameter.
		final Node[] units = children;
		for(final Node node : units)
		{
			((SummingUnit) node).tick(time);
		}
	}

	@Override
	public final void allocate(int units, double initialValue)
	{
		children = new SummingUnit[units];
		for(int i = 0; i < units; ++i)
		{
			children[i] = new SummingUnit(this, initialValue);
			((SummingUnit) children[i]).samples = new double[8];
			((SummingUnit) children[i]).owner = this;
		}
	}

	public final void setValue(double value)
	{
		channelValues[0] = value;
		// channelValues[0] changes at once, but the node value changes only when the posted task
		// runs.
		post(new SetValueTask(this, value, 0));
	}

	public final void scheduleValue(double value, DoubleValue when)
	{
		// The current value is read but not used.
		children[0].getValue();
		
		postAt(when, new SetValueTask(this, value, 1));
	}

	public final void setChannelValue(int channel, double value)
	{
		// channel must be in range for both the node array and channelValues, or
		// ArrayIndexOutOfBoundsException is thrown.
		children[channel].setValue(value);
		channelValues[channel] = value;
	}

	public final void setEnvelope(double attack, double peak, double decay)
	{
		this.attack = attack;
		this.decay = decay;
		initial = peak;
		setValue(peak);
	}

	public Parameter(double initialValue, int channelCount, String label)
	{
		super(initialValue, channelCount, label);
		this.initial = initialValue;
		this.channelValues = new double[channelCount];
		for(int channel = 0; channel < channelCount; ++channel)
		{
			channelValues[channel] = initialValue;
		}
	}

	public Parameter(String label)
	{
		this(0.0D, 1, label);
	}

	public boolean initialized = false;
	// Initial value of the parameter for all channels; setEnvelope sets it to the peak.
	public double initial;
	public double decay = 1.0D;
	public double attack = 0.0D;

	public final double[] channelValues;
}
