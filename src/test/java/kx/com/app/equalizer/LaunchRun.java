/*
 * Runs the app from its launcher activity inside Robolectric as a one-shot script rather than a
 * check, printing what the user would see. It optionally presets two first-run preferences,
 * registers a created EQService1 as the answer to bindService, and builds the launcher. If the
 * Start button is visible it presses it, then advances the main looper clock so delayed launcher
 * work fires, and follows the next activity the launcher started. After letting background work
 * settle, it prints every visible non-empty text on the reached screen and renders its window into
 * target/screen.png.
 */
package kx.com.app.equalizer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import net.fenvaro.eq.bassbooster.service.EQService1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ViewIds;

/**
 * The README's start command, not a test: runs the app from its launcher under Robolectric and
 * does the host's part (launch, the service behind bindService, the launcher's delay, the started
 * screen). -Dstart=again starts as after the first run (terms accepted, guide seen). It prints
 * the texts of the screen it reaches and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class LaunchRun {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The preferences are written with commit, which is synchronous, before any activity
        // exists, so the launcher reads the after-first-run values in its first onCreate.
        if ("again".equals(System.getProperty("start"))) {
            app.getSharedPreferences("music_share_date", 0).edit().putBoolean("is_splash_show_again", false).commit();
            app.getSharedPreferences("data", 0).edit().putBoolean("is_guide", false).commit();
        }
        // Robolectric does not create services for bindService on its own, so this instance's
        // binder is registered and the app's own bind call connects to it.
        EQService1 service = Robolectric.buildService(EQService1.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, EQService1.class), service.onBind(new Intent()));

        Activity launcher = Robolectric.buildActivity(MyLauncherActivity.class).setup().get();
        View start = launcher.findViewById(ViewIds.start_button);
        // The button is missing from some layouts and hidden once the terms were accepted, so it
        // is pressed only when it is actually on screen.
        if (start != null && start.isShown()) {
            print("Terms panel", launcher);
            System.out.println("(pressing Start)");
            start.performClick();
        }
        // Advances the scheduler clock 3.5 seconds and runs everything due by then, which covers
        // the launcher's delayed start of the next screen.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        // The started activity is only recorded, so it is built here from the same intent to run
        // its lifecycle; with no next screen, the launcher itself is printed and captured.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Activity screen = launcher;
        if (next != null) {
            screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        // Forty rounds of 25 ms sleeps give background threads about a second of real time, and
        // each round drains whatever they posted back to the main looper.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        print(screen.getClass().getSimpleName(), screen);

        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; the configured 360 by 740 dp screen at
        // xhdpi's factor of two is 720 by 1480 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory, so the target directory must
        // already exist or the stream constructor throws.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void print(String title, Activity activity) {
        System.out.println("== " + title + " ==");
        printTexts(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first walk that stops at any view whose isShown is false, since that covers its whole
     * subtree; buttons are TextViews too, so their labels are printed.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
