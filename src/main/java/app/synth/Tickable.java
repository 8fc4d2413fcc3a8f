/*
 * Contract for objects advanced with a long time value through tick.
 */
package app.synth;

public interface Tickable
{
	void tick(long time);
}
