/*
 * Run by name from the command line as a JUnit test, it starts one activity and reports what each
 * screen shows. System properties choose the activity, its extras and a list of steps. After the
 * launch and after every step, print writes the view tree from Host.dump to stdout and to a
 * numbered text file. Under Robolectric's NATIVE graphics mode it also saves a PNG of the decor
 * view with the other windows drawn centred over it. The shot counter is the only state shared
 * between calls and orders the files.
 */
package com.talvolix.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Starts the app as its host does and prints what each screen shows. Not a test: run it by name,
 * mvn -q test -Dtest=ShowApp [-Dactivity=.activity.PrivacyActivity] [-Dextras="pid=12;privacy#=2"]
 * [-Dsteps="click:cb_agree;click:btn_pos;wait:4000"] [-Drobolectric.graphicsMode=NATIVE].
 * Extras are strings, or ints with "#" after the name. Steps: click:ID, wait:MILLIS, show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShowApp {

    /**
     * Grows by one per print call, giving file prefixes 00, 01, 02, and so on in capture order.
     */
    private int shot;

    @Test
    public void show() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        String activity = System.getProperty("activity", "");
        // With no activity property the launcher intent of the package is used. A name starting
        // with "." is resolved against the package, so ".activity.PrivacyActivity" becomes the
        // package name followed by ".activity.PrivacyActivity".
        Intent intent = activity.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg)
                : new Intent().setClassName(pkg, activity.startsWith(".") ? pkg + activity : activity);
        // Entries without "=" are skipped, which covers the single empty entry an unset property
        // splits into. A key ending in "#" loses the "#" and its value is parsed as an int, so
        // "privacy#=2" puts int 2 under privacy, while "pid=12" puts the string "12".
        for (String extra : System.getProperty("extras", "").split(";")) {
            int eq = extra.indexOf('=');
            if (eq < 0) continue;
            String key = extra.substring(0, eq);
            if (key.endsWith("#")) intent.putExtra(key.substring(0, key.length() - 1), Integer.parseInt(extra.substring(eq + 1)));
            else intent.putExtra(key, extra.substring(eq + 1));
        }
        Host host = new Host();
        System.out.println("backend stand-in at " + Host.server().baseUrl());
        host.start(intent);
        host.settle(1500);
        print(host);
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isBlank()) continue;
            // Splits only at the first colon, so a click id or wait time is taken whole. An
            // unknown verb aborts the run. Every step, show included, is followed by a 500 ms
            // settle and a dump.
            String[] parts = step.trim().split(":", 2);
            switch (parts[0]) {
                case "click": host.click(parts[1]); break;
                case "wait": host.settle(Long.parseLong(parts[1])); break;
                case "show": break;
                default: throw new IllegalArgumentException("unknown step " + step);
            }
            host.settle(500);
            System.out.println("after " + step + ":");
            print(host);
        }
    }

    /**
     * Sets each running animation's start a minute before the view's drawing time, so the next
     * draw renders the animation at its end. It recurses through every child.
     */
    private static void endAnimations(View view) {
        if (view.getAnimation() != null) view.getAnimation().setStartTime(view.getDrawingTime() - 60_000);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) endAnimations(((ViewGroup) view).getChildAt(i));
        }
    }

    private void print(Host host) throws Exception {
        Activity activity = host.current();
        String tree = activity.getClass().getName() + "\n" + Host.dump();
        System.out.println(tree);
        // The directory defaults to target/screen and is created when missing. The text file is
        // always written.
        File dir = new File(System.getProperty("screenDir", "target/screen"));
        dir.mkdirs();
        String name = String.format("%02d-%s", shot++, activity.getClass().getSimpleName());
        Files.write(new File(dir, name + ".txt").toPath(), tree.getBytes(StandardCharsets.UTF_8));
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            View root = activity.getWindow().getDecorView();
            // Width and height are at least 1, because Bitmap.createBitmap rejects a zero size, as
            // an unlaid-out decor view would give.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);   // starts the views' animations (a list's fade-in), which
            endAnimations(root); // the PNG shows played out, as a user sees the screen
            root.draw(canvas);
            for (View window : Host.windows()) {
                if (window == root) continue;
                // Dialogs and pop-ups over the screen, centred as their windows are.
                canvas.save();
                // Centring offset: a window 300 px wide over the 720 px root that w360dp at xhdpi
                // gives is drawn from x = 210.
                canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            }
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
