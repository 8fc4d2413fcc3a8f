/*
 * Named component that adds only a public, mutable double value.
 */
package app.synth;

public final class ValueControl extends Component
{
	public ValueControl(String label)
	{
		super(label);
	}
	
	public double value;
}
