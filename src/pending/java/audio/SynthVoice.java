/*
 * Renders eight-sample blocks of a stepped signal from a queue of PlayableEvents on the stage's
 * track, interpolating linearly between successive target values. renderBlock advances a
 * fractional tick counter by rate, calls nextSample each time a tick completes, and multiplies the
 * interpolated value by the gain input. nextSample dequeues events, repeats them by priority and
 * flags exhaustion when nothing is left.
 */
package audio;

import app.synth.PlayableEvent;
import app.synth.Track;

public final class SynthVoice extends RenderStage {
    public double lastOutput;
    public double startValue;
    public double endValue;
    /**
     * Fraction of the way from startValue to endValue; reaching 1.0 means the next target is due.
     */
    public double pendingTicks;
    public double sampleValue;
    /**
     * Set when nextSample finds no current event and an empty queue, and cleared as soon as it
     * produces a value again.
     */
    public boolean exhausted;
    public boolean resetPending;

    @Override
    public final void renderBlock() {
        double[] gains = gainInput.buffer();
        double[] rates = rateInput.buffer();
        double[] outputs = output.buffer();
        // Fixed at 8 samples per call, so the input and output buffers must hold at least 8
        // values.
        for (int i = 0; i < 8; i++) {
            if (pendingTicks >= 1.0) {
                // A large step can pass several ticks within one sample. Each pass shifts the old
                // target into startValue and fetches a new one, keeping only the fraction.
                // Example: 2.3 runs the loop twice and leaves 0.3.
                while (pendingTicks >= 1.0) {
                    startValue = endValue;
                    pendingTicks -= 1.0;
                    sampleValue = nextSample();
                }
            } else if (i == 0 && (exhausted || !this.track.playing)) {
                startValue = endValue = lastOutput;
                pendingTicks = 0.0;
                sampleValue = nextSample();
            }
            // Linear interpolation between the previous and the next target value
            outputs[i] = (lastOutput = startValue + (endValue - startValue) * pendingTicks) * gains[i];
            // Example: a sampleValue of 0.01 and a rate of 2 add 0.02 per sample, so a tick
            // completes every 50 samples.
            pendingTicks += sampleValue * rates[i];
        }
        // Checked once per block, after all 8 samples are written.
        if (resetPending) {
            resetPending = false;
            this.track.getClass();
        }
    }

    public final double nextSample() {
        final Track track = this.track;
        // Links to the previous or next event last only until the following call.
        if (track.previous != null) {
            track.previous = null;
        }
        if (track.next != null) {
            track.next = null;
        }
        // Returning 0 leaves pendingTicks at 0, so the output holds startValue until an event
        // arrives.
        if (track.current == null && track.events.size() <= 0) {
            exhausted = true;
            resetPending = true;
            pendingTicks = 0.0;
            return 0.0;
        }
        exhausted = false;
        final double rate = context.rate;
        if (track.current == null) {
            // The removal locks the events queue, which serializes it with other code that
            // synchronizes on that queue. A fresh event starts at its startSample with priority
            // reset to initialPriority.
            synchronized (track.events) {
                track.current = (PlayableEvent) track.events.remove();
                track.position = track.current.startSample;
                track.current.priority = track.current.initialPriority;
            }
        }
        track.time = track.current.target.durationAt(track.position, rate);
        final double targetValue = track.current.target.valueAt(track.position);
        // Example: with initialPriority 2 an event plays three times. Priority goes from 2 to 1
        // with a rewind, then from 1 to 0 with a rewind, and at 0 the event hands over.
        if (++track.position >= track.current.startSample + track.current.sampleCount) {
            if (track.current.priority > 0) {
                final PlayableEvent playableEvents = track.current;
                playableEvents.priority = playableEvents.priority - 1;
                playableEvents.getClass();
                track.position = playableEvents.startSample;
                track.previous = playableEvents;
            } else if (track.events.size() == 0 && track.current.priority < 0) {
                final PlayableEvent playableEvents = track.current;
                playableEvents.getClass();
                track.position = playableEvents.startSample;
                track.previous = playableEvents;
            } else {
                final PlayableEvent playableEvents = track.current;
                playableEvents.getClass();
                track.next = playableEvents;
                track.current = null;
            }
        }
        track.playing = true;
        endValue = targetValue;
        // The tick increment per output sample, which renderBlock further scales by rates[i].
        return context.rate * this.track.time;
    }
}
