package app.barcode

import com.google.zxing.common.BitMatrix

/**
 * Encodes [contents] as a barcode of [format] (the position of a ZXing BarcodeFormat, counted from 1),
 * [width] by [height], with the ZXing encode [hints].
 */
interface BarcodeWriter {
    fun encode(contents: String?, format: Int, width: Int, height: Int, hints: Map<*, *>?): BitMatrix
}
