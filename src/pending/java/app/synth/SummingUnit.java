package app.synth;

import java.util.ArrayList;

/**
 * Node whose samples are its own buffer, or the sum of its children's samples when any are
 * connected.
 */
public final class SummingUnit extends Node
{
	@Override
	public double getValue()
	{
		return lastValue;
	}

	@Override
	public double[] getSamples()
	{
		final ArrayList<Node> units = children;
		final int size = units.size();
		
		// Default to initial sample array
		double[] defaultSamples = this.buffer;
		// With no children, the unit's own buffer is returned unchanged and samples is not
		// touched.
		if(size != 0)
		{
			/*
			 * Unless the owner is initialized, start from the first child's
			 * samples and sum only the remaining children.
			 */
			int offset = 0;
			if(!this.owner.initialized)
			{
				offset = 1;
				defaultSamples = units.get(0).getSamples();
			}
			
			// Reset samples to evaluated/fallback samples.
			for(int i = 0; i < this.samples.length; ++i)
			{
				this.samples[i] = defaultSamples[i];
			}
			
			// Sum remaining children sample arrays.
			for(int o = offset; o < size; ++o)
			{
				// Every child array must be at least as long as samples (8 from allocate), or the
				// inner loop throws ArrayIndexOutOfBoundsException.
				final double[] childSamples = units.get(o).getSamples();
				for(int i = 0; i < this.samples.length; ++i)
				{
					this.samples[i] += childSamples[i];
				}
			}
			
			// The returned array is this unit's own and is overwritten on the next call.
			defaultSamples = this.samples;
		}
		
		// Cached for getValue; e.g. a sum starting 0.5 makes getValue return 0.5 until the next
		// call.
		lastValue = defaultSamples[0];
		
		return defaultSamples;
	}

	@Override
	public void setValue(double value)
	{
		lastValue = value;
		super.setValue(value);
	}
	
	public SummingUnit(SynthUnit owner, double initial)
	{
		super(owner, initial);
	}

	// Sum of the connected nodes' samples
	public double[] samples;
	// First sample of the last returned samples
	public double lastValue;
	// Parameter that owns this unit
	public Parameter owner;
}
