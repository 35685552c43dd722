/*
 * Robolectric tests that start the input method service on a real EditText and press keys with
 * touch events at each key's centre, then check the field's text, drawn hints, panels and system
 * effects. start() binds the service through startInput, hands its window a token and shows it;
 * every helper then drains the main looper so posted work has run before an assertion. key()
 * throws when a code is missing from the page in use, so each tap also proves the page switches a
 * sequence relies on.
 */
package keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.inputmethodservice.Keyboard;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.speech.SpeechRecognizer;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;


import com.Melrivex.laotyping.MainSftKeybrd;
import com.Melrivex.laotyping.SplashActivity_04;
import com.lao.laokeyboardesy.language.keyboardelgn.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The Lao keyboard (issue 4): the service started on a text field as Android does, keys pressed on its KeyboardView. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi", shadows = KeyboardTest.KeyClicks.class) // xxhdpi: keys wider than the icons' pixel insets
public class KeyboardTest {
    /** Counts the key-click sound effects (the platform plays them in the system server). */
    @Implements(AudioManager.class)
    public static class KeyClicks extends ShadowAudioManager {
        /**
         * Static so a test can read and reset the count without reaching the shadow instance; it
         * keeps counting until a test sets it to 0.
         */
        static int played;

        @Implementation
        protected void playSoundEffect(int effectType, float volume) {
            // Counts each call instead of playing a sound; one tap with sound on is expected to
            // add exactly 1.
            played++;
        }
    }

    /** Keeps what the keyboard view paints itself: hint texts with their colour, icon outlines by colour. */
    static class Recorder extends Canvas {
        /**
         * Hint text to the colour of the paint it was drawn with; a text drawn twice keeps its
         * last colour, since put replaces the entry.
         */
        final Map<String, Integer> hints = new HashMap<>();
        final Set<Integer> icons = new HashSet<>();

        Recorder() {
            super(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        }

        @Override public void drawText(String text, float x, float y, Paint paint) { hints.put(text, paint.getColor()); }
        @Override public void drawOval(RectF oval, Paint paint) { icons.add(paint.getColor()); }
    }

    static final int TEXT = InputType.TYPE_CLASS_TEXT;
    /**
     * Keys are found by codes[0], so these Lao characters double as the codes tap() and
     * longPress() look up.
     */
    static final char KO = 'ກ', KHO = 'ຂ', I = 'ິ', YO = 'ຢ';
    EditText edit;
    MainSftKeybrd ime;
    View root;

    /**
     * The default preferences; tests write settings here before start(), and the theme test
     * changes them again between two draws.
     */
    SharedPreferences prefs() { return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()); }

    void start(int inputType) {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        edit = new EditText(activity);
        edit.setInputType(inputType);
        activity.setContentView(edit);
        edit.requestFocus();
        // The field fills this EditorInfo while creating its connection, so the service learns the
        // input type and IME action from it.
        EditorInfo info = new EditorInfo();
        // Only create() runs; input is then started by hand through the InputMethod interface, in
        // the order the system uses.
        ime = Robolectric.buildService(MainSftKeybrd.class).create().get();
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(edit.onCreateInputConnection(info), info);
        // the window token the system would hand over, then the window shown as on showSoftInput
        ReflectionHelpers.callInstanceMethod(ime.getWindow(), "setToken", ClassParameter.from(IBinder.class, new Binder()));
        ime.showWindow(true);
        controller.windowFocusChanged(true); // the IME window takes no focus: the field's window keeps it
        idle();
        // The keyboard view's parent holds the toolbar buttons, the panels and the suggestion list
        // that click() and suggestionList() search.
        root = (View) ime.keyboardView.getParent();
    }

    /**
     * Runs every task already due on the main looper; the clock does not move.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    String text() { return edit.getText().toString(); }

    Keyboard.Key key(int code) {
        for (Keyboard.Key k : ime.keyboardView.getKeyboard().getKeys()) if (k.codes[0] == code) return k;
        throw new AssertionError("no key " + code + " on this page");
    }

    void touch(int code, Duration hold) {
        Keyboard.Key k = key(code);
        // Centre of the key in view pixels, e.g. x 108, width 108, y 0 and height 150 give (162,
        // 75).
        float x = k.x + k.width / 2f, y = k.y + k.height / 2f;
        long t = SystemClock.uptimeMillis();
        ime.keyboardView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves the clock by hold and runs what falls due in between, such as the view's
        // long-press timer.
        shadowOf(Looper.getMainLooper()).idleFor(hold);
        // UP keeps t as its down time, so the view pairs it with the DOWN above as one gesture.
        ime.keyboardView.onTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * 20 ms is well below the platform long-press timeout, so each code is sent as a plain key
     * press, in order.
     */
    void tap(int... codes) { for (int c : codes) touch(c, Duration.ofMillis(20)); }

