/*
 * Gives ViewPager2 one ShopInfoFragment per rubric title, built from the shop id and the title at
 * that position; the list is fixed when the adapter is built.
 */
package ua.com.wl.presentation.screens.shop

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoFragment

class ShopRubricsAdapter(
    private val shopId: Int,
    private val rubrics: List<String>,
    fragment: ShopFragment,
) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment = ShopInfoFragment.newInstance(shopId, rubrics[position])

    override fun getItemCount() = rubrics.size
}
