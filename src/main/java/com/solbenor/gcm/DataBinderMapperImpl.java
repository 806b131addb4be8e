/*
 * Maps layout resource ids and root-view tags to generated data-binding classes for nineteen
 * layouts. getDataBinder turns a layout id into a small local index through layoutIdMap, then
 * checks the view's tag against the tag expected for that layout before constructing the binding.
 * getLayoutId goes the other way, from tag to layout id, through LayoutIdHolder, and
 * convertBrIdToString resolves binding variable ids through BrIdHolder. Layouts missing from the
 * tables give null or 0, and collectDependencies adds the library's base-adapter mapper.
 */
package com.solbenor.gcm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbenor.gcm.databinding.ActivityCheflyMenuDetailBindingImpl;
import com.solbenor.gcm.databinding.ActivityLoginBinding2;
import com.solbenor.gcm.databinding.ActivityLotteryBinding;
import com.solbenor.gcm.databinding.ChefflyViewPagerBindingImpl;
import com.solbenor.gcm.databinding.DialogLotteryBinding2;
import com.solbenor.gcm.databinding.DialogPermissionBinding;
import com.solbenor.gcm.databinding.FragmentSearchResultBindingImpl;
import com.solbenor.gcm.databinding.FragmentSignUpAuthBindingImpl;
import com.solbenor.gcm.databinding.FragmentSignUpUserInfoBindingImpl;
import com.solbenor.gcm.databinding.MenuDetailBindingImpl;
import com.solbenor.gcm.databinding.MenuIntroductionBindingImpl;
import com.solbenor.gcm.databinding.ReviewBindingImpl;
import com.solbenor.gcm.databinding.ReviewTitleBindingImpl;
import com.solbenor.gcm.databinding.RowMenuListBindingImpl;
import com.solbenor.gcm.databinding.RowMenuMoreBindingImpl;
import com.solbenor.gcm.databinding.RowRestaurantDetailImageBindingImpl;
import com.solbenor.gcm.databinding.RowRestaurantList3BindingImpl;
import com.solbenor.gcm.databinding.RowRestaurantListBindingImpl;
import com.solbenor.gcm.databinding.RowSearchTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
	/**
	 * Keyed by R.layout id with values 1 to 19. Values start at 1 because SparseIntArray.get
	 * returns 0 for a missing key, and the callers read 0 as "not handled here".
	 */
	private static final SparseIntArray layoutIdMap = new SparseIntArray(19);

	/**
	 * The index given to each layout must match the case labels in getDataBinder; for example,
	 * row_menu_list is 14 in both places. Changing one without the other would build the wrong
	 * binding class or reject a valid tag.
	 */
	static
	{
		layoutIdMap.put(R.layout.activity_chefly, 1);
		layoutIdMap.put(R.layout.activity_chefly_menu_detail, 2);
		layoutIdMap.put(R.layout.activity_login, 3);
		layoutIdMap.put(R.layout.activity_lottery, 4);
		layoutIdMap.put(R.layout.dialog_lottery, 5);
		layoutIdMap.put(R.layout.dialog_permission, 6);
		layoutIdMap.put(R.layout.fragment_search_result, 7);
		layoutIdMap.put(R.layout.fragment_sign_up_auth, 8);
		layoutIdMap.put(R.layout.fragment_sign_up_user_info, 9);
		layoutIdMap.put(R.layout.row_chefly_menu_info, 10);
		layoutIdMap.put(R.layout.row_chefly_menu_introduction, 11);
		layoutIdMap.put(R.layout.row_chefly_menu_review, 12);
		layoutIdMap.put(R.layout.row_chefly_menu_review_title, 13);
		layoutIdMap.put(R.layout.row_menu_list, 14);
		layoutIdMap.put(R.layout.row_menu_more, 15);
		layoutIdMap.put(R.layout.row_restaurant_detail_image, 16);
		layoutIdMap.put(R.layout.row_restaurant_list, 17);
		layoutIdMap.put(R.layout.row_restaurant_list_3, 18);
		layoutIdMap.put(R.layout.row_search_title, 19);
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
		// For a layoutId not in the map this is 0, so the whole block is skipped and the method
		// falls through to return null.
		int localizedLayoutId = layoutIdMap.get(layoutId);
		if(localizedLayoutId > 0) {
			Object tag = view.getTag();
			// A known layout whose root view has no tag is reported as an error rather than
			// returned as null, which would look the same as an unknown layout.
			if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
			// Each case accepts exactly one tag, the layout name prefixed by "layout/" with a _0
			// suffix, and throws IllegalArgumentException naming the received tag otherwise. For
			// example, index 14 with tag "layout/row_menu_list_0" builds RowMenuListBindingImpl,
			// while index 14 with any other tag throws.
			switch(localizedLayoutId) {
				case  1:
					if ("layout/activity_chefly_0".equals(tag)) {
						return new ChefflyViewPagerBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_chefly is invalid. Received: " + tag);
				case  2:
					if ("layout/activity_chefly_menu_detail_0".equals(tag)) {
						return new ActivityCheflyMenuDetailBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_chefly_menu_detail is invalid. Received: " + tag);
				case  3:
					if ("layout/activity_login_0".equals(tag)) {
						return new ActivityLoginBinding2(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
				case  4:
					if ("layout/activity_lottery_0".equals(tag)) {
						return new ActivityLotteryBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_lottery is invalid. Received: " + tag);
				case  5:
					if ("layout/dialog_lottery_0".equals(tag)) {
						return new DialogLotteryBinding2(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for dialog_lottery is invalid. Received: " + tag);
				case  6:
					if ("layout/dialog_permission_0".equals(tag)) {
						return new DialogPermissionBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
				case  7:
					if ("layout/fragment_search_result_0".equals(tag)) {
						return new FragmentSearchResultBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
				case  8:
					if ("layout/fragment_sign_up_auth_0".equals(tag)) {
						return new FragmentSignUpAuthBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_sign_up_auth is invalid. Received: " + tag);
				case  9:
					if ("layout/fragment_sign_up_user_info_0".equals(tag)) {
						return new FragmentSignUpUserInfoBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_sign_up_user_info is invalid. Received: " + tag);
				// Several binding classes here are not named after their layout, e.g.
				// row_chefly_menu_info builds MenuDetailBindingImpl, so the pairing must be read
				// from the cases, not inferred from names.
				case  10:
					if ("layout/row_chefly_menu_info_0".equals(tag)) {
						return new MenuDetailBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for row_chefly_menu_info is invalid. Received: " + tag);
				case  11:
					if ("layout/row_chefly_menu_introduction_0".equals(tag)) {
						return new MenuIntroductionBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for row_chefly_menu_introduction is invalid. Received: " + tag);
				case  12:
					if ("layout/row_chefly_menu_review_0".equals(tag)) {
						return new ReviewBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for row_chefly_menu_review is invalid. Received: " + tag);
				case  13:
					if ("layout/row_chefly_menu_review_title_0".equals(tag)) {
						return new ReviewTitleBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for row_chefly_menu_review_title is invalid. Received: " + tag);
				case  14:
					if ("layout/row_menu_list_0".equals(tag)) {
						return new RowMenuListBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for row_menu_list is invalid. Received: " + tag);
				case  15:
					if ("layout/row_menu_more_0".equals(tag)) {
						return new RowMenuMoreBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for row_menu_more is invalid. Received: " + tag);
				case  16:
					if ("layout/row_restaurant_detail_image_0".equals(tag)) {
						return new RowRestaurantDetailImageBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for row_restaurant_detail_image is invalid. Received: " + tag);
				case  17:
					if ("layout/row_restaurant_list_0".equals(tag)) {
						return new RowRestaurantListBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for row_restaurant_list is invalid. Received: " + tag);
				case  18:
					if ("layout/row_restaurant_list_3_0".equals(tag)) {
						return new RowRestaurantList3BindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for row_restaurant_list_3 is invalid. Received: " + tag);
				case  19:
					if ("layout/row_search_title_0".equals(tag)) {
						return new RowSearchTitleBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for row_search_title is invalid. Received: " + tag);
			}
		}
		// Reached only for a layoutId absent from layoutIdMap, since every case from 1 to 19
		// either returns or throws.
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
		// A null or empty array returns null before views[0] is read, so no index error occurs.
		if(views == null || views.length == 0) {
      return null;
    }
		// Only the first view's tag is checked, and only for layouts in the map.
		if(layoutIdMap.get(layoutId) > 0) {
			if (views[0].getTag() == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		// Whether or not the layout is known, this overload returns null once the tag check
		// passes.
		return null;
	}

	@Override
	public int getLayoutId(String tag) {
		// A null tag returns 0, the same value as an unknown tag, so callers see a single "not
		// found" result.
		if (tag == null) {
			return 0;
		}
		// Example: "layout/dialog_permission_0" maps to R.layout.dialog_permission, while a tag
		// with any other suffix, such as _1, is not in the table and gives 0.
		Integer tmpVal = LayoutIdHolder.layoutTags.get(tag);
		return tmpVal == null ? 0 : tmpVal;
	}

	@Override
	public String convertBrIdToString(int id) {
		// SparseArray.get returns null for an id with no entry, so any id other than 0 and 1
		// yields null.
		String tmpVal = BrIdHolder.brNames.get(id);
		return tmpVal;
	}

	@Override
	public List<DataBinderMapper> collectDependencies() {
		// A new list holding a new base-adapter mapper is built on every call.
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		return result;
	}

	/**
	 * Kept in a nested class so brNames is filled only when convertBrIdToString first touches it;
	 * JVM class initialisation runs the static block once.
	 */
	private static class BrIdHolder {
    static final SparseArray<String> brNames = new SparseArray<String>(3);

		static {
			brNames.put(0, "_all");
			brNames.put(1, "viewModel");
		}
	}

	/**
	 * The same holder pattern applies to the tag table, which getLayoutId loads on first use. Its
	 * keys must match the tag strings tested in getDataBinder.
	 */
	private static class LayoutIdHolder {
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(19);

		static {
			layoutTags.put("layout/activity_chefly_0", R.layout.activity_chefly);
			layoutTags.put("layout/activity_chefly_menu_detail_0", R.layout.activity_chefly_menu_detail);
			layoutTags.put("layout/activity_login_0", R.layout.activity_login);
			layoutTags.put("layout/activity_lottery_0", R.layout.activity_lottery);
			layoutTags.put("layout/dialog_lottery_0", R.layout.dialog_lottery);
			layoutTags.put("layout/dialog_permission_0", R.layout.dialog_permission);
			layoutTags.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
			layoutTags.put("layout/fragment_sign_up_auth_0", R.layout.fragment_sign_up_auth);
			layoutTags.put("layout/fragment_sign_up_user_info_0", R.layout.fragment_sign_up_user_info);
			layoutTags.put("layout/row_chefly_menu_info_0", R.layout.row_chefly_menu_info);
			layoutTags.put("layout/row_chefly_menu_introduction_0", R.layout.row_chefly_menu_introduction);
			layoutTags.put("layout/row_chefly_menu_review_0", R.layout.row_chefly_menu_review);
			layoutTags.put("layout/row_chefly_menu_review_title_0", R.layout.row_chefly_menu_review_title);
			layoutTags.put("layout/row_menu_list_0", R.layout.row_menu_list);
			layoutTags.put("layout/row_menu_more_0", R.layout.row_menu_more);
			layoutTags.put("layout/row_restaurant_detail_image_0", R.layout.row_restaurant_detail_image);
			layoutTags.put("layout/row_restaurant_list_0", R.layout.row_restaurant_list);
			layoutTags.put("layout/row_restaurant_list_3_0", R.layout.row_restaurant_list_3);
			layoutTags.put("layout/row_search_title_0", R.layout.row_search_title);
		}
	}
}