    /**
     * One second passes the long-press timeout, so the key's long-press action runs before the UP.
     */
    void longPress(int code) { touch(code, Duration.ofSeconds(1)); }

    Recorder draw() {
        Recorder canvas = new Recorder();
        ime.keyboardView.draw(canvas);
        return canvas;
    }

    ViewGroup suggestionList() { return root.findViewById(R.id.suggestion_list); }

    List<String> suggestions() {
        List<String> shown = new ArrayList<>();
        // Only rows currently attached are read; an empty list means no suggestion is shown.
        for (int i = 0; i < suggestionList().getChildCount(); i++) shown.add(((TextView) suggestionList().getChildAt(i)).getText().toString());
        return shown;
    }

    /**
     * indexOf gives -1 for a word that is not shown, and getChildAt(-1) returns null, so clicking
     * a missing row fails the test.
     */
    View suggestionRow(String word) { return suggestionList().getChildAt(suggestions().indexOf(word)); }

    void click(int id) {
        root.findViewById(id).performClick();
        idle();
    }

    // ---- one test per job ----

    @Test public void typesLao() {
        start(TEXT);
        tap(KO, I, 'ນ', ' ');
        assertEquals("ກິນ ", text());
    }

    @Test public void switchesLanguageByButtonAndKeyButNotInANumberField() {
        start(TEXT);
        TextView button = root.findViewById(R.id.languageButton);
        // One click moves inputLanguage from 0 to 1 and relabels the button with label_arabic.
        click(R.id.languageButton);
        assertEquals(1, ime.inputLanguage);
        assertEquals(ime.getString(R.string.label_arabic), button.getText().toString());
        // 'q' must be on the page now or key() throws; -14 then brings back the page with KO and
        // relabels the button eng_ime.
        tap('q', -14, KO);
        assertEquals(ime.getString(R.string.eng_ime), button.getText().toString());
        assertEquals("qກ", text());
        // A number field keeps inputLanguage at 0 when the button is clicked, and the digit key
        // types just "7".
        start(InputType.TYPE_CLASS_NUMBER);
        click(R.id.languageButton);
        assertEquals(0, ime.inputLanguage);
        tap('7');
        assertEquals("7", text());
    }

    @Test public void shiftsAndPagesThroughSymbols() {
        start(TEXT);
        // A code after a page key is only found if that page is showing, so the sequence proves
        // every switch; -1 raises just the next letter, giving "Ab" and not "AB".
        tap(-15, -1, 'a', 'b', ' ', -14, -11, 'ຣ', -12, KO, ' ', -2, '1', -20, '€', -21, -2, KHO);
        assertEquals("Ab ຣກ 1€ຂ", text());
    }

