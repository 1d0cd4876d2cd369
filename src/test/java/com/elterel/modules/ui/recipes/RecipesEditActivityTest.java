package com.elterel.modules.ui.recipes;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;

import com.elterel.modules.R;
import com.elterel.modules.ui.recipes.activity.RecipesEditActivity;
import com.elterel.modules.ui.recipes.activity.RecipesMainActivity;
import com.elterel.modules.model.bean.RecipesListBean;
import com.elterel.modules.ui.recipes.adapter.RecipesEditAdapter;
import com.elterel.modules.ui.recipes.adapter.RecipesListAdapter;
import com.elterel.start.Start;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecipesEditActivityTest {

    /** Publishing asks for a date first; then only the checked foods go out, and the day shows them. */
    @Test
    public void publishesTheCheckedFoodsForThePickedDay() throws Exception {
        RecipesMainActivity main = RecipesMainActivityTest.launch(RecipesMainActivityTest.CLASS);
        RecipesMainActivityTest.rightText(main).performClick();
        // The intent the main screen started is built into a real activity, so the edit screen
        // gets the extras the main screen put in.
        RecipesEditActivity edit = Robolectric.buildActivity(RecipesEditActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = edit.findViewById(R.id.id_rv_list);
        assertTrue(Start.waitFor(() -> list.getAdapter().getItemCount() == 10));

        // With no date chosen yet, completing publishes nothing: it shows a toast and opens the
        // date dialog instead.
        edit.findViewById(R.id.id_btn_complete).performClick();
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());

        // Checks the second and fourth rows while the dialog is open; the last assertions expect
        // 馒头 and 小米粥 on the main list and 花卷 not.
        check(list, 1);
        check(list, 3);
        // with(MONDAY) stays in the ISO week, so a Sunday goes back six days; that Monday is the
        // main screen's first page. The DatePicker is the second child of the confirm text's
        // parent, and its months count from zero, hence the minus one.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        ((DatePicker) ((ViewGroup) picker.findViewById(R.id.id_txt_confirm).getParent()).getChildAt(1))
                .updateDate(monday.getYear(), monday.getMonthValue() - 1, monday.getDayOfMonth());
        // Confirming closes the dialog and writes the day as two-digit month/day: month 3, day 4
        // gives 03/04.
        picker.findViewById(R.id.id_txt_confirm).performClick();
        assertFalse(picker.isShowing());
        assertEquals(String.format("%02d/%02d", monday.getMonthValue(), monday.getDayOfMonth()),
                RecipesMainActivityTest.rightText(edit).getText().toString());

        edit.findViewById(R.id.id_btn_complete).performClick();
        assertTrue(Start.waitFor(edit::isFinishing));
        assertTrue(ShadowToast.showedToast("操作成功"));
        assertTrue(Start.waitFor(() -> names(main).containsAll(Arrays.asList("馒头", "小米粥"))));
        assertFalse(names(main).contains("花卷"));
    }

    /**
     * Reads names from the adapter data of the fragment the main screen shows, so rows off screen
     * count too.
     */
    private static List<String> names(RecipesMainActivity main) {
        RecyclerView list = main.getCurrentFragment().getView().findViewById(R.id.id_rv_list);
        List<String> names = new ArrayList<>();
        for (RecipesListBean bean : ((RecipesListAdapter) list.getAdapter()).getData()) {
            names.add(bean.getName());
        }
        return names;
    }

    /**
     * The row must be laid out, or findViewHolderForAdapterPosition gives null; the box is pressed
     * before the click, as in a real tap.
     */
    private static void check(RecyclerView list, int position) {
        CheckBox box = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.id_cb);
        box.setPressed(true);
        box.performClick();
    }

    /**
     * A full page asks for the next at the list's end, a short one ends paging; a refresh starts
     * again, and a load-more still on its way when it starts counts for nothing.
     */
    @Test
    public void loadsFoodsTenAPage() throws Exception {
        Start.prepare();
        RecipesEditActivity edit = (RecipesEditActivity) Start.launch(RecipesEditActivity.class.getName(),
                "recipesschserid=1", null);
        RecyclerView list = edit.findViewById(R.id.id_rv_list);
        RecipesEditAdapter adapter = (RecipesEditAdapter) list.getAdapter();
        assertTrue(Start.waitFor(() -> adapter.getItemCount() == 10));
        // Binding row 9, the last of ten, makes the adapter post a load-more; the second page
        // starts with 西兰花.
        list.scrollToPosition(9);
        assertTrue(Start.waitFor(() -> adapter.getItemCount() == 20));
        assertEquals("西兰花", adapter.getData().get(10).getName());
        list.scrollToPosition(19);
        // The third page holds three foods, 20 + 3 = 23, and a page shorter than ten ends paging.
        assertTrue(Start.waitFor(() -> adapter.getItemCount() == 23));
        list.scrollToPosition(22);
        Start.settle(500);
        assertEquals(23, adapter.getItemCount());

        // Rx asks the plugin each time Schedulers.io() is called, so requests made from here on
        // wait on this TestScheduler.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            edit.refresh();
            answer(io);
            assertEquals(10, adapter.getItemCount());
            assertEquals("米饭", adapter.getData().get(0).getName());

            // The idle runs the posted load-more, so a page-two request is still queued when the
            // refresh queues behind it.
            list.scrollToPosition(9);
            shadowOf(Looper.getMainLooper()).idle();
            edit.refresh();
            answer(io);
            // After both stale answers, a new load-more must fetch page two again: 20 foods, 西兰花
            // at index 10.
            list.scrollToPosition(9);
            answer(io);
        } finally {
            // Restores the default IO scheduler even if an assertion fails, so later tests use the
            // real one.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        assertEquals(20, adapter.getItemCount());
        assertEquals("西兰花", adapter.getData().get(10).getName());
    }

    /** Shows what the list asked for so far, its requests answered in the order they were made. */
    private static void answer(TestScheduler io) {
        // The first idle lets posted work, such as the adapter's load-more, make its request; the
        // second delivers what the triggered requests posted back.
        shadowOf(Looper.getMainLooper()).idle();
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
