// The app's start in its host, not a test: `mvn -q -B test -Dtest=StartApp` launches MainActivity
// through Robolectric on a 411dp-wide phone, saves what the screen shows (with the first-run dialog,
// when one is open) as target/MainActivity.png and prints where it is. Its name keeps it out of
// plain `mvn test` runs.
package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Native graphics makes draw() write real pixels; 411 by 731 dp at xhdpi gives about 822 by 1462
 * pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        View screen = Robolectric.setupActivity(MainActivity.class).getWindow().getDecorView();
        // Runs work the activity posted, such as showing a dialog, so it appears before drawing.
        ShadowLooper.idleMainLooper();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        // A dialog has its own window, outside the activity's decor view, so it is drawn on top
        // separately.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View box = dialog.getWindow().getDecorView();
            // Dims the screen under the dialog.
            canvas.drawColor(0x99000000);
            // Centres the dialog: an 822-pixel screen and a 700-pixel box shift it by 61 pixels.
            canvas.translate((screen.getWidth() - box.getWidth()) / 2f, (screen.getHeight() - box.getHeight()) / 2f);
            box.draw(canvas);
        }
        // Relative to the working directory, the project root under Maven; made absolute so the
        // printed path is complete.
        File file = new File("target/MainActivity.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The screen is saved in " + file);
    }
}
