/*
 * Robolectric tests of MainActivity's list tabs: the home poem list, the famous-lines list and the
 * authors tab with its dynasty pages. Each test builds the main screen through AppTestBase helpers
 * and pulls up on a tab's root view to page. Pages arrive asynchronously, so each test then waits
 * for the adapter count to reach the expected size. Fragments 0, 1 and 2 are taken as the home,
 * famous and authors tabs. Row clicks are checked through the Intent the activity would start,
 * without opening the target screen.
 */
package com.melrivel.gushici;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melrivel.gushici.activty.AuthorActivity;
import com.melrivel.gushici.activty.GushiDetailActivity;
import com.melrivel.gushici.activty.MainActivity;
import com.melrivel.gushici.activty.SearchActivity;
import com.melrivel.gushici.activty.ZuopinListActivity;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;

public class ListTabsTest extends AppTestBase {

    @Test
    public void homeTabAppendsPagesUntilTheLastOne() {
        MainActivity main = mainScreen();
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        // The first home page has four items: row 0 holds the search box (see the next test) and
        // rows 1 to 3 hold poems. Each later page adds three, giving 7 and then 10.
        assertEquals(4, list(main, 0).getAdapter().getItemCount());
        pullUp(home);
        waitFor(() -> list(main, 0).getAdapter().getItemCount() == 7);
        assertEquals("早发白帝城", text(list(main, 0), 3, R.id.title));
        assertEquals("赠汪伦", text(list(main, 0), 4, R.id.title));
        assertEquals("唐代：李白", text(list(main, 0), 4, R.id.author));
        pullUp(home);
        waitFor(() -> list(main, 0).getAdapter().getItemCount() == 10);
        pullUp(home);
        // A third pull finds no further page: the tip is shown and the count stays at 10, neither
        // dropping nor growing.
        assertEquals("已经是最后一页了", tip());
        assertEquals(10, list(main, 0).getAdapter().getItemCount());
    }

    @Test
    public void homeTabOpensSearchAndPoems() {
        MainActivity main = mainScreen();
        click(row(list(main, 0), 0).findViewById(R.id.search));
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(row(list(main, 0), 2));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GushiDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 2 is the second poem after the search row, hence id p2, and home poems open as
        // ordinary poems with isFamous false.
        assertEquals("p2", detail.getStringExtra("idnew"));
        assertFalse(detail.getBooleanExtra("isFamous", false));
    }

    @Test
    public void aFailedPullSaysSoAndTheNextPullAsksForThatPageAgain() {
        MainActivity main = mainScreen();
        // The famous tab is opened first so that its list holds its first page before requests are
        // made to fail.
        click(main.findViewById(R.id.tab_mingju));
        waitFor(() -> list(main, 1).getAdapter().getItemCount() == 3);
        String host = System.getProperty("api.host");
        System.setProperty("api.host", "http://127.0.0.1:1");
        try {
            for (int tab = 0; tab < 2; tab++) {
                pullUp(main.getSupportFragmentManager().getFragments().get(tab).getView());
                waitFor(() -> tip().equals("请求失败"));
            }
        } finally {
            System.setProperty("api.host", host);
        }
        // The failed pull left the home list at its first page. The next pull must load page two
        // (赠汪伦 at row 4) and not skip to page three, so a failure is expected not to advance the
        // page number.
        assertEquals(4, list(main, 0).getAdapter().getItemCount());
        pullUp(main.getSupportFragmentManager().getFragments().get(0).getView());
        waitFor(() -> list(main, 0).getAdapter().getItemCount() == 7);
        assertEquals("赠汪伦", text(list(main, 0), 4, R.id.title));
        pullUp(main.getSupportFragmentManager().getFragments().get(1).getView());
        waitFor(() -> list(main, 1).getAdapter().getItemCount() == 4);
    }

