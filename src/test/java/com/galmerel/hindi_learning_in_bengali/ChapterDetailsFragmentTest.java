/*
 * Checks which asset page a ChapterDetailsFragment loads into its WebView for given arguments.
 * loadedUrl attaches a fresh fragment to an activity that setup already created and resumed, then
 * reads the last URL from the WebView's shadow.
 */
package com.galmerel.hindi_learning_in_bengali;

import android.os.Bundle;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChapterDetailsFragmentTest {

    ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();

    private String loadedUrl(Bundle arguments){
        ChapterDetailsFragment fragment = new ChapterDetailsFragment();
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frameFragContainer, fragment).commit();
        // Without this the commit stays queued, and getView would still be null.
        activity.getSupportFragmentManager().executePendingTransactions();
        // The cast assumes the fragment's root view is the WebView itself.
        return shadowOf((WebView)fragment.getView()).getLastLoadedUrl();
    }

    @Test
    public void argumentsChooseThePage() {
        assertNull(loadedUrl(null));
        String firstFile = activity.getResources().getStringArray(R.array.file_names)[0];
        // An empty Bundle falls back to file_names entry 0, while null arguments load nothing.
        assertEquals("file:///android_asset/" + firstFile, loadedUrl(new Bundle()));
    }
}
