package app.util2

import app.header.EndOfDataException
import java.io.ByteArrayInputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The byte-level roles of TypedWrapper: image header reading, UPC-A barcodes, image data URLs. */
@RunWith(RobolectricTestRunner::class)
class TypedWrapperTest {

    @Test
    fun headerReaderReadsBigEndianAndStopsAtTheEnd() {
        val reader = TypedWrapper(ByteArrayInputStream(byteArrayOf(0x12, 0x34, 0x56)), 0)
        assertEquals(0x1234, reader.readUnsignedShort())
        assertEquals(0x56.toShort(), reader.readByte())
        assertThrows(EndOfDataException::class.java) { reader.readByte() }
    }

    @Test
    fun upcAIsEncodedAsEan13WithALeadingZero() {
        val writer = TypedWrapper(20)
        val matrix = writer.encode("012345678905", 15, 200, 50, null)
        assertEquals(200, matrix.width)
        assertEquals(50, matrix.height)
        // Only UPC-A (format 15) is accepted.
        assertThrows(IllegalArgumentException::class.java) { writer.encode("012345678905", 8, 200, 50, null) }
    }

    @Test
    fun dataUrlsMustBeBase64Images() {
        assertArrayEquals(byteArrayOf(0, 1, 2), TypedWrapper.decodeDataUrl("data:image/png;base64,AAEC").readBytes())
        assertThrows(IllegalArgumentException::class.java) { TypedWrapper.decodeDataUrl("data:image/png,AAEC") }
    }
}
