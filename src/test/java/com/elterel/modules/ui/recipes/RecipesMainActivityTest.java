package com.elterel.modules.ui.recipes;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elterel.modules.R;
import com.elterel.modules.ui.recipes.activity.RecipesEditActivity;
import com.elterel.modules.ui.recipes.activity.RecipesMainActivity;
import com.elterel.start.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecipesMainActivityTest {

    /**
     * A class user entry of school 1; its UserID equals the user Start seeds, and SubClassName
     * becomes its chip label.
     */
    static final String CLASS = "{\"SchSerID\":\"1\",\"SubClassName\":\"大一班\",\"UserID\":\"1024\",\"UserType\":\"1\"}";

    /**
     * Callers join several entries with commas; CLASS alone becomes a one-element array.
     */
    static RecipesMainActivity launch(String classAndStu) throws Exception {
        Start.prepare();
        RecipesMainActivity activity = (RecipesMainActivity) Start.launch(RecipesMainActivity.class.getName(),
                "classAndStu=[" + classAndStu + "]", null);
        assertTrue(Start.waitFor(() -> Start.texts(activity.getWindow().getDecorView()).contains("米饭")));
        return activity;
    }

    @Test
    public void showsTheWeekOfTheFirstOneAndOpensEditing() throws Exception {
        RecipesMainActivity activity = launch(CLASS);
        assertTrue(Start.texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("红烧肉", "炒青菜")));

        RecyclerView list = activity.getCurrentFragment().getView().findViewById(R.id.id_rv_list);
        // Tapping the first dish's picture opens a dialog.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.id_img_recipes).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        rightText(activity).performClick();
        // Robolectric only records the started editing screen; its recipesschserid extra equals
        // the entry's SchSerID, 1.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecipesEditActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("recipesschserid"));
    }

    @Test
    public void weekTitlesAreMondayToSundayOfThisWeek() throws Exception {
        RecipesMainActivity activity = launch(CLASS);
        ViewPager pager = activity.findViewById(R.id.id_vp);
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(pager.getAdapter().getPageTitle(i));
        }
        assertEquals(Arrays.asList("周一", "周二", "周三", "周四", "周五", "周六", "周日"), titles);
        // The first page is this week's Monday, passed to its fragment as recipestime in
        // LocalDate's yyyy-MM-dd form.
        assertEquals(LocalDate.now().with(DayOfWeek.MONDAY).toString(),
                activity.getCurrentFragment().getArguments().getString("recipestime"));
    }

    /** Chips: a class by its name or "我的学校", a child by name; the selected one purple and white. */
    @Test
    public void chipsSelectAndLoadForUserTypesOneAndThree() throws Exception {
        // The class user, the student 小明 with UserType 3, and a UserType 1 entry with no
        // SubClassName, shown as 我的学校; the first starts selected.
        RecipesMainActivity activity = launch(CLASS
                + ",{\"SchSerID\":\"1\",\"UserID\":\"3001\",\"UserName\":\"小明\",\"UserType\":\"3\"}"
                + ",{\"SchSerID\":\"1\",\"UserID\":\"3001\",\"UserType\":\"1\"}");
        RecyclerView chips = activity.findViewById(R.id.id_rv_class);
        assertChips(chips, "大一班", "小明", "我的学校", 0);

        chips.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The short settle lets the rebinding after the tap run before the colors are read.
        Start.settle(100);
        assertChips(chips, "大一班", "小明", "我的学校", 1);
        assertEquals("3001", activity.getmSelectBean().getUserID());
        assertTrue(Start.waitFor(() -> Start.texts(activity.getWindow().getDecorView()).contains("米饭")));

        // 3001 is no class user of the school: the server refuses and the list stays empty.
        chips.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(Start.waitFor(() -> "无权查看该校食谱".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, ((RecyclerView) activity.getCurrentFragment().getView().findViewById(R.id.id_rv_list))
                .getAdapter().getItemCount());
    }

    /**
     * Expects exactly these three labels in order: the selected chip white 0xFFFFFFFF on the
     * purple shape, the others gray 0xFF999999 on the stroked white shape, checked by the
     * drawable's resource id.
     */
    private static void assertChips(RecyclerView chips, String a, String b, String c, int selected) {
        String[] labels = {a, b, c};
        for (int i = 0; i < 3; i++) {
            TextView chip = chips.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.id_btn_item);
            assertEquals(labels[i], chip.getText().toString());
            assertEquals(i == selected ? 0xFFFFFFFF : 0xFF999999, chip.getCurrentTextColor());
            assertEquals(i == selected ? R.drawable.leu_shape_corners_purple_3 : R.drawable.leu_shape_stroke_gary99_white,
                    shadowOf(chip.getBackground()).getCreatedFromResId());
        }
    }

    /** The title bar's right text. */
    static TextView rightText(Activity activity) {
        // Index 2 holds because the title bar adds its title, back and right texts in that order.
        return (TextView) ((ViewGroup) activity.findViewById(R.id.id_titlebar)).getChildAt(2);
    }
}
