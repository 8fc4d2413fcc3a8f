package app.widget

/**
 * Coroutine that sets the widget cell dimensions
 */
class SetWidgetCellDimensionsCoroutine(
    private val receiver: BaseWidgetProvider,
) {

    suspend fun run() {
        // The second value of the pair is always null here; only the widget type is passed.
        receiver.setWidgetCellDimensionsUseCaseCF.runOnBackground(
            Pair(receiver.getWidgetType(), null),
        )
    }

}
