/*
 * Configures an ImageDecoder from the options in requestHolder once the image header is known. It
 * hands the decoder back through decoderRef, picks a target size, and records in sampledRef
 * whether the image is scaled down. It then sets the allocator, memory policy, color space and
 * alpha premultiplication, plus an optional animated-transformation post-processor.
 */
package image.decode

import android.graphics.ImageDecoder
import androidx.annotation.RequiresApi
import app.barcode.BarcodeUtils
import kotlin.jvm.internal.Ref
import postprocess.TransformationPostProcessor
import size.Precision
import transform.Transformation
import util.MathUtils

@RequiresApi(28)
internal class HeaderDecodedListener(
    private val decoderRef: Ref.ObjectRef<ImageDecoder?>,
    private val requestHolder: RequestHolder,
    private val sampledRef: Ref.BooleanRef,
) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(
        decoder: ImageDecoder,
        info: ImageDecoder.ImageInfo,
        source: ImageDecoder.Source,
    ) {
        decoderRef.element = decoder

        val srcWidth = info.size.width
        val srcHeight = info.size.height
        val options = requestHolder.options
        val precision = options.precision
        // EXACT precision keeps the source size, so the resize block below is skipped.
        val dstWidth = if (precision == Precision.EXACT) srcWidth else BarcodeUtils.resolveSizeValue(precision.width, options.scale)
        val dstHeight = if (precision == Precision.EXACT) srcHeight else BarcodeUtils.resolveSizeValue(precision.height, options.scale)

        if (srcWidth > 0 && srcHeight > 0) { // Sanity check.
            if ((srcWidth != dstWidth || srcHeight != dstHeight)) {
                // Example: a 4000x3000 source with multiplier 0.25 is decoded at 1000x750 and
                // marked sampled.
                val multiplier = DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, options.scale)

                val sampled = multiplier < 1.0
                sampledRef.element = sampled
                // Enlargement, with a multiplier of 1 or more, is applied only when inexact sizes
                // are not allowed. sampledRef is left untouched when the sizes already match or
                // are not positive.
                if (sampled || !options.allowInexactSize) {
                    decoder.setTargetSize(
                        MathUtils.round(multiplier * srcWidth),
                        MathUtils.round(multiplier * srcHeight)
                    )
                }
            }
        }

        decoder.allocator = if (BarcodeUtils.isHardwareConfig(options.config)) ImageDecoder.ALLOCATOR_HARDWARE else ImageDecoder.ALLOCATOR_SOFTWARE
        decoder.memorySizePolicy = if (options.allowLargeMemory) ImageDecoder.MEMORY_POLICY_DEFAULT else ImageDecoder.MEMORY_POLICY_LOW_RAM
        options.colorSpace?.let { decoder.setTargetColorSpace(it) }
        decoder.isUnpremultipliedRequired = !options.premultipliedAlpha

        val animatedTransformation =
            options.extras.get("coil#animated_transformation") as Transformation?

        decoder.postProcessor = animatedTransformation?.let { TransformationPostProcessor(it) }

    }
}
