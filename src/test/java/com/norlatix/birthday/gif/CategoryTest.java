/*
 * Robolectric tests of the category flow. They cover the main activity's list of seven titles and
 * its Home item, and a tap on a category that starts BirthdayGallaryActivity with the position as
 * a string extra. They also check that gallery's title and GIF grid, and that its Home item shows
 * the interstitial before closing. Each activity is built through setup, so it is created, started
 * and resumed before the checks run.
 */
package com.norlatix.birthday.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The category list, a category's GIF grid, and leaving it. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    /**
     * Expected titles in list order; the grid test relies on position 2 being Happy.
     */
    private static final String[] TITLES = {"Birthday", "Cat", "Happy", "Hi", "Kis", "Thanks", "Fight"};

    @Test
    public void categoryListShowsTheSevenCategoriesAndHomeCloses() {
        BirthdayMainActivity main = Robolectric.buildActivity(BirthdayMainActivity.class).setup().get();
        assertEquals("Catogary", main.getSupportActionBar().getTitle());
        ListView list = (ListView) main.findViewById(android.R.id.list);
        assertEquals(TITLES.length, list.getAdapter().getCount());
        for (int i = 0; i < TITLES.length; i++) {
            // Each row is inflated fresh with a null convertView, and its txtTitle is read, so
            // rows need not be on screen.
            TextView title = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.txtTitle);
            assertEquals(TITLES[i], title.getText().toString());
        }
        // Home arrives as the android.R.id.home menu item, and the activity must finish on it.
        shadowOf(main).clickMenuItem(android.R.id.home);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aTappedCategoryOpensItsGifGrid() throws InterruptedException {
        BirthdayMainActivity main = Robolectric.buildActivity(BirthdayMainActivity.class).setup().get();
        ListView list = (ListView) main.findViewById(android.R.id.list);
        // Position 2 is what the started intent must carry back, as the string "2".
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("2", opened.getStringExtra("pos"));

        // The started intent is handed to a new gallery as the system would pass it, so the
        // gallery reads pos "2" and takes its title from Happy.
        BirthdayGallaryActivity gallery = Robolectric.buildActivity(BirthdayGallaryActivity.class, opened).setup().get();
        assertEquals("Happy Gif", gallery.getSupportActionBar().getTitle());
        GridView grid = (GridView) gallery.findViewById(R.id.gridView1);
        // The child count equals the GIF count only when every cell is laid out: two cells for
        // Happy.
        assertEquals(ImageGridAdapter.GIFS[2].length, grid.getChildCount());
        ImageView cell = (ImageView) grid.getChildAt(0);
        // getView makes cells square at the column width, so the height checks those layout
        // params.
        assertEquals(grid.getColumnWidth(), cell.getHeight());
        // Glide decodes off the main thread. The loop polls up to 500 times at 10 ms, about 5
        // seconds, idling the main looper so the posted result reaches the cell.
        for (int i = 0; i < 500 && cell.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(cell.getDrawable() instanceof GifDrawable);
    }

    @Test
    public void homeInTheGalleryShowsTheInterstitialAndCloses() {
        Intent intent = new Intent().putExtra("pos", "6");
        BirthdayGallaryActivity gallery = Robolectric.buildActivity(BirthdayGallaryActivity.class, intent).setup().get();
        // The private field is read by reflection. isLoaded is true after loadAd and false after
        // show, so the flip proves the ad was shown before the activity finished.
        InterstitialAd interstitial = ReflectionHelpers.getField(gallery, "interstitialAd");
        assertTrue(interstitial.isLoaded());
        shadowOf(gallery).clickMenuItem(android.R.id.home);
        assertFalse(interstitial.isLoaded());
        assertTrue(gallery.isFinishing());
    }
}
