package app.apollo

import data.model.Optional

/**
 * The request builders' way to give an optional input field: [optional] marks the field as sent,
 * with its value even when that value is null (an absent field is Optional.Absent instead).
 */
object Input {
    @JvmStatic
    fun <V> optional(value: V): Optional<V> = Optional.present(value)
}
