/*
 * Walks the guide screens and checks three things: which screen each button starts, which item
 * number the description screen receives through SelectedItem, and which preference link each
 * promo image carries. Grid rows map to item numbers by offset. TV row i is item 21+i, and
 * highlight row i is item 10+i.
 */
package alreza.morphygames.playgamefree04;

import static android.os.Looper.getMainLooper;
import static alreza.morphygames.playgamefree04.Screens.next;
import static alreza.morphygames.playgamefree04.Screens.open;
import static alreza.morphygames.playgamefree04.Screens.opened;
import static alreza.morphygames.playgamefree04.Screens.setting;
import static alreza.morphygames.playgamefree04.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.SelectedItem;

@RunWith(RobolectricTestRunner.class)
public class GuideScreensTest {

    /**
     * Compared by class name, because next gives back an intent, not an activity.
     */
    private static final String DESCRIPTION = AmongGuide_DiscriptionActivity.class.getName();

    /**
     * Taps row i of the screen's grid and checks the description screen opens with that item.
     */
    private static void assertRowOpens(Activity screen, int row, String name, int item) {
        RecyclerView grid = screen.findViewById(R.id.recyclerview);
        // The grid must be two columns wide before any row is checked.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        grid.scrollToPosition(row);
        // RecyclerView creates view holders only during layout, so the test measures and lays the
        // grid out by hand. The tall height ensures the target row gets laid out; without it,
        // findViewHolderForAdapterPosition would return null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 10000);
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(row);
        assertEquals(name, ((TextView) holder.itemView.findViewById(R.id.text)).getText().toString());
        tap(holder.itemView.findViewById(R.id.btn));
        // The screen is identified by class name and the item by the shared static, which the
        // row's click writes before starting that screen.
        assertEquals(DESCRIPTION, next(screen).getComponent().getClassName());
        assertEquals(item, SelectedItem.selected);
    }

    @Test
    public void firstScreenOpensLiveTipsAndTips() {
        AmongGuide_FirstActivity first = open(AmongGuide_FirstActivity.class);
        // Each opened call taps once and reads the single intent that tap started.
        assertEquals(AmongGuide_LiveTipsActivity.class.getName(), opened(first, R.id.livetips));
        assertEquals(AmongGuide_HotstarTips.class.getName(), opened(first, R.id.tips));
    }

    @Test
    public void liveTipsOpensBothGridsPromoLinksAndGoesBack() {
        setting("qurekalink", "https://promo.test/a");
        AmongGuide_LiveTipsActivity tips = open(AmongGuide_LiveTipsActivity.class);
        assertEquals(AmongGuide_ListOfTvActivity.class.getName(), opened(tips, R.id.livestream));
        assertEquals(AmongGuide_ListOfHighlightActivity.class.getName(), opened(tips, R.id.highlights));
        tap(tips.findViewById(R.id.gifImageView2));
        // The live tips promo image opens the link stored under qurekalink.
        assertEquals("https://promo.test/a", next(tips).getDataString());
        tips.onBackPressed();
        // Back does not finish the screen at once; it finishes only after the looper runs its
        // posted step.
        assertFalse(tips.isFinishing());
        shadowOf(getMainLooper()).idle();
        assertTrue(tips.isFinishing());
    }

    @Test
    public void tvGridRowOpensItsDescription() {
        AmongGuide_ListOfTvActivity tv = open(AmongGuide_ListOfTvActivity.class);
        assertEquals(8, tv.channelRecyclerView.getAdapter().getItemCount());
        // Worked number: the last of the eight TV rows, index 7, is item 21 + 7 = 28.
        assertRowOpens(tv, 7, "News Nations", 28);
    }

    @Test
    public void highlightGridRowOpensItsDescription() {
        AmongGuide_ListOfHighlightActivity highlights = open(AmongGuide_ListOfHighlightActivity.class);
        assertEquals(11, highlights.recyclerView.getAdapter().getItemCount());
        // The last of the eleven highlight rows, index 10, is item 10 + 10 = 20.
        assertRowOpens(highlights, 10, "Sony Tv", 20);
    }

    @Test
    public void tipsOpensGuidelinesAndSubscriptions() {
        AmongGuide_HotstarTips tips = open(AmongGuide_HotstarTips.class);
        assertEquals(AmongGuide_GuidelinesActivity.class.getName(), opened(tips, R.id.guidelines));
        assertEquals(DESCRIPTION, opened(tips, R.id.subscriptions));
        // Tapping subscriptions writes the fixed item 9 before the description screen starts.
        assertEquals(9, SelectedItem.selected);
    }

    @Test
    public void guidelineEntryOpensItsDescriptionAndQuereka3UsesItsOwnLink() {
        setting("qurekalink1", "https://promo.test/one");
        AmongGuide_GuidelinesActivity guidelines = open(AmongGuide_GuidelinesActivity.class);
        // The entry's label is the first child of its container, so the text is read there and not
        // from the container itself.
        assertEquals("Maps", ((TextView) ((android.view.ViewGroup) guidelines.findViewById(R.id.guide6)).getChildAt(0)).getText().toString());
        assertEquals(DESCRIPTION, opened(guidelines, R.id.guide6));
        assertEquals(6, SelectedItem.selected);
        tap(guidelines.findViewById(R.id.imgQuereka3));
        // imgQuereka3 opens the link stored under qurekalink1.
        assertEquals("https://promo.test/one", next(guidelines).getDataString());
    }

    @Test
    public void descriptionShowsTheChosenItem() {
        SelectedItem.selected = 21;
        TextView text = open(AmongGuide_DiscriptionActivity.class).findViewById(R.id.text);
        // Item 21 is index 20 of the descriptions array, the first TV channel's text.
        assertTrue(text.getText().toString().startsWith("Zee Tv News\n"));
    }
}