    @Test
    public void famousTabPagesAndOpensALineAsFamous() {
        MainActivity main = mainScreen();
        click(main.findViewById(R.id.tab_mingju));
        waitFor(() -> list(main, 1).getAdapter().getItemCount() == 3);
        // Famous rows show the line in cont and the source poem's title in title.
        assertEquals("举头望明月，低头思故乡。", text(list(main, 1), 0, R.id.cont));
        assertEquals("静夜思", text(list(main, 1), 0, R.id.title));
        pullUp(main.getSupportFragmentManager().getFragments().get(1).getView());
        // The second famous page adds one item, making four, and it is the last page.
        waitFor(() -> list(main, 1).getAdapter().getItemCount() == 4);
        pullUp(main.getSupportFragmentManager().getFragments().get(1).getView());
        assertEquals("已经是最后一页了", tip());
        click(row(list(main, 1), 3));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("m4", detail.getStringExtra("idnew"));
        // Famous rows pass the line's own id, m4, and set isFamous, unlike home rows.
        assertTrue(detail.getBooleanExtra("isFamous", false));
    }

    @Test
    public void authorsTabFiltersByDynastyAndOpensAuthorsAndWorks() {
        MainActivity main = mainScreen();
        click(main.findViewById(R.id.tab_auther));
        View tab = main.getSupportFragmentManager().getFragments().get(2).getView();
        // The dynasty pages are fragments created by the pager, so the test waits for the 全部 page
        // to exist as well as for its first three authors.
        waitFor(() -> page(main, "全部") != null && ((RecyclerView) page(main, "全部").findViewById(R.id.list)).getAdapter().getItemCount() == 3);
        assertEquals(13, ((QMUITabSegment) tab.findViewById(R.id.tabSegment)).getTabCount());
        RecyclerView all = page(main, "全部").findViewById(R.id.list);
        assertEquals("作品4篇", text(all, 0, R.id.count));
        // The portrait loads asynchronously, so the row's image view is polled until it has a
        // drawable.
        waitFor(() -> ((ImageView) row(all, 0).findViewById(R.id.iv)).getDrawable() != null);
        pullUp(page(main, "全部"));
        waitFor(() -> all.getAdapter().getItemCount() == 4);
        assertEquals("陶渊明", text(all, 3, R.id.auther));
        Rect secondRow = new Rect();
        // The decoration is asked directly for the fourth item's offsets. The expected left 8 and
        // top 16 fit a two-column grid in which index 3 is the right cell of the second row.
        all.getItemDecorationAt(0).getItemOffsets(secondRow, row(all, 3), all, null);
        assertEquals(new Rect(8, 16, 0, 0), secondRow);

        click(row(all, 1));
        Intent author = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthorActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("a2", author.getStringExtra("idnew"));
        // Clicking the works count opens the author's works by name. The assertNull below checks
        // that the row's own click, which opens AuthorActivity, did not also fire.
        click(row(all, 2).findViewById(R.id.count));
        Intent works = shadowOf(main).getNextStartedActivity();
        assertEquals(ZuopinListActivity.class.getName(), works.getComponent().getClassName());
        assertEquals("苏轼", works.getStringExtra("author"));
        assertNull(shadowOf(main).getNextStartedActivity());

        ((ViewPager) tab.findViewById(R.id.contentViewPager)).setCurrentItem(6, false);
        waitFor(() -> page(main, "唐代") != null && ((RecyclerView) page(main, "唐代").findViewById(R.id.list)).getAdapter().getItemCount() == 2);
        RecyclerView tang = page(main, "唐代").findViewById(R.id.list);
        assertEquals("李白", text(tang, 0, R.id.auther));
        assertEquals("杜甫", text(tang, 1, R.id.auther));

        Rect left = new Rect();
        Rect right = new Rect();
        tang.getItemDecorationAt(0).getItemOffsets(left, tang.getChildAt(0), tang, null);
        tang.getItemDecorationAt(0).getItemOffsets(right, tang.getChildAt(1), tang, null);
        // In the first row the left cell gets 8 on its right and the right cell 8 on its left, and
        // neither gets a top offset.
        assertEquals(new Rect(0, 0, 8, 0), left);
        assertEquals(new Rect(8, 0, 0, 0), right);

        click(tab.findViewById(R.id.search));
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
