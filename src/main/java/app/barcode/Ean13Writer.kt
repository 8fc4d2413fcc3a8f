package app.barcode

import app.text.StringUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.EAN13Writer

/**
 * EAN-13 barcode writer ([kind] 0 is the only kind built); the encoding is ZXing's EAN13Writer, which
 * rejects any format but EAN-13.
 */
class Ean13Writer(val kind: Int) : BarcodeWriter {

    @Suppress("UNCHECKED_CAST")
    override fun encode(contents: String?, format: Int, width: Int, height: Int, hints: Map<*, *>?): BitMatrix =
        EAN13Writer().encode(contents, BarcodeFormat.valueOf(StringUtils.formatName(format)), width, height,
            hints as Map<EncodeHintType, *>?)
}
