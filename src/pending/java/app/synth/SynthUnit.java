/*
 * Component owning an array of Nodes built by allocate, with accessors for their samples and a
 * posted clear of the first node.
 */
package app.synth;

public abstract class SynthUnit extends Component
{
	public SynthUnit(double initialValue, int nodeCount, String label)
	{
		super(label);

		// allocate may be overridden, and an override runs before the subclass's own fields are
		// initialized.
		allocate(nodeCount, initialValue);
	}

	public final void clearNode()
	{
		final Node node = children[0];
		node.processor.post(new ClearTask(node, 0));
	}

	public final double[] getFirstSamples()
	{
		return children[0].getSamples();
	}

	public final double[] getSamples(int index)
	{
		return children[index].getSamples();
	}

	public void allocate(int units, double initialValue)
	{
		children = new Node[units];
		for(int i = 0; i < units; ++i)
		{
			children[i] = new Node(this, initialValue);
		}
	}

	public Node[] children;
}
