/*
 * Reports no active network, builds MainActivity up to resumed, sends the connectivity broadcast
 * by hand and drains the main looper so the receiver has run. It then walks the visible view tree
 * to print each non-empty text and draws the decor view into a bitmap saved as PNG.
 */
package com.VeldeRio.SecretCode;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.VeldeRio.SecretCode.Activity.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): runs the launcher MainActivity under Robolectric, the host here, prints the
 * texts its screen shows and writes a picture of it to target/home.png. This host has no internet,
 * so it reports no network.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // Set before setup() so the screen's first connectivity check already sees no network.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A sent broadcast reaches the registered receiver only when the main looper runs, hence
        // the idle right after.
        activity.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();

        View decor = activity.getWindow().getDecorView();
        print(decor);
        // createBitmap throws on a zero width or height, so this relies on setup() having laid out
        // the decor view.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder is missing.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/home.png");
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is not visible, so hidden branches are
        // skipped whole.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
