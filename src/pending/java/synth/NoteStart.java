/*
 * Starts a note on a pooled voice for one voice index and routes that voice through the channel
 * the context wrapper targets. run keeps the slot already holding the index or else picks one,
 * marks it busy with a fresh age, rewires the voice's named ports and output to the channel's
 * modules, then calls noteOn with the pitch and velocity at the pool context's current time.
 * NoteRelease later frees the slot.
 */
package synth;

import app.synth.OutputModule;
import app.synth.Parameter;
import app.task.Task2;
import app.util2.TypedWrapper;

import audio.Synth;
import audio.Voice;

import pool.VoicePool;

import timing.AudioContext;

import slots.VoiceSlot;

public final class NoteStart implements Task2 {
    public final VoicePool voices;

    public final int voiceIndex;

    public final TypedWrapper context;

    public final double pitch;

    public final double velocity;

    public NoteStart(VoicePool voices, int voiceIndex, TypedWrapper context, double pitch,
            double velocity) {
        this.voices = voices;
        this.voiceIndex = voiceIndex;
        this.context = context;
        this.pitch = pitch;
        this.velocity = velocity;
    }

    @Override
    public final void run() {
        VoicePool voices = this.voices;
        int voiceIndex = this.voiceIndex;
        VoiceSlot slot = voices.find(voiceIndex);
        // With no slot for this index, one is chosen: free slots aged 5 and 2 give the age-2 slot,
        // and if all are busy with ages 3 and 1, the age-1 slot is taken over.
        if (slot == null) {
            slot = null;
            VoiceSlot nextSlot = null;
            // A slot with no voice is passed over; otherwise the oldest non-busy slot; busy slots
            // only count as fallback.
            for (VoiceSlot slot2 : (VoiceSlot[])voices.slots) {
                if (slot2.voice == null) {
                    continue;
                }
                if (slot != null) {
                    if ((!slot2.busy) && slot2.age < slot.age) {
                        slot = slot2;
                    }
                } else if (slot2.busy) {
                    if (nextSlot == null || slot2.age < nextSlot.age) {
                        nextSlot = slot2;
                    }
                } else {
                    slot = slot2;
                }
            }
            if (slot == null) {
                slot = nextSlot;
            }
        }
        // The new age from nextAge makes this slot the youngest, so it is chosen after every older
        // slot.
        slot.voiceIndex = voiceIndex;
        slot.age = voices.nextAge++;
        slot.busy = true;
        Voice voice = (Voice)slot.voice;
        TypedWrapper context = this.context;
        Channel channel = (Channel)context.target;
        voice.setPolyphony(channel.polyphony);
        // Rewire the voice's named ports to this channel's modules
        Synth synth = (Synth)voice;
        // Each port that exists is cleared before connecting, so it gets input only from this
        // channel's module, not from a channel it served before.
        Parameter freqScaler = (Parameter)synth.getPort("FreqScaler");
        if (freqScaler != null) {
            freqScaler.disconnectAll();
            channel.amp.output.connect(0, freqScaler, 0);
        }
        Parameter timbre = (Parameter)synth.getPort("Timbre");
        if (timbre != null) {
            timbre.disconnectAll();
            ((OutputModule)channel.filter.output).connect(0, timbre, 0);
            Parameter filterInput = channel.filter.input;
            // The filter input takes Timbre's minimum, value and maximum; the lfo input below does
            // the same from Pressure.
            filterInput.setup(timbre.minimum, timbre.value, timbre.maximum);
        }
        Parameter pressure = (Parameter)synth.getPort("Pressure");
        if (pressure != null) {
            pressure.disconnectAll();
            ((OutputModule)channel.lfo.output).connect(0, pressure, 0);
            Parameter lfoInput = channel.lfo.input;
            lfoInput.setup(pressure.minimum, pressure.value, pressure.maximum);
        }
        // The output is cleared first so the voice feeds only this channel's effects; noteOn runs
        // only after all wiring is done.
        voice.getOutput().disconnectAll();
        voice.getOutput().connect(0, channel.effects.input, 0);
        ((Voice)slot.voice).noteOn(this.pitch, this.velocity, ((AudioContext)voices.getContext()).getTime());
    }
}
