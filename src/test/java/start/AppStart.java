/*
 * Runs the app from its launcher activity as a device would and reports what the user ends up
 * seeing. It starts ApiServer, points cc.base_url at it and resolves the launcher activity through
 * the package manager. It then follows the chain of started activities: each is built and set up,
 * and the main looper is advanced until another is started or the wait runs out. The last activity
 * that is not finishing is printed with its visible texts and drawn to a PNG, and the server is
 * stopped at the end.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part. It starts the server stand-in, launches the manifest's launcher activity under
 * Robolectric, lets the splash run, opens each screen the app starts, then prints the screen that shows (its
 * activity and visible texts) and saves it as target/start-screen.png. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Setting cc.port gives a fixed port; without it, 0 asks the system for a free one.
        ApiServer server = ApiServer.start(Integer.getInteger("cc.port", 0));
        System.setProperty("cc.base_url", server.getBaseUrl());
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.setClassName(intent.getPackage(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        Activity shown = null;
        while (intent != null) {
            if (intent.getComponent() == null) { // another app's screen, such as a settings page
                System.out.println("Started outside the app: " + intent);
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                continue;
            }
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity started = Robolectric.buildActivity(screen, intent).setup().get();
            // This waits at most 400 rounds of 10 ms looper time plus 10 ms real sleep, which
            // gives background threads real time to answer, so a splash that moves on after a
            // timer or a network reply is caught. When nothing is started, intent stays null and
            // the outer loop ends.
            for (int i = 0; i < 400 && (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
            }
            // Only a screen that is not finishing replaces shown, so a splash that finishes after
            // starting the next screen is passed over.
            if (!started.isFinishing()) shown = started;
        }
        View root = shown.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen: " + shown.getClass().getName() + "\nTexts:" + texts);
        // Math.max keeps the bitmap at least 1×1, since createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start-screen.png");
        server.stop();
    }

    /**
     * Walks the tree depth-first in child order, so texts print in view order. A view that is not
     * VISIBLE is skipped together with all its children.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
