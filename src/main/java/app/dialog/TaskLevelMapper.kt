/*
 * Converts 1-based levels to 0-based positions or pages, clamping levels below 1 to 0, and
 * converts pages back to levels.
 */
package app.dialog

/**
 * Levels are numbered from 1; list positions and pager pages from 0.
 */
object TaskLevelMapper {

    fun mapToPosition(level: Int): Int = maxOf(0, level - 1)

    fun pageForLevel(level: Int): Int = maxOf(0, level - 1)

    /**
     * The level number shown in the toolbar for a pager page.
     */
    fun levelForPage(page: Int): Int = page + 1
}
