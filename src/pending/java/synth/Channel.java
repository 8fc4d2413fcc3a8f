/*
 * Groups one channel's engine, amp, filter, lfo, modulation, effects, tuning, glide, polyphony and
 * MIDI sink with a back link to its bank; NoteStart reads the amp, filter, lfo, effects and
 * polyphony to wire each voice.
 */
package synth;

import app.util2.TypedWrapper;

import audio.Amp;
import audio.Effects;
import audio.Engine;
import audio.Filter;
import audio.ModMatrix;
import audio.Tuning;

import midi.MidiSink;

public final class Channel {
    public Engine engine;

    public Amp amp;

    public Filter filter;

    public Filter lfo;

    public ModMatrix modMatrix;

    public Effects effects;

    public Tuning tuning;

    public double glide;

    public int polyphony;

    public MidiSink midiSink;

    public final int channelIndex;

    public boolean mono;

    public final TypedWrapper noteQueue;

    public final Bank bank;

    public Channel(Bank bank, int channelIndex) {
        this.bank = bank;
        this.glide = 1 / 6D;
        this.noteQueue = new TypedWrapper(this, 21);
        this.channelIndex = channelIndex;
        // Only index 9 is made mono with polyphony 128; every other channel keeps false and 0.
        if (channelIndex == 9) {
            this.mono = true;
            this.polyphony = 128;
        }
    }
}