    @Test public void deletesSendsEnterAndHides() {
        start(TEXT);
        // -1 is no IME action, so the check fails if the field's editor-action listener is never
        // called.
        int[] action = {-1};
        edit.setOnEditorActionListener((v, a, e) -> { action[0] = a; return true; });
        // Trace: ກ, ກຂ, delete back to ກ, space, KHO, then two deletes back to ກ; enter in a
        // single-line field sends the action and adds no newline.
        tap(KO, KHO, -5, ' ', KHO, -5, -5, 10);
        assertEquals("ກ", text());
        assertEquals(EditorInfo.IME_ACTION_DONE, action[0]);
        // The enter key's label comes from the field's action, here Done.
        assertEquals("Done", key(10).label);
        tap(KHO, -3); // hides through the system (requestHideSelf); the word being typed is committed first
        assertEquals("ກຂ", text());
        // -1 means no composing span is left: the word was committed, not just shown.
        assertEquals(-1, BaseInputConnection.getComposingSpanStart(edit.getText()));
        start(TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // In a multi-line field enter inserts a newline between the two letters instead of sending
        // an action.
        tap(KO, 10, KHO);
        assertEquals("ກ\nຂ", text());
    }

    @Test public void longPressSendsTheHintDrawnOnTheKey() {
        start(TEXT);
        // Switches to the page holding q and a, whose hints the draw below must paint.
        tap(-15);
        Recorder canvas = draw();
        assertTrue(canvas.hints.containsKey("1") && canvas.hints.containsKey("@"));
        // Long pressing q and then a types "1@", the characters the draw check found among the
        // hints.
        longPress('q');
        longPress('a');
        assertEquals("1@", text());
    }

    @Test public void otherVersionsKeyboardViewSendsTheHintsOfItsKhmerAndMKeysOnLongPress() {
        start(TEXT);
        // A separate keyboard view class built on the running service, which also serves as its
        // action listener.
        com.Melrivex.Rtkeybrd.LatinKeyboardView_te view = new com.Melrivex.Rtkeybrd.LatinKeyboardView_te(ime, null);
        view.setOnKeyboardActionListener(ime);
        Keyboard.Row row = new Keyboard.Row(ime.keyboardView.getKeyboard());
        Keyboard.Key da = new Keyboard.Key(row), m = new Keyboard.Key(row);
        da.codes = new int[]{0x178c}; da.label = "\u178c"; // ឌ, hint ឞ
        m.codes = new int[]{'m'}; m.label = "m"; // hint /
        // onLongPress returns true once it has sent the key's hint through the listener into the
        // field.
        assertTrue(view.onLongPress(da) && view.onLongPress(m));
        assertEquals("\u179e/", text());
    }

    @Test public void suggestsWordsOfTheListAndCommitsTheTappedOne() {
        start(TEXT);
        tap(KO, I);
        assertTrue(suggestions().containsAll(Arrays.asList("ກິ", "ກິນ", "ກິນເຂົ້າ")));
        // Picking a row replaces the composed ກິ with the whole word, adds no space, and empties
        // the list.
        suggestionRow("ກິນ").performClick();
        idle();
        assertEquals("ກິນ", text());
        assertTrue(suggestions().isEmpty());
    }

    @Test public void emojiPanelCommitsRemembersDeletesAndReturnsToKeys() {
        start(TEXT);
        click(R.id.kb_emoji);
        assertTrue(ime.emojiController.tabBarContainer.isShown());
        grid(1).getChildAt(0).performClick(); // smileys: 1f600 first
        assertEquals("😀", text());
        assertEquals("😀", ((TextView) grid(0).getChildAt(0)).getText().toString()); // first of the recents
        // A DOWN on actionIcon deletes the emoji whole, both UTF-16 units of its surrogate pair,
        // in one step.
        touchPanel(ime.emojiController.actionIcon, MotionEvent.ACTION_DOWN);
        assertEquals("", text());
        // An UP on previewIcon hides the panel and shows the keys again, which must still type.
        touchPanel(ime.emojiController.previewIcon, MotionEvent.ACTION_UP);
        assertTrue(ime.keyboardView.isShown());
        tap(KO);
        assertEquals("ກ", text());
    }

    /** Opens an emoji page by its tab; returns its grid. */
    GridView grid(int page) {
        idle();
        ((ViewGroup) ime.emojiController.tabBarContainer.findViewById(R.id.emoji_tabs)).getChildAt(page).performClick();
        idle();
        ViewGroup pager = ime.emojiController.tabBarContainer.findViewById(R.id.emoji_pager);
        // Pager children need not follow page order, so the grid is matched by adapter; past the
        // last child getChildAt gives null and the loop ends with an exception.
        for (int i = 0; ; i++) {
            GridView grid = (GridView) pager.getChildAt(i);
            if (grid.getAdapter() == ime.emojiController.pagerAdapter.adapters[page]) return grid;
        }
    }

    static void touchPanel(View v, int action) {
        long t = SystemClock.uptimeMillis();
        // One event at (1, 1), inside the view; the panel reacts to a lone DOWN or UP without its
        // other half.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1, 1, 0));
        idle();
    }

    @Test public void voiceTypingCommitsTheResultAndClosesThePanel() {
        // Granted before start() so the mic path runs without asking the user.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        start(TEXT);
        tap(KO);
        click(R.id.kb_mic);
        assertEquals(View.VISIBLE, ime.micLayout.getVisibility());
        // The shadow of the recognizer the keyboard just created lets the test deliver its
        // callbacks.
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList("hello")));
        // One result "hello" is committed after the letter already typed, giving "ກhello".
        recognizer.triggerOnResults(results);
        recognizer.triggerOnEndOfSpeech();
        assertEquals("ກhello", text());
        assertEquals(View.INVISIBLE, ime.micLayout.getVisibility());
        click(R.id.kb_mic);
        // A second listen that ends in ERROR_NO_MATCH also hides micLayout and shows buttonLayout
        // again.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertEquals(View.INVISIBLE, ime.micLayout.getVisibility());
        assertEquals(View.VISIBLE, ime.buttonLayout.getVisibility());
    }

    @Test public void copiesTheWholeField() {
        start(TEXT);
        click(R.id.kb_copy);
        assertEquals("Nothing to copy", ShadowToast.getTextOfLatestToast());
        tap(KO, ' ', KHO);
        click(R.id.kb_copy);
        ClipboardManager clipboard = (ClipboardManager) ime.getSystemService(Context.CLIPBOARD_SERVICE);
        // The whole field, the space and the last letter included, is put on the clipboard.
        assertEquals("ກ ຂ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test public void appAndHomeButtonsOpenTheAppInANewTask() {
        start(TEXT);
        // Both buttons must start SplashActivity_04 with FLAG_ACTIVITY_NEW_TASK, which a start
        // from a service context needs.
        for (int id : new int[]{R.id.kb_app, R.id.kb_home}) {
            click(id);
            Intent intent = shadowOf(ime).getNextStartedActivity();
            assertEquals(SplashActivity_04.class.getName(), intent.getComponent().getClassName());
            assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) // real Paint: the icon outlines keep their colours
    public void themeNumberChangesBackgroundHintColourAndIcons() {
        // Theme number 3 is stored before the service starts; it must give root the back4
        // background and hints in bg_text_color4.
        prefs().edit().putInt(RuntimeEnvironment.getApplication().getString(R.string.theme_pref), 3).commit();
        start(TEXT);
        tap(-15);
        assertEquals(R.drawable.back4, shadowOf(root.getBackground()).getCreatedFromResId());
        Recorder canvas = draw();
        assertEquals(ime.getColor(R.color.bg_text_color4), (int) canvas.hints.get("1"));
        assertTrue(canvas.icons.contains(0xFFB3E5FC)); // ic_shift_normal_01
        // Stored after start, theme 0 already applies at the next draw: gray_new hints and the
        // other shift icon colour.
        prefs().edit().putInt(ime.getString(R.string.theme_pref), 0).commit();
        canvas = draw();
        assertEquals(ime.getColor(R.color.gray_new), (int) canvas.hints.get("1"));
        assertTrue(canvas.icons.contains(0xFF4FC3F7)); // ic_shift_normal_02
    }

    @Test public void honoursSoundVibrationPreviewAndPredictionSettings() {
        // Sound and vibration on, key preview and prediction off, all stored before the service
        // starts.
        prefs().edit().putBoolean("keyboardSound", true).putBoolean("keyboardVibrate", true)
                .putBoolean("prefKeyPreview", false).putBoolean("prefPrediction", false).commit();
        KeyClicks.played = 0;
        start(TEXT);
        assertFalse(ime.keyboardView.isPreviewEnabled());
        tap(KO);
        // One tap makes one click sound and starts the vibrator; with prediction off no suggestion
        // row appears.
        assertEquals(1, KeyClicks.played);
        assertTrue(shadowOf((Vibrator) ime.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertTrue(suggestions().isEmpty());
        assertEquals("ກ", text());
    }

    // ---- the rules these jobs rest on ----

    @Test public void deleteOnAnEmptyFieldLeavesItEmptyAndTypingGoesOn() {
        start(TEXT);
        // Trace: delete on an empty field leaves "", KO gives ກ, two deletes empty it with the
        // second finding nothing, then KHO gives ຂ.
        tap(-5, KO, -5, -5, KHO);
        assertEquals("ຂ", text());
    }

    @Test public void aPrefixWithNoMatchSuggestsOnlyItselfAndIsKept() {
        start(TEXT);
        // thx matches no word in the list, so the only row is the typed prefix itself.
        tap(-15, 't', 'h', 'x');
        assertEquals(Collections.singletonList("thx"), suggestions());
        tap(' ');
        assertEquals("thx ", text());
    }

    @Test public void longPressOfAKeyWithNoAlternateTypesTheKeyItself() {
        start(TEXT);
        // YO has no alternate, so the long press types YO itself, exactly once.
        longPress(YO);
        assertEquals("ຢ", text());
    }

    @Test public void anEmojiOfSeveralCodePointsIsCommittedRememberedAndDeletedWhole() {
        start(TEXT);
        click(R.id.kb_emoji);
        grid(5).getChildAt(3).performClick(); // flags: 1f3c1, 1f6a9, 1f3f3 fe0f, Laos (1f1f1 1f1e6) ...
        // The two code points arrive together as one flag, four UTF-16 units.
        assertEquals("🇱🇦", text());
        assertEquals("🇱🇦", ((TextView) grid(0).getChildAt(0)).getText().toString());
        // One DOWN on actionIcon removes all four units, leaving the field empty.
        touchPanel(ime.emojiController.actionIcon, MotionEvent.ACTION_DOWN);
        assertEquals("", text());
    }
}
