/*
 * Robolectric tests that drive the app from the main screen into its detail, favourites, audio,
 * author, works and search screens. They check texts, icons, started intents and dialog tips. Each
 * test starts from mainScreen, taps views with click and follows the activity each tap starts.
 * waitFor is used wherever a request answers on another thread. Icon state is read from the
 * resource a view's background was created from, and spacing by calling the list's first item
 * decoration directly.
 */
package com.melrivel.gushici;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivel.gushici.activty.AuthorActivity;
import com.melrivel.gushici.activty.CollectActivity;
import com.melrivel.gushici.activty.GushiDetailActivity;
import com.melrivel.gushici.activty.MainActivity;
import com.melrivel.gushici.activty.SearchActivity;
import com.melrivel.gushici.activty.ZuopinListActivity;
import com.melrivel.gushici.adapter.SectionAdapter;
import com.melrivel.gushici.decoration.SectionGridItemDecoration;
import com.melrivel.gushici.entity.CollectEntity;
import com.melrivel.gushici.entity.GushiEntity;
import com.melrivel.gushici.entity.MySection;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class DetailTest extends AppTestBase {

    /**
     * Row 0 of the home list holds the search box, so position 1 is the first poem. The helper
     * waits for the list to reach the row, then for the poem title to fill, which marks the detail
     * request as done.
     */
    private static GushiDetailActivity openPoem(MainActivity main, int tab, int position) {
        click(main.findViewById(new int[]{R.id.tab_home, R.id.tab_mingju}[tab]));
        waitFor(() -> list(main, tab).getAdapter().getItemCount() > position);
        click(row(list(main, tab), position));
        GushiDetailActivity detail = follow(main);
        waitFor(() -> text(detail, R.id.shiname).length() > 0);
        return detail;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The resource id the view's background was loaded from, which tells a selected icon from a
     * normal one.
     */
    private static int icon(Activity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void poemDetailSwitchesBetweenTranslationNotesAndAppreciation() {
        GushiDetailActivity detail = openPoem(mainScreen(), 0, 1);
        assertEquals("[唐代]李白", text(detail, R.id.author));
        assertTrue(text(detail, R.id.cont).contains("床前明月光"));
        assertTrue(text(detail, R.id.content).startsWith("明亮的月光"));
        // detail1, detail2 and detail3 switch the content text between translation, notes and
        // appreciation. detail2's icon turns selected when it is chosen and returns to normal when
        // detail3 is chosen.
        click(detail.findViewById(R.id.detail2));
        assertTrue(text(detail, R.id.content).startsWith("疑：好像"));
        assertEquals(R.mipmap.detail2_selected, icon(detail, R.id.detail2));
        click(detail.findViewById(R.id.detail3));
        assertTrue(text(detail, R.id.content).contains("游子思乡"));
        assertEquals(R.mipmap.detail2_normal, icon(detail, R.id.detail2));
        click(detail.findViewById(R.id.detail1));
        assertTrue(text(detail, R.id.content).startsWith("明亮的月光"));
    }

    @Test
    public void clicksBeforeLoadingAndFailedLoadsSaySo() {
        mainScreen();
        // An unknown id makes the detail request fail. A tab tapped afterwards then reports that
        // the data failed to load.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GushiDetailActivity.class).putExtra("idnew", "nope");
        GushiDetailActivity detail = Robolectric.buildActivity(GushiDetailActivity.class, intent).setup().get();
        waitFor(() -> tip().equals("请求失败"));
        click(detail.findViewById(R.id.detail1));
        assertEquals("数据加载失败！", tip());
    }

    @Test
    public void favouritesAreKeptAndListed() {
        MainActivity main = mainScreen();
        GushiDetailActivity poem = openPoem(main, 0, 1);
        click(poem.findViewById(R.id.detail4));
        assertEquals(R.mipmap.detail4_selected, icon(poem, R.id.detail4));
        // Reopening the poem still shows the star set, so the state comes from the stored rows.
        // Turning it off and on again must leave one row, not two.
        GushiDetailActivity again = openPoem(main, 0, 1);
        assertEquals(R.mipmap.detail4_selected, icon(again, R.id.detail4));
        click(again.findViewById(R.id.detail4));
        click(again.findViewById(R.id.detail4));
        assertEquals(1, LitePal.findAll(CollectEntity.class).size());
        // Row 1 of the famous-lines tab opens a line's detail, and its title field shows the
        // line's poem.
        GushiDetailActivity line = openPoem(main, 1, 1);
        assertEquals("春望", text(line, R.id.shiname));
        click(line.findViewById(R.id.detail4));
        // This poem is added and then removed, so it must not appear in the favourites list.
        GushiDetailActivity dropped = openPoem(main, 0, 2);
        click(dropped.findViewById(R.id.detail4));
        click(dropped.findViewById(R.id.detail4));

        click(main.findViewById(R.id.tab_me));
        click(main.findViewById(R.id.collect));
        CollectActivity collect = follow(main);
        RecyclerView list = collect.findViewById(R.id.list);
        // Two rows, in the order they were added. The line's row opens with its own id and
        // isFamous true; the poem's row opens with isFamous false.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("静夜思", text(list, 0, R.id.title));
        assertEquals("春望", text(list, 1, R.id.title));
        click(row(list, 1));
        Intent opened = shadowOf(collect).getNextStartedActivity();
        assertEquals("m2", opened.getStringExtra("idnew"));
        assertTrue(opened.getBooleanExtra("isFamous", false));
        click(row(list, 0));
        assertFalse(shadowOf(collect).getNextStartedActivity().getBooleanExtra("isFamous", false));
    }

    @Test
    public void audioPlaysPausesAndResumes() throws Exception {
        GushiDetailActivity detail = openPoem(mainScreen(), 0, 1);
        // Registers the poem's audio URL with a 1000 ms duration and no preparation delay, so the
        // shadow player can prepare and start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(System.getProperty("api.host") + "/audio/p1"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        click(detail.findViewById(R.id.detail5));
        // The private player field may still be null after the tap, so the test waits until it is
        // set and playing.
        Field field = GushiDetailActivity.class.getDeclaredField("player");
        field.setAccessible(true);
        waitFor(() -> {
            try {
                return field.get(detail) != null && ((MediaPlayer) field.get(detail)).isPlaying();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        MediaPlayer player = (MediaPlayer) field.get(detail);
        // One button toggles playback: the stop icon shows while playing and the play icon when
        // paused, and a third tap resumes the same player.
        assertEquals(R.mipmap.stop, icon(detail, R.id.detail5));
        click(detail.findViewById(R.id.detail5));
        assertFalse(player.isPlaying());
        assertEquals(R.mipmap.play, icon(detail, R.id.detail5));
        click(detail.findViewById(R.id.detail5));
        assertTrue(player.isPlaying());
    }

    @Test
    public void aPoemWithoutAudioSaysSoAndStaysSo() {
        GushiDetailActivity detail = openPoem(mainScreen(), 0, 2);
        click(detail.findViewById(R.id.detail5));
        waitFor(() -> tip().equals("该诗词无音频"));
        // The dialog record is cleared and the second tip is checked without waitFor, so the tip
        // must appear at once on the tap.
        ShadowDialog.reset();
        click(detail.findViewById(R.id.detail5));
        assertEquals("该诗词无音频", tip());
    }

    @Test
    public void authorPageLeadsToThePagedWorksList() {
        MainActivity main = mainScreen();
        click(main.findViewById(R.id.tab_auther));
        // Author pages live in the authors tab's child fragments and are found by their tag
        // argument; this page covers all dynasties.
        waitFor(() -> page(main, "全部") != null && ((RecyclerView) page(main, "全部").findViewById(R.id.list)).getAdapter().getItemCount() > 0);
        RecyclerView authors = page(main, "全部").findViewById(R.id.list);
        click(row(authors, 0));
        AuthorActivity author = follow(main);
        // The count text fills once the author request answers, and tapping it opens that author's
        // works.
        waitFor(() -> text(author, R.id.count).equals("作品4篇"));
        assertEquals("李白", text(author, R.id.author));
        assertTrue(text(author, R.id.content).startsWith("李白，字太白"));
        waitFor(() -> ((ImageView) author.findViewById(R.id.iv)).getDrawable() != null);
        click(author.findViewById(R.id.count));

        ZuopinListActivity works = follow(author);
        assertEquals("李白作品", ((QMUITopBarLayout) works.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        RecyclerView list = works.findViewById(R.id.list);
        // The works list starts with one page of 3 rows. A pull loads the next page, bringing it
        // to 4, and a pull past the last page only shows a tip.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        pullUp(works.getWindow().getDecorView());
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("赠汪伦", text(list, 3, R.id.title));
        pullUp(works.getWindow().getDecorView());
        assertEquals("已经是最后一页了", tip());
        click(row(list, 3));
        assertEquals("p4", shadowOf(works).getNextStartedActivity().getStringExtra("idnew"));
    }

    @Test
    public void searchGroupsHitsAndOpensEachKind() {
        MainActivity main = mainScreen();
        // The search button sits in row 0 of the home list. An empty query searches nothing: no
        // dialog appears and no rows are added.
        click(row(list(main, 0), 0).findViewById(R.id.search));
        SearchActivity search = follow(main);
        RecyclerView list = search.findViewById(R.id.list);
        ShadowDialog.reset();
        click(search.findViewById(R.id.topbar_right_btn));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, list.getAdapter().getItemCount());

        ((EditText) search.findViewById(R.id.edit)).setText("明");
        click(search.findViewById(R.id.topbar_right_btn));
        // Rows come as header and hit for poems, famous lines and authors in turn. Tapping a
        // header starts nothing, while each hit opens its poem, line or author.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("诗文", text(list, 0, R.id.type));
        assertEquals("饮酒·其五-陶渊明", text(list, 1, R.id.content));
        assertEquals("名句", text(list, 2, R.id.type));
        assertEquals("作者", text(list, 4, R.id.type));
        assertEquals("陶渊明", text(list, 5, R.id.content));
        click(row(list, 0));
        assertNull(shadowOf(search).getNextStartedActivity());
        click(row(list, 1));
        assertEquals("p9", shadowOf(search).getNextStartedActivity().getStringExtra("idnew"));
        click(row(list, 3));
        assertTrue(shadowOf(search).getNextStartedActivity().getBooleanExtra("isFamous", false));
        click(row(list, 5));
        Intent author = shadowOf(search).getNextStartedActivity();
        assertEquals(AuthorActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("a4", author.getStringExtra("idnew"));

        // Headers get no spacing and hits get 20 left and right. A section's single hit gets 15
        // above and below. With two hits, as for the next query, the first gets 0 below and the
        // second 10 above.
        assertOffsets(list, 0, 0, 0, 0, 20, 15, 20, 15, 0, 0, 0, 0, 20, 15, 20, 15);

        ((EditText) search.findViewById(R.id.edit)).setText("饮");
        click(search.findViewById(R.id.topbar_right_btn));
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("饮湖上初晴后雨-苏轼", text(list, 1, R.id.content));
        assertOffsets(list, 0, 0, 0, 0, 20, 15, 20, 0, 20, 10, 20, 15);
    }

    @Test
    public void sectionGridGivesEveryColumnTheSameGaps() {
        // Removing the screen's own decoration puts the new one at index 0, where assertOffsets
        // reads it.
        RecyclerView list = Robolectric.buildActivity(SearchActivity.class).setup().get().findViewById(R.id.list);
        list.removeItemDecorationAt(0);
        list.setLayoutManager(new GridLayoutManager(list.getContext(), 4));
        list.addItemDecoration(new SectionGridItemDecoration(10, 10, 15, 15));
        List<MySection> rows = new ArrayList<>();
        rows.add(new MySection(true, "诗文"));
        for (int i = 0; i < 4; i++) {
            rows.add(new MySection(false, new GushiEntity()));
        }
        ((SectionAdapter) list.getAdapter()).setList(rows);
        // Across four columns the outer edges get 15 and each inner gap 10 (0+10, 5+5, 10+0).
        // Every column gets 15 in all, so all columns keep the same width.
        assertOffsets(list, 0, 0, 0, 0, 15, 15, 0, 15, 10, 15, 5, 15, 5, 15, 10, 15, 0, 15, 15, 15);
    }

    /** Section spacing: left, top, right, bottom of each row from the first. */
    private static void assertOffsets(RecyclerView list, int... expected) {
        // Only the first expected.length / 4 rows are checked. row lays the list out so their
        // views exist, and the state argument is passed as null.
        for (int i = 0; i < expected.length / 4; i++) {
            Rect rect = new Rect();
            list.getItemDecorationAt(0).getItemOffsets(rect, row(list, i), list, null);
            assertEquals(new Rect(expected[4 * i], expected[4 * i + 1], expected[4 * i + 2], expected[4 * i + 3]), rect);
        }
    }
}
