package app.text

import com.google.zxing.BarcodeFormat

/** Names for the numbered values the barcode writers take. */
object StringUtils {

    /** The name of barcode [format], counted from 1 in ZXing's BarcodeFormat order (15 = UPC_A). */
    @JvmStatic
    fun formatName(format: Int): String = BarcodeFormat.values()[format - 1].name
}
