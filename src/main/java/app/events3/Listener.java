/*
 * Single callback that receives a ContentDelegate each time an event is delivered.
 */
package app.events3;

import app.splash.ContentDelegate;

public interface Listener
{
	void onEvent(ContentDelegate data);
}
