/*
 * Iterator over a RingBuffer's stored elements. It starts at the buffer's start index, wraps at
 * its capacity and stops after the element count taken at construction.
 */
package app.collections;

public final class RingBufferIterator extends BufferedIterator {
    public final RingBuffer buffer;
    public int index;
    public int remaining;

    public RingBufferIterator(RingBuffer ringBuffer) {
        super();
        this.buffer = ringBuffer;
        // The count is read once here, so later changes to the buffer do not change how many
        // elements are returned.
        this.remaining = ringBuffer.elementCount();
        this.index = ringBuffer.startIndex;
    }

    // Walks from the buffer's start index, wrapping around at its capacity
    public final void computeNext() {
        if (this.remaining == 0) {
            this.state = 2;
            return;
        }
        RingBuffer ringBuffer = this.buffer;
        this.next = ringBuffer.elements[this.index];
        this.state = 1;
        // The modulo wraps the index: with capacity 4 and start index 3, the slots visited are 3,
        // 0, 1 and so on until remaining reaches 0.
        this.index = (this.index + 1) % ringBuffer.capacity;
        this.remaining--;
    }
}
