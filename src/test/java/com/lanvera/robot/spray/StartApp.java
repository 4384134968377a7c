/*
 * Launches one activity under Robolectric on a 360x640 dp xhdpi screen and prints the tree of its
 * visible views with their ids and texts. It then renders the screen, and any showing dialogs,
 * into a PNG. start() resolves the launcher activity through the package manager unless the
 * activity system property names another one. dump() walks the view hierarchy recursively, and
 * idName() turns view ids into resource entry names.
 */
package com.lanvera.robot.spray;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * "Starts" the app: launches the launcher activity of AndroidManifest.xml under Robolectric,
 * prints the visible texts of its screen (and of a dialog open over it) and writes target/screen.png.
 * Not a test (its name matches no Surefire pattern): run it with  mvn -q test -Dtest=StartApp
 * (another activity: add -Dactivity=com.lanvera.robot.spray.SecondActivity).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // setPackage limits resolution to this app's own package, so a launcher activity from a
        // library is never picked.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        String name = System.getProperty("activity", launcher.activityInfo.name); // -Dactivity=... starts another one
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // setup() takes the activity through create, start, resume and visible. This lays out the
        // decor view and gives it a size before it is dumped and drawn.
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();

        System.out.println("=== " + cls.getName() + " \"" + activity.getTitle() + "\"");
        dump(activity.getWindow().getDecorView(), "");
        // getShownDialogs lists dialogs that were shown at some point, so the isShowing check
        // leaves out any that have since been dismissed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) { // dialogs open over the screen
            if (dialog.isShowing()) {
                System.out.println("=== dialog");
                dump(dialog.getWindow().getDecorView(), "  ");
            }
        }

        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. For example, a 360 dp width at xhdpi's
        // density of 2 comes to 720 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) { // drawn centred over a dimmed screen
            if (dialog.isShowing()) {
                View d = dialog.getWindow().getDecorView();
                // Black at alpha 0x99 (153 of 255, about 60 %) is laid over everything drawn so
                // far. As a result, each further showing dialog also dims the dialogs drawn before
                // it.
                canvas.drawColor(0x99000000);
                canvas.save();
                // Centres the dialog: a 600-pixel-wide dialog on a 720-pixel screen shifts right
                // by (720 - 600) / 2 = 60 pixels. save() and restore() undo the shift before the
                // next dialog is drawn.
                canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
                d.draw(canvas);
                canvas.restore();
            }
        }
        // The path is relative to the working directory, which under Maven is the module root. The
        // target folder must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot: target/screen.png (" + root.getWidth() + "x" + root.getHeight() + ")");
    }

    private static void dump(View v, String indent) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + v.getClass().getSimpleName() + idName(v) + ": " + ((TextView) v).getText());
        } else if (!(v instanceof ViewGroup) || v.getId() != View.NO_ID) {
            System.out.println(indent + v.getClass().getSimpleName() + idName(v));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    /**
     * Returns " #name" from the resource table. When the id belongs to no resource, it returns the
     * id in hex instead, so an id of 255 prints as " #0xff".
     */
    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return "";
        try {
            return " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return " #0x" + Integer.toHexString(v.getId());
        }
    }
}
