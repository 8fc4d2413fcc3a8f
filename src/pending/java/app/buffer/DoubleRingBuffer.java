package app.buffer;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class DoubleRingBuffer implements Buffer {

    public volatile double[] values;

    public volatile int readIndex;
    public volatile int writeIndex;

    public int writeMask;
    public int capacityMask;

    /** When set, add waits for free space instead of dropping the value. */
    public boolean blocking = true;

    /** When set, waiting readers are signalled after each add. */
    public boolean notifyReaders = true;

    public final ReentrantLock lock = new ReentrantLock();

    public final Condition notFull = lock.newCondition();
    public final Condition notEmpty = lock.newCondition();

    /** Number of elements currently in the buffer. */
    public int size() {

        // Masking lets the index difference wrap. For example, with capacityMask 7, readIndex 6
        // and writeIndex 1, the size is (1 - 6) & 7 = 3.
        return (writeIndex - readIndex) & capacityMask;
    }

    /** Writes a value to the buffer. */
    @Override
    public void add(double value) {

        if (blocking) {

            lock.lock();

            try {

                while (this.size() == values.length) {

                    // The buffer is full; wait until space is available.
                    try {

                        // An interrupt ends add without storing the value.
                        notFull.await();
                    } catch (InterruptedException e) {

                        // Exit if the thread is interrupted
                        Thread.currentThread().interrupt();
                        return;
                    }
                }

                // Add new value to the buffer
                values[writeIndex & writeMask] = value;

                // Advance write index
                writeIndex = (writeIndex + 1) & capacityMask;

            } finally {

                lock.unlock();
            }
        } else {

            // When the buffer is full the value is dropped without notice.
            if (this.size() != values.length) {

                // Add new value to the buffer
                values[writeIndex & writeMask] = value;

                // Advance write index
                writeIndex = (writeIndex + 1) & capacityMask;
            }
        }

        // Signalling requires holding the lock. It happens even when the value was dropped.
        if (notifyReaders) {

            lock.lock();
            notEmpty.signal();
            lock.unlock();
        }
    }
}
