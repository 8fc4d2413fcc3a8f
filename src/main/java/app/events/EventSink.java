/*
 * Combines Described and Trackable and adds one dispatch call taking a Gender.
 */
package app.events;

import app.sharing.Described;
import app.sharing.Trackable;

import app.enums.Gender;

public interface EventSink extends Described, Trackable {
    void dispatch(Gender gender);
}
