/*
 * Checks that the launcher intent for this package resolves first to MainActivity. It then starts
 * that activity with the same intent and prints its title and the email text. Finally it renders
 * the whole window to a PNG file.
 */
package com.torretra.clarinetfingeringchart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Starts the app as the launcher does and saves the screen as target/screens/main.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherOpensMainScreen() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.torretra.clarinetfingeringchart");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        // get(0) throws if no activity answers the launcher intent.
        assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        TextView email = main.findViewById(R.id.textview_email);
        System.out.println("Started " + main.getTitle() + ": " + email.getText());
        View root = main.getWindow().getDecorView();
        // setup() has already laid out the decor view, so its size is non-zero. NATIVE mode, set
        // on the class, lets draw() fill real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory; mkdirs() does nothing when the folder
        // already exists.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/main.png")) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
