/*
 * Inflates bound layouts through DataBindingUtil with the app theme and checks two things. First,
 * each layout yields the expected binding class, registered on its root view. Second, a view model
 * set on the lottery dialog binding fills its text views and keeps following its observable
 * fields. Only some of the classes in the table end in Impl, so the test compares each actual
 * class against the table rather than relying on a naming rule.
 */
package com.solbenor.gcm.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.etc.scratch.ScratchLotteryViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Bound layouts inflated through DataBindingUtil, as the screens inflate them. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    /**
     * Wraps the application in AppTheme, so theme attributes in the layouts resolve when inflating
     * outside an activity.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    private ViewDataBinding inflate(int layoutId) {
        // A null parent with attachToRoot false gives a detached root view.
        return DataBindingUtil.inflate(inflater, layoutId, null, false);
    }

    @Test
    public void eachBoundLayoutGetsItsImplementation() {
        // Each entry pairs a layout id with the exact class its binding must have; assertSame
        // compares the classes, so a subclass would fail.
        Object[][] layouts = {
                {R.layout.activity_chefly, ChefflyViewPagerBindingImpl.class},
                {R.layout.activity_chefly_menu_detail, ActivityCheflyMenuDetailBindingImpl.class},
                {R.layout.activity_login, ActivityLoginBinding2.class},
                {R.layout.activity_lottery, ActivityLotteryBinding.class},
                {R.layout.dialog_lottery, DialogLotteryBinding2.class},
                {R.layout.dialog_permission, DialogPermissionBinding.class},
                {R.layout.fragment_search_result, FragmentSearchResultBindingImpl.class},
                {R.layout.fragment_sign_up_auth, FragmentSignUpAuthBindingImpl.class},
                {R.layout.fragment_sign_up_user_info, FragmentSignUpUserInfoBindingImpl.class},
                {R.layout.row_chefly_menu_info, MenuDetailBindingImpl.class},
                {R.layout.row_chefly_menu_introduction, MenuIntroductionBindingImpl.class},
                {R.layout.row_chefly_menu_review, ReviewBindingImpl.class},
                {R.layout.row_chefly_menu_review_title, ReviewTitleBindingImpl.class},
                {R.layout.row_menu_list, RowMenuListBindingImpl.class},
                {R.layout.row_menu_more, RowMenuMoreBindingImpl.class},
                {R.layout.row_restaurant_detail_image, RowRestaurantDetailImageBindingImpl.class},
                {R.layout.row_restaurant_list, RowRestaurantListBindingImpl.class},
                {R.layout.row_restaurant_list_3, RowRestaurantList3BindingImpl.class},
                {R.layout.row_search_title, RowSearchTitleBindingImpl.class},
        };
        for (Object[] layout : layouts) {
            ViewDataBinding binding = inflate((Integer) layout[0]);
            assertSame(layout[1], binding.getClass());
            // The binding must be stored on its root, so that screens can fetch it back with
            // getBinding as LoginActivityTest does.
            assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        }
    }

    @Test
    public void variableSetOnBindingShowsInItsViews() {
        // The first test expects this layout's binding class to be DialogLotteryBinding2, so this
        // cast succeeds only if that class is a DialogLotteryBinding.
        DialogLotteryBinding binding = (DialogLotteryBinding) inflate(R.layout.dialog_lottery);
        ScratchLotteryViewModel viewModel = new ScratchLotteryViewModel();
        viewModel.benefit.set("Free delivery");
        viewModel.info.set("Scratch the card");

        binding.setViewModel(viewModel);
        // Bindings apply view changes on a later frame; executePendingBindings applies them now so
        // the assertions see the text.
        binding.executePendingBindings();
        assertEquals("Free delivery", binding.lotteryTitle.getText().toString());
        assertEquals("Scratch the card", binding.lotteryInfo.getText().toString());

        // The binding follows the observable field after it was set.
        viewModel.info.set("You won");
        // Setting the field schedules a rebind, which is flushed again before the view is read.
        binding.executePendingBindings();
        assertEquals("You won", binding.lotteryInfo.getText().toString());
    }
}
