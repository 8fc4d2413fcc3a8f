/*
 * Holds a repeated message field, a repeated int field and unknown fields, and implements the
 * message hooks for sizing, writing, builder creation and parsing. The parsing constructor fills
 * the lists from a stream. c computes and caches the encoded size together with packedSize, and f
 * writes the same layout. Lists end up unmodifiable once parsing stops, whether it succeeds or
 * fails.
 */
package protobuf.message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tx.l_2;
import tx.q_2;
import tx.u_2;

public final class RepeatedFieldMessage extends q_2 {
    public static final nx.a_2 FIELD_TYPES = new nx.a_2(27);
    public static final RepeatedFieldMessage DEFAULT_INSTANCE;
    /**
     * Byte length of the packed numbers payload, set by c and used by f as the length prefix; it
     * is -1 until c first runs.
     */
    public int packedSize = -1;

    static {
        RepeatedFieldMessage instance = new RepeatedFieldMessage();
        DEFAULT_INSTANCE = instance;
        instance.messages = Collections.emptyList();
        instance.numbers = Collections.emptyList();
    }

    public final tx.f_2 unknownFields;
    public List messages;
    public List numbers;

    public RepeatedFieldMessage() {
        unknownFields = tx.f_2.d;
    }

    @Override
    public final boolean a() {
        // -1 means not yet checked; with nothing to validate, the first call records 1 and returns
        // true.
        byte state = initialized;
        if (state == 1) {
            return true;
        }
        if (state == 0) {
            return false;
        }
        initialized = 1;
        return true;
    }

    public byte initialized = -1;

    @Override
    public final int c() {
        int size = memoizedSize;
        // A cached size is returned as is, so the lists must not change after the first call.
        if (size != -1) {
            return size;
        }
        int messagesSize = 0;
        for (int i = 0; i < messages.size(); i++) {
            messagesSize += tx.h_2.d(1, (tx.b_2) messages.get(i));
        }
        int numbersSize = 0;
        for (int i = 0; i < numbers.size(); i++) {
            // Elements are sized without tags because f writes them under one shared packed tag.
            numbersSize += tx.h_2.c(((Integer) numbers.get(i)).intValue());
        }
        int total = messagesSize + numbersSize;
        // A non-empty list adds 1 byte for the tag f writes as 42, plus the length prefix; for
        // example, element sizes summing to 3 add 3 + 1 + tx.h_2.c(3). An empty list adds nothing,
        // since f then writes no header.
        if (!numbers.isEmpty()) {
            total = total + 1 + tx.h_2.c(numbersSize);
        }
        packedSize = numbersSize;
        total += unknownFields.size();
        memoizedSize = total;
        return total;
    }

    public int memoizedSize = -1;

    @Override
    public final tx.a_2 d() {
        return ProfileFragment.g();
    }

    @Override
    public final tx.a_2 e() {
        ProfileFragment builder = ProfileFragment.g();
        builder.h(this);
        return builder;
    }

    @Override
    public final void f(tx.h_2 output) {
        // This must run first, because packedSize, written below as the length prefix, is only set
        // by c.
        c();
        for (int i = 0; i < messages.size(); i++) {
            output.o(1, (tx.b_2) messages.get(i));
        }
        if (numbers.size() > 0) {
            output.v(42);
            output.v(packedSize);
        }
        for (int i = 0; i < numbers.size(); i++) {
            output.n(((Integer) numbers.get(i)).intValue());
        }
        output.r(unknownFields);
    }

    public RepeatedFieldMessage(tx.g_2 input, tx.j_2 extensionRegistry) {
        try {
            // Bits 1 and 2 of mutableBits record whether messages or numbers has been replaced by
            // a growable ArrayList, so each list is allocated at most once and only when a value
            // arrives.
            messages = Collections.emptyList();
            numbers = Collections.emptyList();
            tx.e_2 unknownFieldsOutput = new tx.e_2();
            tx.h_2 unknownFieldsStream = tx.h_2.j(unknownFieldsOutput, 1);
            boolean done = false;
            int mutableBits = 0;
            while (!done) {
                try {
                    try {
                        // Tag 10: message field 1; tags 40/42: int32 field 5, unpacked or packed.
                        int tag = input.n();
                        if (tag != 0) {
                            if (tag == 10) {
                                if ((mutableBits & 1) != 1) {
                                    messages = new ArrayList();
                                    mutableBits |= 1;
                                }
                                messages.add(input.g(DecodeUtils.b0, extensionRegistry));
                            } else if (tag != 40) {
                                if (tag != 42) {
                                    // Other tags go to q along with the unknown-field stream; a
                                    // false return ends parsing.
                                    if (!input.q(tag, unknownFieldsStream)) {
                                        done = true;
                                    } else {
                                        continue;
                                    }
                                } else {
                                    // Narrows the input limit to the payload length and keeps the
                                    // old limit for restoring; for example, a length of 3 ends the
                                    // loop after 3 bytes.
                                    int oldLimit = input.d(input.k());
                                    // A zero-length packed field allocates nothing and leaves the
                                    // empty list in place.
                                    if ((mutableBits & 2) != 2 && input.b() > 0) {
                                        numbers = new ArrayList();
                                        mutableBits |= 2;
                                    }
                                    while (input.b() > 0) {
                                        numbers.add(Integer.valueOf(input.k()));
                                    }
                                    input.c(oldLimit);
                                }
                            } else {
                                if ((mutableBits & 2) != 2) {
                                    numbers = new ArrayList();
                                    mutableBits |= 2;
                                }
                                // Packed and unpacked elements append to the same list, so mixed
                                // encodings concatenate.
                                numbers.add(Integer.valueOf(input.k()));
                            }
                        } else {
                            done = true;
                        }
                    } catch (u_2 e) {
                        // The partly parsed message is attached before rethrowing; other I/O
                        // failures are wrapped in u_2 the same way.
                        e.d = this;
                        throw e;
                    } catch (IOException e) {
                        u_2 wrapped = new u_2(e.getMessage());
                        wrapped.d = this;
                        throw wrapped;
                    }
                } catch (Throwable th) {
                    // The failure path still freezes the lists and stores the buffered unknown
                    // fields, so the attached partial message is consistent when the exception
                    // propagates.
                    if ((mutableBits & 1) == 1) {
                        messages = Collections.unmodifiableList(messages);
                    }
                    if ((mutableBits & 2) == 2) {
                        numbers = Collections.unmodifiableList(numbers);
                    }
                    try {
                        unknownFieldsStream.i();
                    } catch (IOException e) {
                    } finally {
                        unknownFields = unknownFieldsOutput.g();
                    }
                    throw th;
                }
            }
            if ((mutableBits & 1) == 1) {
                messages = Collections.unmodifiableList(messages);
            }
            if ((mutableBits & 2) == 2) {
                numbers = Collections.unmodifiableList(numbers);
            }
            try {
                unknownFieldsStream.i();
            } catch (IOException e) {
            } finally {
                unknownFields = unknownFieldsOutput.g();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public RepeatedFieldMessage(l_2 builder) {
        unknownFields = builder.d;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
