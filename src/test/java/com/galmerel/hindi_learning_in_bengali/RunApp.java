/*
 * Uses a Robolectric test as a launcher to view the app without a device; it asserts nothing and
 * fails only if startup, drawing or the file write throws. NATIVE graphics mode makes drawing
 * produce real pixels.
 */
package com.galmerel.hindi_learning_in_bengali;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does, prints the chapter rows and saves the screen as
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void start() throws Exception {
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        ListView lvChapters = (ListView)activity.findViewById(R.id.lvChapters);
        // Rows are read from the ListView's children, so only rows laid out on screen are printed.
        for(int i = 0; i < lvChapters.getChildCount(); i++){
            System.out.println(((TextView)lvChapters.getChildAt(i).findViewById(R.id.tvChapterName)).getText());
        }

        View decorView = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; createBitmap throws if either is zero.
        Bitmap bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
        decorView.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the write throws if no
        // target folder exists there.
        try(FileOutputStream out = new FileOutputStream("target/screen.png")){
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
