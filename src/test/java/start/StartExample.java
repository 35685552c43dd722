/*
 * Runs the app's two screens under Robolectric while one local HttpServer, started first by start,
 * stays up for both and is stopped in finally. launcher builds whichever activity answers the
 * launcher intent in this package. keyboard hosts an EditText in a bare activity, drives
 * MainSftKeybrd through the calls that normally follow focus, and taps its keys. Both parts hand
 * one root view to show, which walks it with printTexts and draws it into a PNG file.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.Melrivex.laotyping.MainSftKeybrd;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The start command (see README): does the host's part and no more. Starts the launcher activity from the
 * manifest's MAIN/LAUNCHER intent, and the input method service as Android does when a text field takes focus;
 * prints the visible texts of each and writes a screenshot under app/target/. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        // Stopped with no delay in finally, so port 8765 is released even when launcher or
        // keyboard throws.
        HttpServer server = StubServer.start(8765);
        try {
            launcher();
            // keyboard builds its own activity, so the two parts share only the server and the
            // output directory.
            keyboard();
        } finally {
            server.stop(0);
        }
    }

    private void launcher() throws Exception {
        // setPackage limits resolution to this app; if nothing matches, get(0) throws
        // IndexOutOfBoundsException, and if several match only the first is used.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        // The resolved component is set on the intent, so the activity receives an explicit intent
        // naming itself.
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // asSubclass throws ClassCastException if the resolved class is not an Activity, before
        // Robolectric tries to build it.
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup drives the activity through create, start, post-create, resume and visible before
        // get returns it.
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        // Advances the main looper three seconds and runs what is due, so work the launcher posted
        // with delays up to that long has run before its texts are read.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        show("launcher: " + info.activityInfo.name, activity.getWindow().getDecorView(), "start-launcher.png");
    }

    private void keyboard() throws Exception {
        // A plain Activity only provides a window and the focused field that the keyboard types
        // into.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        EditText field = new EditText(activity);
        field.setHint("Type here");
        activity.setContentView(field);
        field.requestFocus();
        // create() only runs onCreate; nothing binds the service, so the following calls do by
        // hand what the system does when a field gains focus.
        MainSftKeybrd ime = Robolectric.buildService(MainSftKeybrd.class).create().get();
        // The same EditorInfo is filled by the field's onCreateInputConnection and then passed to
        // startInput and onStartInputView, so the keyboard sees the field's settings.
        EditorInfo editorInfo = new EditorInfo();
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(editorInfo), editorInfo);
        View input = ime.onCreateInputView();
        ime.onStartInputView(editorInfo, false);
        // input is kept as a reference because it is measured and drawn later, after the taps.
        ime.setInputView(input);
        // The input method window has no token under Robolectric: its decor is attached through the activity.
        View decor = ime.getWindow().getWindow().getDecorView();
        // Default WindowManager.LayoutParams mean MATCH_PARENT in both directions, so the decor is
        // laid out at the activity window's size.
        activity.getWindowManager().addView(decor, new WindowManager.LayoutParams());
        // Window focus is reported and the looper idled after the decor is attached, so pending
        // layout and focus work runs before any tap.
        controller.windowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        // "ສະບາຍດີ" typed with taps on the keyboard view's own keys
        for (int code : new int[] {0x0EAA, 0x0EB0, 0x0E9A, 0x0EB2, 0x0E8D, 0x0E94, 0x0EB5}) {
            // The keyboard is read again for each code, so a tap that installs another keyboard
            // changes where the next code is searched; a code with no matching key is skipped
            // without error.
            for (Keyboard.Key key : ime.keyboardView.getKeyboard().getKeys()) {
                if (key.codes[0] != code) continue;
                long t = SystemClock.uptimeMillis();
                // The tap lands at the key's centre; for example, a key at x=36, y=0 that is 36
                // wide and 54 high is tapped at (54, 27).
                float x = key.x + key.width / 2f, y = key.y + key.height / 2f;
                // Down and up share downTime t and differ by 20 ms, and both go straight to the
                // view's onTouchEvent, bypassing window dispatch.
                ime.keyboardView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                ime.keyboardView.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
                // Idling after each tap runs whatever the key press posted before the next key is
                // pressed.
                ShadowLooper.idleMainLooper();
                // Only the first key with that code is tapped, so each code is typed once.
                break;
            }
        }
        System.out.println("typed in the field: " + field.getText());
        // A width of zero means the view was never laid out. It is then measured at exactly the
        // decor's width with unbounded height and laid out at its measured height, so the
        // screenshot is not 1×1.
        if (input.getWidth() == 0) {
            int width = activity.getWindow().getDecorView().getWidth();
            input.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            input.layout(0, 0, width, input.getMeasuredHeight());
        }
        show("keyboard: " + MainSftKeybrd.class.getName(), input, "start-keyboard.png");
    }

    private static void show(String title, View root, String png) throws Exception {
        System.out.println("== " + title);
        printTexts(root);
        // createBitmap rejects a zero width or height, so a view that was never laid out still
        // yields a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory; if target does not exist
        // there, FileOutputStream throws FileNotFoundException.
        File file = new File("target", png);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Only getText is printed, so an EditText showing just its hint prints nothing.
            if (text.length() > 0) System.out.println("  " + text);
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child-index order, so texts print in the order of the view tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
