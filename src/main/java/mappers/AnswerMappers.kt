package mappers

object AnswerMappers {
    /** The OS version analytics sends for the OS version answer: the answer's key, trimmed. */
    fun toOsVersion(answer: String): String = answer.trim()
}
