/*
 * Robolectric tests that reach each screen as its user does: the launcher entry, the home screen's
 * setup cards, the main and translator menus, themes, settings, the keyboard test screen and ads.
 * No ad fills unless a test plants a FilledAd or FilledAppOpenAd, whose show() posts the showed
 * and dismissed callbacks to the main looper, so the next screen opens only once the test idles.
 * online() and keyboard() set the network and input method state before a screen opens, and
 * assertions read started intents, finishing state, toasts and the default preferences.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Melrivex.laotyping.*;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lao.laokeyboardesy.language.keyboardelgn.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import store.ThemeStore;

/** Issue 3: the app's screens, each reached as its user reaches it, with ads that never fill. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The store page that the rate and share actions must point to, compared as an exact string.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.lao.laokeyboardesy.language.keyboardelgn";
    private App app;
    /**
     * The default preferences, where the settings switches and the theme number are stored.
     */
    private SharedPreferences prefs;

    @Before public void setUp() {
        app = (App) RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        ThemeStore.Companion.getInstance().setPrefs(null); // a new process starts with an empty store
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO); // Home asks for it otherwise
    }

    // ---- jobs ----

    @Test public void splashOnlineAsksConsentLoadsAdsThenOpensHome() {
        online(true);
        SplashActivity_04 s = launch(); // consent (stand-in) → interstitial and native requests → no fill
        // Online too, Get started and both privacy texts are visible at once and the progress bar
        // is hidden.
        assertStartShown(s, true);
        assertEquals(View.INVISIBLE, s.findViewById(R.id.mProgressBar).getVisibility());
        // One second of clock lets the progress run on to 1000 or more.
        idle(Duration.ofSeconds(1));
        assertTrue(s.progressBar.getProgress() >= 1000); // runs on
        View start = s.findViewById(R.id.btn_get_started);
        // The click shows the ad loading layout and starts nothing yet.
        start.performClick();
        assertEquals(View.VISIBLE, s.findViewById(R.id.relativeLayoutAdLoadingInt).getVisibility());
        assertNull(shadowOf(s).getNextStartedActivity());
        // After 500 ms with no ad filled, Home opens and the splash finishes.
        idle(Duration.ofMillis(500));
        assertNextAndFinished(s, HomeActivity.class);
    }

    @Test public void splashOfflineShowsGetStartedAtOnceAndOpensHome() {
        // No network: the same start views, but progress stays 0 and Get started opens Home at
        // once.
        online(false);
        SplashActivity_04 s = launch();
        assertStartShown(s, true);
        assertEquals(View.INVISIBLE, s.findViewById(R.id.mProgressBar).getVisibility());
        idle(Duration.ofSeconds(1));
        assertEquals(0, s.progressBar.getProgress());
        s.findViewById(R.id.btn_get_started).performClick();
        assertNextAndFinished(s, HomeActivity.class);
    }

    @Test public void homeLeadsThroughEnablingAndChoosingTheKeyboard() {
        // Neither enabled nor selected: enable is the card that pulses red.
        keyboard(false, false);
        HomeActivity h = open(HomeActivity.class);
        CardView enable = h.findViewById(R.id.disAbleKeyboard), choose = h.findViewById(R.id.keyboardFonts);
        assertPulses(enable, choose);
        enable.performClick();
        // Enable opens the system input method settings, started for a result.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(h).getNextStartedActivityForResult().intent.getAction());
        choose.performClick();
        // Choosing before enabling only toasts.
        assertEquals("Please enable keyboard first.", ShadowToast.getTextOfLatestToast());

        keyboard(true, false);
        // The broadcast the system sends on a change makes Home read the new state; enabling alone
        // moves the pulse to choose.
        app.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        idle(Duration.ZERO);
        assertPulses(choose, enable);
        int toasts = ShadowToast.shownToastCount();
        // Choose now opens the input method picker: no new toast, and Home stays open.
        choose.performClick(); // the input method picker, no toast
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(h.isFinishing());

        keyboard(true, true);
        app.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        idle(Duration.ZERO);
        // Once the keyboard is also selected, the next change broadcast sends Home on to
        // Main2Activity and finishes it.
        assertNextAndFinished(h, Main2Activity.class);
    }

    @Test public void mainMenuOpensEachScreenAndAsksBeforeLeaving() {
        Main2Activity m = open(Main2Activity.class);
        // Each card opens its screen; assertOpens also checks that Settings_Act gets the mainAct
        // extra set true.
        assertOpens(m, new int[] {R.id.main_themes, R.id.main_settings, R.id.main_translator, R.id.main_voice_translation},
                ActiThemeActivtySt.class, Settings_Act.class, TranslateMainActivity.class, VoiceTranslationActivity.class);

        AlertDialog d = back(m);
        // Back shows the leave dialog; its negative button dismisses it and the menu stays.
        press(d, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(d.isShowing());
        assertFalse(m.isFinishing());
        // A new dialog each time; neutral opens the store page with ACTION_VIEW.
        press(back(m), AlertDialog.BUTTON_NEUTRAL);
        Intent rate = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());
        // A non-null cache, so the positive button is seen clearing it while it finishes the menu.
        app.cache = new Object();
        press(back(m), AlertDialog.BUTTON_POSITIVE);
        assertTrue(m.isFinishing());
        assertNull(app.cache);
    }

    @Test public void translatorMenuOpensEachTool() {
        TranslateMainActivity t = open(TranslateMainActivity.class);
        assertOpens(t, new int[] {R.id.translate_text, R.id.translate_dictionary, R.id.translate_pronounce, R.id.translate_voice_text},
                TextTranslateActivity.class, DictionaryActivity.class, WordPronounceACtivity.class, VoiceTextActivity.class);
    }

    @Test public void themesMarkTheSavedBackgroundAndSaveTheTappedOneForTheKeyboard() {
        String key = app.getString(R.string.theme_pref);
        // Theme 5 is saved before the screen opens, so only row 5 starts marked.
        prefs.edit().putInt(key, 5).commit();
        ActiThemeActivtySt a = open(ActiThemeActivtySt.class);
        RecyclerView rv = a.findViewById(R.id.recyclerview_bg_list);
        // 14 backgrounds are listed; row 3 draws back4, the same one theme number 3 gives the
        // keyboard.
        assertEquals(14, rv.getAdapter().getItemCount());
        assertEquals(Collections.singletonList(5), marked(rv));
        View item = rv.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(R.drawable.back4, shadowOf(((ImageView) item.findViewById(R.id.theme_background)).getDrawable()).getCreatedFromResId());
        // Tapping row 3 stores 3 under theme_pref and moves the mark to it alone.
        item.performClick();
        assertEquals(3, prefs.getInt(key, -1)); // the default preferences, read by the keyboard views
        assertEquals(Collections.singletonList(3), marked(rv));
        // The back arrow finishes the screen when no interstitial is held.
        a.findViewById(R.id.backArrw).performClick();
        assertTrue(a.isFinishing());
    }

    @Test public void settingsKeepEachSwitchAndOpenThemesShareRateAndBack() {
        Settings_Act s = open(Settings_Act.class);
        // Tapping each row flips its switch: preview from on to off, vibrate, sound and
        // autocompletion from off to on.
        for (int row : new int[] {R.id.layout_key_preview_, R.id.layout_vibrate, R.id.layout_sound_frt, R.id.autocompletion_layout}) {
            s.findViewById(row).performClick();
        }
        // TreeMap sorts the keys so the string has a fixed order; prefPrediction is stored too,
        // though its row was not tapped.
        assertEquals("{keyboardSound=true, keyboardVibrate=true, prefKeyPreview=false, prefKeyboardAutoComplate=true, prefPrediction=true}",
                new TreeMap<>(prefs.getAll()).toString());
        // A second screen reads the saved values back: preview off, the other four on.
        Settings_Act again = open(Settings_Act.class);
        assertChecked(again, false, true, true, true, true);

        s.findViewById(R.id.btnThemes).performClick();
        assertEquals(ActiThemeActivtySt.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        s.findViewById(R.id.shareaPpp).performClick();
        // Share wraps an ACTION_SEND intent in a chooser, and its text holds the store page.
        Intent chooser = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));
        // Rate opens the store page; btn_back then finishes the screen.
        s.findViewById(R.id.rateaPpp).performClick();
        assertEquals(STORE, shadowOf(s).getNextStartedActivity().getDataString());
        s.findViewById(R.id.btn_back).performClick();
        assertTrue(s.isFinishing());
    }

    @Test public void keyboardTestScreenIsDeclaredAndClearsAndCloses() {
        Intent i = new Intent().setClassName(app, TstActivityFdsw.class.getName());
        // Resolving the intent proves the manifest declares TstActivityFdsw.
        assertNotNull(app.getPackageManager().resolveActivity(i, 0));
        TstActivityFdsw t = Robolectric.buildActivity(TstActivityFdsw.class, i).setup().get();
        EditText field = t.findViewById(R.id.editText);
        field.setText("ສະບາຍດີ");
        // tst_clear empties the field, and tst_close finishes the screen.
        t.findViewById(R.id.tst_clear).performClick();
        assertEquals("", field.getText().toString());
        t.findViewById(R.id.tst_close).performClick();
        assertTrue(t.isFinishing());
    }

    @Test public void appOpenAdShowsWhenHeldAndNativeAdsThatNeverFillLeaveScreensUsable() {
        OpenAppManager m = app.openAppManager; // created by App
        FilledAppOpenAd held = new FilledAppOpenAd();
        // A planted filled app-open ad, so the launch below has one to show.
        m.appOpenAd = held;
        launch(); // the app comes to the foreground
        idle(Duration.ZERO);
        // Shown once; its dismissal clears isShowingAd, and the ad request made afterwards did not
        // fill.
        assertEquals(1, held.shows);
        assertNull(m.appOpenAd); // closed; the request made again did not fill
        assertFalse(OpenAppManager.isShowingAd);
        // Each screen with a native_container keeps it empty when no native ad fills, and stays
        // open.
        for (Class<? extends Activity> c : List.of(HomeActivity.class, Main2Activity.class, TranslateMainActivity.class,
                ActiThemeActivtySt.class, Settings_Act.class)) {
            Activity a = open(c);
            assertEquals(c.getSimpleName(), 0, ((ViewGroup) a.findViewById(R.id.native_container)).getChildCount());
            assertFalse(c.getSimpleName(), a.isFinishing());
        }
    }

    // ---- branches ----

    @Test public void homeSkipsToTheMainMenuOnlyWhenTheKeyboardIsEnabledAndSelected() {
        // Enabled and selected: Home opens Main2Activity at once and finishes.
        keyboard(true, true);
        assertNextAndFinished(open(HomeActivity.class), Main2Activity.class);
        // Selected but not enabled: Home stays open and starts nothing.
        keyboard(false, true);
        HomeActivity h = open(HomeActivity.class);
        assertFalse(h.isFinishing());
        assertNull(shadowOf(h).getNextStartedActivity());
    }

    @Test public void autocompletionNeedsPrediction() {
        Settings_Act s = open(Settings_Act.class);
        // Preview starts on, so this tap turns it off; the next tap turns autocompletion on.
        s.findViewById(R.id.layout_key_preview_).performClick();
        s.findViewById(R.id.autocompletion_layout).performClick();
        s.findViewById(R.id.layout_prediction).performClick(); // prediction off takes autocompletion off
        // All five off: preview by tap, vibrate and sound by default, prediction and
        // autocompletion by the prediction row.
        assertChecked(s, false, false, false, false, false);
        assertFalse(prefs.getBoolean("prefPrediction", true));
        assertFalse(prefs.getBoolean("prefKeyboardAutoComplate", true));
        assertFalse(prefs.getBoolean("prefKeyPreview", true));
        // With prediction off the autocompletion row only toasts autocompletion_erro.
        s.findViewById(R.id.autocompletion_layout).performClick();
        assertEquals(app.getString(R.string.autocompletion_erro), ShadowToast.getTextOfLatestToast());
        s.findViewById(R.id.autocompletion_checkbox).performClick(); // the switch itself will not stay on
        assertChecked(s, false, false, false, false, false);
        assertFalse(prefs.getBoolean("prefKeyboardAutoComplate", true));
        // A stored true without prediction is undone when the screen opens, both on the switch and
        // in the preferences.
        prefs.edit().putBoolean("prefKeyboardAutoComplate", true).commit(); // stored without prediction
        assertChecked(open(Settings_Act.class), false, false, false, false, false);
        assertFalse(prefs.getBoolean("prefKeyboardAutoComplate", true));
    }

    /**
     * Each screen holding a filled interstitial shows it first and moves on only when the posted
     * dismissal runs.
     */
    @Test public void aHeldInterstitialShowsBeforeTheNextScreen() {
        Main2Activity m = open(Main2Activity.class);
        FilledAd ad = new FilledAd();
        m.interstitialAd = ad;
        m.findViewById(R.id.main_settings).performClick();
        // Nothing starts until the looper runs the ad's posted callbacks.
        assertNull(shadowOf(m).getNextStartedActivity());
        idle(Duration.ZERO);
        assertEquals(1, ad.shows);
        assertEquals(Settings_Act.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());

        TranslateMainActivity t = open(TranslateMainActivity.class);
        t.interstitialAd = ad;
        t.findViewById(R.id.translate_dictionary).performClick();
        assertNull(shadowOf(t).getNextStartedActivity());
        idle(Duration.ZERO);
        // The same ad object, now at 2 shows, holds back the dictionary screen the same way.
        assertEquals(DictionaryActivity.class.getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());

        ActiThemeActivtySt th = open(ActiThemeActivtySt.class);
        th.interstitialAd = ad;
        // Back on the themes screen also waits for the dismissal before finishing.
        th.findViewById(R.id.backArrw).performClick();
        assertFalse(th.isFinishing());
        idle(Duration.ZERO);
        assertTrue(th.isFinishing());

        online(true);
        SplashActivity_04 s = launch();
        idle(Duration.ofSeconds(1));
        // Planted once the splash has run for a second, before Get started is clicked.
        s.interstitialAd = ad;
        s.findViewById(R.id.btn_get_started).performClick();
        idle(Duration.ofMillis(500));
        // 4 shows: one each on the menu, translator, themes and splash screens.
        assertEquals(4, ad.shows);
        assertNextAndFinished(s, HomeActivity.class);
    }

    // ---- shared setup ----

    /** An interstitial that filled: it shows, and then the user closes it. */
    static class FilledAd extends InterstitialAd {
        /**
         * Set by the screen before show; read only when the posted task runs.
         */
        FullScreenContentCallback callback;
        int shows;
        @Override public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }
        @Override public void show(Activity a) {
            shows++;
            // Both callbacks are posted, not called, so the screen sees them only when the test
            // idles the looper.
            new Handler(Looper.getMainLooper()).post(() -> { callback.onAdShowedFullScreenContent(); callback.onAdDismissedFullScreenContent(); });
        }
    }

    /** An app-open ad that filled: it shows, and then the user closes it. */
    static class FilledAppOpenAd extends AppOpenAd {
        /**
         * Works as FilledAd does, for the app-open ad that openAppManager holds.
         */
        FullScreenContentCallback callback;
        int shows;
        @Override public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }
        @Override public void show(Activity a) {
            shows++;
            new Handler(Looper.getMainLooper()).post(() -> { callback.onAdShowedFullScreenContent(); callback.onAdDismissedFullScreenContent(); });
        }
    }

    /** Starts the activity the manifest names for MAIN/LAUNCHER, as the launcher does. */
    private SplashActivity_04 launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first activity the manifest registers for MAIN/LAUNCHER; the cast below fails if it
        // is not SplashActivity_04.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            return (SplashActivity_04) Robolectric.buildActivity(type, main).setup().get();
        } catch (ClassNotFoundException e) {
            // A launcher class that does not load fails the test.
            throw new AssertionError(e);
        }
    }

    private <T extends Activity> T open(Class<T> type) {
        T a = Robolectric.buildActivity(type).setup().get();
        idle(Duration.ZERO); // the ad stand-ins answer (no fill)
        return a;
    }

    private static void idle(Duration d) {
        // Moves the clock by d, running whatever falls due; idle() then runs what those tasks
        // posted for now.
        shadowOf(Looper.getMainLooper()).idleFor(d);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void online(boolean online) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // With no capabilities the active network counts as offline.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (online) {
            // Online adds internet, validated and a Wi-Fi transport.
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** This keyboard in the system's enabled list, and as the selected (default) input method. */
    private void keyboard(boolean enabled, boolean selected) {
        ServiceInfo si = new ServiceInfo();
        si.packageName = app.getPackageName();
        si.name = MainSftKeybrd.class.getName();
        ResolveInfo ri = new ResolveInfo();
        ri.serviceInfo = si;
        // Built from a service entry naming MainSftKeybrd in this package; getId() gives the ID
        // stored as the default below.
        InputMethodInfo ime = new InputMethodInfo(ri, false, null, null, 0, false);
        shadowOf(app.getSystemService(InputMethodManager.class))
                .setEnabledInputMethodInfoList(enabled ? Collections.singletonList(ime) : Collections.emptyList());
        // Not selected stores another input method's ID as the default.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                selected ? ime.getId() : "com.android.inputmethod.latin/.LatinIME");
    }

    private static void assertStartShown(SplashActivity_04 s, boolean shown) {
        for (int id : new int[] {R.id.btn_get_started, R.id.textPrivacy, R.id.textPrivacy1}) {
            assertEquals(shown, s.findViewById(id).getVisibility() == View.VISIBLE);
        }
    }

    private static void assertNextAndFinished(Activity a, Class<?> next) {
        assertEquals(next.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    private void assertPulses(CardView next, CardView done) {
        // The next card to act on animates and takes the error colour; the finished one has
        // neither.
        assertNotNull(next.getAnimation());
        assertNull(done.getAnimation());
        assertEquals(app.getColor(R.color.error_color_material_dark), next.getCardBackgroundColor().getDefaultColor());
        assertNotEquals(app.getColor(R.color.error_color_material_dark), done.getCardBackgroundColor().getDefaultColor());
    }

    private void assertOpens(Activity a, int[] ids, Class<?>... screens) {
        // ids and screens pair by index; each click's started intent is taken from the shadow in
        // turn.
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (screens[i] == Settings_Act.class) assertTrue(next.getBooleanExtra(app.getString(R.string.mainAct), false));
        }
    }

    private static AlertDialog back(Activity a) {
        // onBackPressed shows the leave dialog, and getLatestDialog hands it to the caller.
        a.onBackPressed();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog d, int button) {
        d.getButton(button).performClick();
        idle(Duration.ZERO);
    }

    /** key preview, vibrate, prediction, sound, autocompletion */
    private static void assertChecked(Activity s, boolean... on) {
        // on must hold five values, in the order of ids.
        int[] ids = {R.id.key_preview_checkbox, R.id.vibrate_checkbox, R.id.prediction_checkbox, R.id.sound_checkbox, R.id.autocompletion_checkbox};
        for (int i = 0; i < ids.length; i++) assertEquals("switch " + i, on[i], ((SwitchCompat) s.findViewById(ids[i])).isChecked());
    }

    private static List<Integer> marked(RecyclerView rv) {
        // 1080 px wide with the height spec 0, which is UNSPECIFIED, so the list lays its rows out
        // without a height limit.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        List<Integer> marked = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // A row counts as marked when its theme_selected view is visible; its adapter position
            // is recorded.
            if (rv.getChildAt(i).findViewById(R.id.theme_selected).getVisibility() == View.VISIBLE) marked.add(rv.getChildAdapterPosition(rv.getChildAt(i)));
        }
        return marked;
    }
}
