/*
 * Starts the app the way a launcher would and records what the user first sees. The test places
 * the device, resolves the launcher activity from the package manager's launch intent, opens it
 * through Server.open, and lets the main looper run for 1.5 s of real time so map and network
 * callbacks can land. It then gathers the visible texts of the window, draws the window into a
 * bitmap, and draws any showing dialog centred on top before writing the PNG. tearDown closes
 * every screen Server opened.
 */
package cn.com.ixdato.yxzc.passenger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The start command (README): the server stand-in, then the manifest's launcher activity under
 * Robolectric on a device placed in Shenzhen; after a moment for the map and the network, prints
 * what the first screen shows, and the dialog over it if any, and saves target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Runs whether the test passed or failed, so the launcher and anything it opened stop before
     * the next test.
     */
    @org.junit.After
    public void tearDown() {
        Server.closeAll();
    }

    @Test
    public void launcherScreenStartsAndShows() throws Exception {
        // Reading API loads Server, which starts the server and sets api.url before the app makes
        // its first request.
        System.out.println("server stand-in at " + Server.API.url());
        Server.placeDevice(22.5485, 114.0871);
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass fails at once if the manifest's launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Server.open(launcher, launch);
        Server.waitMillis(1500);

        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("first screen: " + launcher.getSimpleName() + " " + texts);
        // An empty list means no visible TextView was laid out anywhere in the window.
        assertFalse(texts.isEmpty());

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The covering dialog only fails the test at the very end, after the screenshot with the
        // dialog drawn in has been saved.
        boolean covered = dialog != null && dialog.isShowing();
        if (covered) {
            View over = dialog.getWindow().getDecorView();
            List<String> dialogTexts = new ArrayList<>();
            collect(over, dialogTexts);
            System.out.println("dialog over it: " + dialogTexts);
            // Centres the dialog over the window: with a 1080x1920 window and a 900x600 dialog the
            // canvas shifts by (90, 660) before the dialog is drawn.
            canvas.translate((root.getWidth() - over.getWidth()) / 2f, (root.getHeight() - over.getHeight()) / 2f);
            over.draw(canvas);
        }
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        assertTrue(png.length() > 0);
        assertFalse("a dialog covers the first screen", covered);
    }

    /**
     * Depth-first walk that stops at any view not VISIBLE, so a GONE or INVISIBLE group hides its
     * whole subtree. An empty TextView contributes its hint in brackets, which reads [null] when
     * it has no hint either.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            texts.add(text.length() > 0 ? text.toString() : "[" + ((TextView) view).getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
