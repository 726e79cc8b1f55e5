/*
 * Returns its fixed layout for every item and position, ignoring both arguments.
 */
package com.beldanex.beldanex.utils.view.comment

class CommentListNestedItemType4 (
    private val layout: Int
): (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
