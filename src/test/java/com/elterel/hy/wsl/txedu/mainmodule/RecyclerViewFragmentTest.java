/*
 * Tests a list screen that groups a user's documents by node, for users set through the stored
 * userInfo. shows launches the fragment at a tab position, collects the list's texts and appends
 * which items start a new group. Each expectation therefore reads document, node, document, node,
 * and so on, then the group flags.
 */
package com.elterel.hy.wsl.txedu.mainmodule;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.elterel.hy.wsl.txedu.R;
import com.elterel.hy.wsl.txedu.application.BellSchApplication;
import com.elterel.start.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewFragmentTest {

    /** The shown texts once loaded, for the user. */
    private static List<String> shows(String userId, int position) throws Exception {
        Start.prepare();
        BellSchApplication.getShareUsersp().edit().putString("userInfo", "{\"userId\":\"" + userId + "\"}").commit();
        Activity activity = Start.launch(RecyclerViewFragment.class.getName(), null, "0," + position);
        View root = activity.findViewById(R.id.rcv);
        // Waits for any text, either rows or the empty-state message.
        Start.waitFor(() -> !Start.texts(root).isEmpty());
        List<String> shows = Start.texts(root);
        // The flags are appended as one string, for example "[false, true, false]".
        shows.add(marks(root).toString());
        return shows;
    }

    /** Which items start a new node group. */
    private static List<Boolean> marks(View view) {
        List<Boolean> marks = new ArrayList<>();
        // Walks the views depth-first, so the flags come in item order; views other than v_group
        // add nothing.
        if (view.getId() == R.id.v_group) {
            marks.add(view.getVisibility() == View.VISIBLE);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            marks.addAll(marks(((ViewGroup) view).getChildAt(i)));
        }
        return marks;
    }

    @Test
    public void toDoShowsTheUsersDocumentsByNode() throws Exception {
        // Only the second flag is true: the node changes there from 1 to 3, while the third item
        // shares node 3 and the first item has no flag set.
        assertEquals(asList("教师培训报名表", "节点 1", "关于期末考试安排的通知", "节点 3", "校园安全检查记录", "节点 3",
                "[false, true, false]"), shows(Start.USER_ID, 0));
    }

    @Test
    public void inProgressShowsTheUsersDocumentsBySecondNode() throws Exception {
        // Nodes 4, 4, 5 give flags false, false, true: the mark appears where the node changes.
        assertEquals(asList("食堂采购申请", "节点 4", "运动会经费预算", "节点 4", "寒假值班表", "节点 5",
                "[false, false, true]"), shows(Start.USER_ID, 1));
    }

    @Test
    public void listsMergeWhenSomeAreEmpty() throws Exception {
        // out and Doc without in
        assertEquals(asList("教研活动记录", "节点 1", "图书采购清单", "节点 2", "[false, true]"), shows("2048", 0));
        // all three empty
        assertEquals(asList("暂无数据", "[]"), shows("2048", 1));
    }

    @Test
    public void aNodeThatIsNoNumberShowsTheEmptyState() throws Exception {
        // A node value that is not a number leaves the list in its empty state rather than
        // failing.
        assertEquals(asList("暂无数据", "[]"), shows("4096", 0));
    }
}
