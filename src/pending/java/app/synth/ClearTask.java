/*
 * Deferred clear operation. Kind 0 unlinks a Node from all its connected nodes; any other kind
 * empties a Track's event queue and stops it.
 */
package app.synth;

import java.util.ArrayList;

import app.task.Task2;

public final class ClearTask implements Task2
{
	@Override
	public final void run()
	{
		switch(kind)
		{
		// Node
		case 0:
			final Node node = (Node) target;
			final ArrayList<Node> nodes = node.children;

			for(final Node n : nodes)
			{
				n.children.remove(node);
			}
			nodes.clear();
			break;
		// Data
		default:
			final Track track = (Track) target;
			// Locks the same list that QueueEvent locks while appending, so a clear and an append
			// cannot run at the same time.
			synchronized(track.events)
			{
				track.events.clear();
				track.current = null;
				track.playing = false;
			}
			break;
		}
	}

	public ClearTask(Object target, int kind)
	{
		this.kind = kind;
		
		this.target = target;
	}

	public final Object target;
	
	public final int kind;
}
