package com.beldanex.beldanex.utils.view.comment

/**
 * Item type resolver for the comment list: always returns the given layout.
 */
class CommentListItemType2 (
    private val layout: Int
): (Any, Int) -> Int {
    /**
     * Ignores the item and position, so every item gets this layout.
     */
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
