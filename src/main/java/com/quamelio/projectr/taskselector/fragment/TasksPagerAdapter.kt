/*
 * Feeds a ViewPager2 with one task grid page per level, levelCount pages in all, and
 * FragmentStateAdapter builds each page fragment when it is first needed.
 */
package com.quamelio.projectr.taskselector.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.dialog.TaskLevelMapper

/**
 * One task grid page per available level.
 */
class TasksPagerAdapter(fragment: Fragment, private val levelCount: Int) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = levelCount

    /**
     * The page index is passed through TaskLevelMapper.levelForPage, so the page fragment gets a
     * level number rather than its position.
     */
    override fun createFragment(position: Int): Fragment =
        TasksGridPageFragment.newInstance(TaskLevelMapper.levelForPage(position))
}
