package app.tooltip

/**
 * One tooltip page: a title and its description.
 */
data class TooltipViewModel(val title: String, val description: String)
