/*
 * Drives ContainerActivity through Robolectric to check the chapter list, opening a page, both
 * back paths and recreation. Each test gets a fresh activity already taken through setup, so the
 * list is showing at start. openThirdChapter taps row 2 and then drains the main looper, so
 * whatever the tap queued has run before any assertion.
 */
package com.galmerel.hindi_learning_in_bengali;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
public class ContainerActivityTest {

    ActivityController<ContainerActivity> controller = Robolectric.buildActivity(ContainerActivity.class).setup();
    ContainerActivity activity = controller.get();

    private void openThirdChapter(){
        ListView lvChapters = (ListView)activity.findViewById(R.id.lvChapters);
        // Passing the row view, position and item id mimics a real tap; position 2 is the third
        // row, later matched against file_names index 2.
        lvChapters.performItemClick(lvChapters.getChildAt(2), 2, lvChapters.getItemIdAtPosition(2));
        // Runs work the click queued on the main thread, such as a committed fragment transaction.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void startListsEveryChapter() {
        String[] chapters = activity.getResources().getStringArray(R.array.chapter_names);
        ListView lvChapters = (ListView)activity.findViewById(R.id.lvChapters);
        // ListView creates children only for visible rows, so this assumes every chapter fits on
        // screen.
        assertEquals(chapters.length, lvChapters.getChildCount());
        for(int i = 0; i < chapters.length; i++){
            assertEquals(chapters[i], ((TextView)lvChapters.getChildAt(i).findViewById(R.id.tvChapterName)).getText().toString());
        }
    }

    @Test
    public void tappingAChapterShowsItsPage() throws Exception {
        openThirdChapter();
        // A null lookup proves the list was replaced, not just covered.
        assertNull(activity.findViewById(R.id.lvChapters));
        WebView webView = (WebView)activity.findViewById(R.id.wvChapterDetails);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        String fileName = activity.getResources().getStringArray(R.array.file_names)[2];
        assertEquals("file:///android_asset/" + fileName, shadowOf(webView).getLastLoadedUrl());
        // Opening the asset throws an IOException if the named file is absent from assets.
        activity.getAssets().open(fileName).close();
    }

    @Test
    public void backButtonReturnsToTheListThenFinishes() {
        openThirdChapter();
        // The first press returns to the list; only the second, from the list, finishes the
        // activity.
        activity.findViewById(R.id.btnBack).performClick();
        assertNotNull(activity.findViewById(R.id.lvChapters));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void systemBackReturnsToTheListThenFinishes() {
        openThirdChapter();
        activity.onBackPressed();
        assertNotNull(activity.findViewById(R.id.lvChapters));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreatingKeepsOneList() {
        // One back stack entry and one container child show the restored list was not added a
        // second time.
        activity = controller.recreate().get();
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(1, ((ViewGroup)activity.findViewById(R.id.frameFragContainer)).getChildCount());
        assertNotNull(activity.findViewById(R.id.lvChapters));
    }
}
