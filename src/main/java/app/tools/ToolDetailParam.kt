package app.tools

/** What the tool detail screen opens on: the tool with the fixed key [tool]. */
data class ToolDetailParam(val tool: StaticToolKey)
