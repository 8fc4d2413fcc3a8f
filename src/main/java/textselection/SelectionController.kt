package textselection

import androidx.compose.ui.text.input.OffsetMapping
import geometry.PackedPoint
import runtime.MutableValue
import textinput.EditValue

/** Drives the selection of a text field while a handle is dragged. */
interface SelectionController {
    val state: FieldState?
    /** The handle being dragged (a TextHandle), if any. */
    val draggingHandle: MutableValue
    val offsetMapping: OffsetMapping

    fun currentDragPosition(): PackedPoint?
    fun currentValue(): EditValue

    /** The text field's state: its text and its layout. */
    interface FieldState {
        val textDelegate: TextDelegate?
        fun layoutResult(): LayoutResult?
    }

    interface TextDelegate {
        val text: Text
    }

    interface Text {
        val plainText: String
    }

    /** The laid-out text; [toLayoutPosition] maps a packed point into it. */
    interface LayoutResult {
        val layout: Lines
        fun toLayoutPosition(packed: Long): Long
    }

    interface Lines {
        fun lineForOffset(offset: Int): Int
        fun lineLeft(line: Int): Float
        fun lineRight(line: Int): Float
        fun lineTop(line: Int): Float
        fun lineBottom(line: Int): Float
    }
}
