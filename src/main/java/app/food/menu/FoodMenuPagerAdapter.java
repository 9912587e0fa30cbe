/*
 * Pages through a list of daily menus, creating one FoodMenuFragment per menu and titling each
 * page with its day. setMenus swaps the list and calls notifyDataSetChanged, and the pager then
 * asks getItemPosition where each live fragment now belongs. That lookup matches by menu id, so a
 * kept page moves to its new index and a page whose menu vanished is dropped.
 */
package app.food.menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.menu.DailyMenu;

public class FoodMenuPagerAdapter extends FragmentStatePagerAdapter {

	private List<DailyMenu> menus = new ArrayList<>();

	public FoodMenuPagerAdapter(final FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(final int position) {
		return FoodMenuFragment.companion.newInstance(menus.get(position));
	}

	@Override
	public int getCount() {
		return menus.size();
	}

	@Override
	public CharSequence getPageTitle(final int position) {
		return menus.get(position).getDayModel().getTitle();
	}

	@Override
	public int getItemPosition(final Object object) {
		// The cast relies on getItem producing only FoodMenuFragment pages.
		final long menuId = ((FoodMenuFragment) object).getMenuId();
		final int size = menus.size();
		// Linear search by day id: with menus whose ids are 5, 7, 9 and a page whose id is 7, the
		// result is 1; with no match the loop ends and -2 (PagerAdapter.POSITION_NONE) is
		// returned.
		for (int i = 0; i < size; i++) {
			final DailyMenu menu = menus.get(i);
			if (menu.getDayModel().getId() == menuId) {
				return i;
			}
		}
		// the page's menu is gone
		return -2;
	}

	public void setMenus(final List<DailyMenu> menus) {
		// Keeps the caller's list itself, not a copy.
		this.menus = menus;
		notifyDataSetChanged();
	}
}
