package textfield

import textinput.ImeActionValue

/** The state of a text field, with what it runs on an IME action. */
interface TextFieldStateHolder {
    val onImeAction: (ImeActionValue) -> Any?
}
