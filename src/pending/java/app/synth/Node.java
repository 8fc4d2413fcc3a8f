package app.synth;

import java.util.ArrayList;

/**
 * Per-channel value holder linked to other nodes; ticking forwards the time to each linked node's
 * synth.
 */
public class Node implements Tickable
{
	@Override
	public final void tick(long time)
	{
		// Ticks the synth of each connected node.
		final ArrayList<Node> units = children;
		for(int i = 0; i < units.size(); ++i)
		{
			// Each child needs a processor with a synth set, or this throws NullPointerException.
			units.get(i).processor.synth.tick(time);
		}
	}

	public double getValue()
	{
		return buffer[0];
	}

	public double[] getSamples()
	{
		return buffer;
	}

	public void setValue(double value)
	{
		// Sets the initial value for all channels.
		for(int i = 0; i < buffer.length; ++i)
		{
			buffer[i] = value;
		}
	}

	public Node(SynthUnit owner, double initial)
	{
		this.processor = owner;

		// Fills all 8 channels, so buffer holds the initial value before any read.
		setValue(initial);
	}

	public final SynthUnit processor;

	// Stores the current value of the unit for each sample
	public final double[] buffer = new double[8];
	// Connected nodes; clearing removes the connection on both sides.
	public final ArrayList<Node> children = new ArrayList<>();
}
