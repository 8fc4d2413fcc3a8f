/*
 * Computes item sizes for grid layouts from the screen width, a margin on each side and a spacing
 * between items. Each size method first picks a span or count from displayInfo.selectBySize. It
 * then gets an item width from calculateItemCount and derives the height by multiplying that width
 * by a constant or factor. Every path that reaches calculateItemCount, and
 * calculateSizeForMultiplier when divide is true, casts displayInfo to DeviceScreen.
 */
package app.layout

import display.DisplayInfo
import app.layout.ItemSize
import ui.display.DeviceScreen

object SizeCalculator {
    fun calculateFittedSize(
        margin: Int,
        spacing: Int,
        displayInfo: DisplayInfo,
        spacingFactor: Double?,
        shrinkFactor: Double?
    ): ItemSize {
        // A selectBySize result that is not a Double falls back to one item across the full width.
        val itemSpan = displayInfo.selectBySize(
            splitter = 1.0,
            medium = 3.0,
            large = 4.0
        ) as? Double ?: 1.0
        val maxCount = calculateItemCount(displayInfo, margin, spacing, itemSpan)
        // spacingFactor wins over shrinkFactor, and both null divide by 1.7. For a width of 1048
        // with no factors, the height is (1048 / 1.7).toInt() = 616.
        val maxSize = spacingFactor?.let {
            maxCount.toDouble() / it
        } ?: shrinkFactor?.let {
            maxCount.toDouble() * it
        } ?: (maxCount.toDouble() / 1.7)
        return ItemSize(height = maxSize.toInt(), width = maxCount)
    }

    fun calculateWideSize(
        margin: Int,
        displayInfo: DisplayInfo,
        spacing: Int
    ): ItemSize {
        // A non-Double result falls back to two items per row.
        val itemSpan = displayInfo.selectBySize(
            splitter = 2.0,
            medium = 4.0,
            large = 5.0
        ) as? Double ?: 2.0
        val maxCount = calculateItemCount(displayInfo, margin, spacing, itemSpan)
        // For a width of 520, the height is (1.4522292994 * 520).toInt() = 755.
        return ItemSize(height = (1.4522292994 * maxCount).toInt(), width = maxCount)
    }

    fun calculateMediumSize(
        margin: Int,
        displayInfo: DisplayInfo,
        spacing: Int
    ): ItemSize {
        val itemSpan = displayInfo.selectBySize(
            splitter = 2.0,
            medium = 4.0,
            large = 5.0
        ) as? Double ?: 2.0
        val maxCount = calculateItemCount(displayInfo, margin, spacing, itemSpan)
        return ItemSize(height = (1.2738853503 * maxCount).toInt(), width = maxCount)
    }

    fun calculateNarrowSize(
        margin: Int,
        displayInfo: DisplayInfo,
        spacing: Int
    ): ItemSize {
        val itemSpan = displayInfo.selectBySize(
            splitter = 2.0,
            medium = 4.0,
            large = 5.0
        ) as? Double ?: 2.0
        val maxCount = calculateItemCount(displayInfo, margin, spacing, itemSpan)
        return ItemSize(
            height = (1.210191082802548 * maxCount).toInt(),
            width = maxCount
        )
    }

    fun calculateHalfSize(
        margin: Int,
        displayInfo: DisplayInfo,
        spacing: Int
    ): ItemSize {
        val itemSpan = displayInfo.selectBySize(
            splitter = 2.0,
            medium = 4.0,
            large = 5.0
        ) as? Double ?: 2.0
        // Height ratio chosen by the same size choice as the span; a non-Double result falls back
        // to the splitter ratio.
        val itemSpacingMultiplier = displayInfo.selectBySize(
            splitter = 0.470967741935484,
            medium = 0.375,
            large = 0.3
        ) as? Double ?: 0.470967741935484
        val maxCount = calculateItemCount(displayInfo, margin, spacing, itemSpan)

        // For a width of 520 on the splitter ratio, the height is (520 *
        // 0.470967741935484).toInt() = 244.
        return ItemSize(
            height = (maxCount * itemSpacingMultiplier).toInt(),
            width = maxCount
        )
    }

    fun calculateFlatSize(
        margin: Int,
        displayInfo: DisplayInfo,
        spacing: Int
    ): ItemSize {
        val itemSpan = displayInfo.selectBySize(
            splitter = 2.0,
            medium = 4.0,
            large = 5.0
        ) as? Double ?: 2.0
        val maxCount = calculateItemCount(displayInfo, margin, spacing, itemSpan)

        return ItemSize(
            height = (1.0892857143 * maxCount).toInt(),
            width = maxCount
        )
    }

    fun calculateStandardSize(
        margin: Int,
        displayInfo: DisplayInfo,
        spacing: Int
    ): ItemSize {
        val itemSpan = displayInfo.selectBySize(
            splitter = 2.0,
            medium = 4.0,
            large = 5.0
        ) as? Double ?: 2.0
        val maxCount = calculateItemCount(displayInfo, margin, spacing, itemSpan)
        return ItemSize(
            height = (1.2101910828 * maxCount).toInt(),
            width = maxCount
        )
    }

    fun calculateSizeForMultiplier(
        margin: Int,
        spacing: Int,
        displayInfo: DisplayInfo,
        multiplier: GridLayoutType,
        divide: Boolean
    ): ItemSize {
        // When divide is true, medium and large screens use fixed counts of 4 and 5. A non-Int
        // result falls back to defaultCount.
        val maxCount = displayInfo.selectBySize(
            splitter = multiplier.defaultCount,
            medium = if (divide) 4 else multiplier.count4,
            large = if (divide) 5 else multiplier.count5
        ) as? Int ?: multiplier.defaultCount
        val scale = if (divide) multiplier.alternateMultiplier else multiplier.multiplier
        // Only the divide path needs a DeviceScreen; any other displayInfo throws
        // ClassCastException here.
        val width = if (divide) (displayInfo as DeviceScreen).widthPixels else displayInfo.contentWidth
        // For a width of 1080, margin 16, spacing 8 and count 3, the size is (1080 - 32 - 16) / 3
        // = 344.
        val size = ((width - 2.0 * margin - (maxCount - 1) * spacing) / maxCount).toInt()
        return ItemSize(height = (scale * size).toInt(), width = size)
    }

    // Width of one item when itemSpan items share the screen width minus margins and gaps
    private fun calculateItemCount(
        resources: DisplayInfo,
        margin: Int,
        spacing: Int,
        itemSpan: Double
    ): Int {
        val deviceScreen = resources as DeviceScreen
        // For a width of 1080, margin 16, spacing 8 and span 2.0, the result is (1080 - 32 - 8) /
        // 2 = 520. A fractional span leaves fractional gaps, and toInt truncates the result.
        val count: Int = ((deviceScreen.widthPixels - 2 * margin - spacing * (itemSpan - 1)) / itemSpan).toInt()
        return count
    }
}
