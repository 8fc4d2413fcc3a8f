package app.enums

/**
 * A day a reminder is sent on, as the notification settings show it (one round button a day, in
 * this order, labelled with the first letter of the name). ALL stands for every day: it has no
 * button of its own and checks them all. The names match the server's day names.
 */
enum class DataItem {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY,
    ALL
}
