package textentry

/** A model told the text the user entered. */
interface TextEntryModel {
    fun onText(text: String)
}
