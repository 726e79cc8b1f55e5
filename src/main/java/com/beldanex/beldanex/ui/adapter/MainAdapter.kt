/*
 * Supplies the four pages of a ViewPager2 hosted by a fragment: home, market, message and user.
 * createFragment maps each PAGE_ constant to a fresh fragment instance and records it in
 * fragmentCache. getFragment lets callers reach a page's latest fragment without creating one. Any
 * position outside 0 to 3 throws IllegalArgumentException.
 */
package com.beldanex.beldanex.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.beldanex.beldanex.ui.home.HomeFragment
import com.beldanex.beldanex.ui.market.MarketFragment
import com.beldanex.beldanex.ui.me.MeFragment
import com.beldanex.beldanex.ui.message.MessageFragment

class MainAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Keeps the most recent fragment created for each position; createFragment always builds a new
     * instance.
     */
    private val fragmentCache = mutableMapOf<Int, Fragment>()

    /**
     * The count of 4 matches PAGE_HOME through PAGE_USER, which are 0 to 3, so the else branch in
     * createFragment is never reached by the pager itself.
     */
    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            PAGE_HOME -> HomeFragment.newInstance()
            PAGE_GROUND -> MarketFragment.newInstance()
            PAGE_MESSAGE -> MessageFragment.newInstance()
            PAGE_USER -> MeFragment.newInstance()
            else -> throw IllegalArgumentException("Invalid position $position")
        }.also { fragmentCache[position] = it }
    }

    /**
     * Returns null for a position until the pager has asked createFragment for it at least once.
     */
    fun getFragment(position: Int): Fragment? = fragmentCache[position]

    companion object {
        const val PAGE_HOME = 0
        const val PAGE_GROUND = 1
        const val PAGE_MESSAGE = 2
        const val PAGE_USER = 3
    }
}
