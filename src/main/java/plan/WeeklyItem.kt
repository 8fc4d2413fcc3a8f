package plan

/** An item of the weekly plan. */
interface WeeklyItem
