package weekly

import plan.WeeklyItem

/** The weekly plan screen as its rows reach it: its [viewModel] opens a tapped item. */
interface WeeklyFragment {
    val viewModel: ViewModel

    /** The screen's model: told which item of the week was tapped. */
    interface ViewModel {
        fun onWeeklyItemClick(item: WeeklyItem)
    }
}
