package com.cy.yyjia.mobilegameh5.zhe28;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app as its host would (README: "Start the app"): the splash with the permissions granted,
 * skip, then prints the main screen's visible text and writes a picture of it to target/main-screen.png.
 * Not a test: surefire runs it only when named with -Dtest=AppLauncher.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTestCase {

    @Test
    public void launch() throws Exception {
        // startApp waits for the splash's start-up reply before skipping, so the main screen opens
        // with the globals filled.
        MainActivity main = startApp();
        // Gives the main screen's own first requests 400 ms to answer before its text is read.
        settle();
        View root = main.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        System.out.println("MainActivity shows:" + text);
        // The decor view must be laid out by now: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Resolved against the working directory of the run.
        File png = new File("target/main-screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen picture: " + png.getAbsolutePath());
    }

    private static void collectText(View view, StringBuilder out) {
        // isShown also checks every ancestor, so a hidden subtree is skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out of the listing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), out);
            }
        }
    }
}
