/*
 * Output unit that connects one of its nodes to a Parameter's input node by posting a Connection
 * task through the source node's owner.
 */
package app.synth;

import engine.AudioContext;

import engine.Connection;

public final class OutputModule extends SynthUnit
{
	public final void connect(int src, Parameter destination, int control)
	{
		final Node source = children[src];
		final Node target = destination.children[control];
		final Component owner = source.processor;
		final AudioContext sourceContext = owner.getContext();
		final AudioContext targetContext = target.processor.getContext();
		// Only two non-null contexts that differ are rejected; a unit with no synth connects
		// freely.
		if(sourceContext != targetContext && sourceContext != null && targetContext != null)
		{
			throw new RuntimeException("Connection between units on different synths.");
		}
		owner.post(new Connection(1, source, target));
	}
	
	public OutputModule(String label)
	{
		super(0.0D, 2, label);
	}

	public OutputModule()
	{
		super(0.0D, 1, "Output");
	}
}
