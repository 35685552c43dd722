/*
 * Input method service that turns key codes from the keyboard view into editor text. Letters and
 * combining marks collect in composing, which is shown as composing text. updateSuggestions
 * refills the static commonWords list from the word trie built in onCreate, and commitSuggestion
 * writes the chosen entry; the suggestion strip and the candidates view share that one list. The
 * system calls onCreate, onInitializeInterface and onCreateInputView, then onStartInput and
 * onStartInputView for each field; each later step uses keyboards and views the earlier ones set
 * up. inputLanguage and currentKeyboard decide which page is shown across these calls.
 */
package com.Melrivex.laotyping;

import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.speech.SpeechRecognizer;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Melrivex.laotyping.keyboardemojis.EmojiIconsTabBar;
import com.lao.laokeyboardesy.language.keyboardelgn.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.CountryAdapter;
import app.ui.EnterKeyKeyboard;
import app.ui.KeyboardClickListener;
import app.ui.MultiActionClickListener;
import app.ui.SuggestionView;
import app.ui.Trie;
import emoji.EmojiPagerAdapter;
import emoji.EmojiPanel;
import emoji.KeyTouchListener;
import emoji.TabPageListener;

/**
 * The Lao keyboard: Lao (and its shifted page), English, symbol and number pages, a toolbar (emoji,
 * voice, app, copy, hide, language), word suggestions from the shipped word list, and the emoji panel.
 */
public class MainSftKeybrd extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    // The suggestions on show: the typed word first, then the words of the list that start with it.
    public static ArrayList commonWords = new ArrayList();
    /**
     * Bound to the main looper in onCreate, so anything posted to it runs on the UI thread.
     */
    public Handler mainHandler;
    /**
     * buttonLayout and micLayout are found in onCreateInputView and stay null until the input view
     * exists.
     */
    public View buttonLayout;
    public View micLayout;
    public boolean isListening;
    public SpeechRecognizer speechRecognizer;
    public TextView promptText;
    /**
     * Assigned in onCreateInputView; onStartInputView and onKey use it without a null check, so
     * they depend on the input view having been created first.
     */
    public LatinKeyboardView_te keyboardView;
    /**
     * Recomputed in onStartInput for every field from its input class.
     */
    public boolean isNumericInput;
    // 1 = English, otherwise Lao.
    public int inputLanguage;
    public TextView languageButton;
    public EmojiPanel emojiController;

    /**
     * Indexed by the saved theme_pref number: 0 picks back1 and 13 picks back14; onStartInputView
     * skips any number outside 0 to 13.
     */
    private static final int[] BACKGROUNDS = {R.drawable.back1, R.drawable.back2, R.drawable.back3, R.drawable.back4,
            R.drawable.back5, R.drawable.back6, R.drawable.back7, R.drawable.back8, R.drawable.back9, R.drawable.back10,
            R.drawable.back11, R.drawable.back12, R.drawable.back13, R.drawable.back14};
    /**
     * Root of the word trie, filled once in onCreate and walked by findWordMatches.
     */
    private final Trie words = new Trie(null);
    /**
     * The word being typed, mirrored as the editor's composing text; emptied on a new field, on
     * commit, and when the cursor leaves the word.
     */
    private final StringBuilder composing = new StringBuilder();
    private EnterKeyKeyboard laoKeyboard, laoShiftKeyboard, englishKeyboard, symbolsKeyboard, symbols2Keyboard, numberKeyboard;
    /**
     * The page on show; null until onInitializeInterface runs, and compared in onKey to tell the
     * symbol pages from the rest.
     */
    private EnterKeyKeyboard currentKeyboard;
    private SuggestionView suggestionView;
    private RecyclerView suggestionList;
    /**
     * False for numeric fields or when prefPrediction is off; then every key is committed at once
     * and no suggestions appear.
     */
    private boolean prediction;

    @Override
    public void onCreate() {
        super.onCreate();
        mainHandler = new Handler(Looper.getMainLooper());
        // The list is read in UTF-8 and the reader is closed by try-with-resources; on an
        // IOException the words inserted so far stay in the trie.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.words_list), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // Lines are trimmed and blank ones skipped, so " word " is inserted as "word" and
                // an empty line adds nothing.
                if (!line.trim().isEmpty()) words.insert(line.trim());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        EmojiPanel panel = new EmojiPanel();
        panel.context = this;
        // 44 dp converted to pixels and truncated, for example 88 at density 2.0 and 66 at density
        // 1.5.
        panel.iconSize = (int) (44 * getResources().getDisplayMetrics().density);
        panel.keyboard = this;
        panel.keyListener = this;
        panel.store = new MultiActionClickListener(2, panel);
        panel.pagerAdapter = new EmojiPagerAdapter(panel);
        panel.pagerContainer = new FrameLayout(this);
        panel.tabBarContainer = (ViewGroup) getLayoutInflater().inflate(R.layout.emoji_panel, null);
        ViewPager pager = panel.tabBarContainer.findViewById(R.id.emoji_pager);
        pager.setAdapter(panel.pagerAdapter);
        EmojiIconsTabBar tabs = panel.tabBarContainer.findViewById(R.id.emoji_tabs);
        tabs.pageChangeListener = new TabPageListener(1, panel);
        tabs.setViewPager(pager);
        panel.previewIcon = panel.tabBarContainer.findViewById(R.id.previewIcon);
        // Both icons share the KeyTouchListener class and are told apart by kind 0 and kind 1.
        panel.previewIcon.setOnTouchListener(new KeyTouchListener(panel, 0));
        panel.actionIcon = panel.tabBarContainer.findViewById(R.id.actionIcon);
        panel.actionIcon.setOnTouchListener(new KeyTouchListener(panel, 1));
        // The panel is stored only after all its fields and listeners are wired.
        emojiController = panel;
    }

    @Override
    public void onInitializeInterface() {
        // All six pages are built from their XML layouts; onCreateInputView also calls this when
        // the system has not yet done so.
        laoKeyboard = new EnterKeyKeyboard(this, R.xml.kbd_lao);
        laoShiftKeyboard = new EnterKeyKeyboard(this, R.xml.kbd_lao_shift);
        englishKeyboard = new EnterKeyKeyboard(this, R.xml.kbd_english);
        symbolsKeyboard = new EnterKeyKeyboard(this, R.xml.kbd_symbols);
        symbols2Keyboard = new EnterKeyKeyboard(this, R.xml.kbd_symbols2);
        numberKeyboard = new EnterKeyKeyboard(this, R.xml.kbd_numbers);
        // The page follows inputLanguage, so a rebuild keeps the language last chosen.
        currentKeyboard = inputLanguage == 1 ? englishKeyboard : laoKeyboard;
    }

    @Override
    public View onCreateInputView() {
        // Guards the case where the input view is requested before the keyboards exist, so
        // setKeyboard never receives null.
        if (currentKeyboard == null) onInitializeInterface();
        View root = getLayoutInflater().inflate(R.layout.keyboard_input, null);
        keyboardView = root.findViewById(R.id.keyboard_view);
        // Key events from this view come back to this service's onKey, onText and onPress.
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.setKeyboard(currentKeyboard);
        buttonLayout = root.findViewById(R.id.buttonLayout);
        micLayout = root.findViewById(R.id.micLayout);
        promptText = root.findViewById(R.id.promptText);
        languageButton = root.findViewById(R.id.languageButton);
        // The label follows inputLanguage: label_arabic while it is 1 and eng_ime otherwise;
        // switchToLao and switchToEnglish keep it in step.
        languageButton.setText(inputLanguage == 1 ? R.string.label_arabic : R.string.eng_ime);
        // Toolbar buttons share KeyboardClickListener and are told apart by kinds 0 to 6; kb_home
        // uses MultiActionClickListener kind 0 instead.
        root.findViewById(R.id.kb_emoji).setOnClickListener(new KeyboardClickListener(this, 0));
        root.findViewById(R.id.kb_mic_close).setOnClickListener(new KeyboardClickListener(this, 1));
        root.findViewById(R.id.kb_mic).setOnClickListener(new KeyboardClickListener(this, 2));
        root.findViewById(R.id.kb_app).setOnClickListener(new KeyboardClickListener(this, 3));
        root.findViewById(R.id.kb_home).setOnClickListener(new MultiActionClickListener(0, this));
        root.findViewById(R.id.kb_copy).setOnClickListener(new KeyboardClickListener(this, 4));
        root.findViewById(R.id.kb_hide).setOnClickListener(new KeyboardClickListener(this, 5));
        languageButton.setOnClickListener(new KeyboardClickListener(this, 6));
        suggestionList = root.findViewById(R.id.suggestion_list);
        suggestionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter gets the same static commonWords object, so updateSuggestions only has to
        // notify it after refilling the list.
        suggestionList.setAdapter(new CountryAdapter(this, commonWords, getResources().getColor(R.color.candidate_normal)));
        return root;
    }

    @Override
    public View onCreateCandidatesView() {
        suggestionView = new SuggestionView(this);
        suggestionView.setService(this);
        // The candidates view shares the same list object as the suggestion strip.
        suggestionView.suggestions = commonWords;
        return suggestionView;
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        // A new field never inherits a word in progress from the previous one.
        composing.setLength(0);
        // Only the class bits are kept: TYPE_CLASS_NUMBER combined with TYPE_NUMBER_FLAG_DECIMAL
        // masks to TYPE_CLASS_NUMBER and counts as numeric.
        int inputClass = attribute.inputType & InputType.TYPE_MASK_CLASS;
        isNumericInput = inputClass == InputType.TYPE_CLASS_NUMBER || inputClass == InputType.TYPE_CLASS_PHONE
                || inputClass == InputType.TYPE_CLASS_DATETIME;
        // prefPrediction defaults to true when it has never been set.
        prediction = !isNumericInput && PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefPrediction", true);
        // Number, phone and date fields always get the number page, whatever the language.
        currentKeyboard = isNumericInput ? numberKeyboard : inputLanguage == 1 ? englishKeyboard : laoKeyboard;
        // composing is empty here, so this clears the suggestions and hides the candidates view.
        updateSuggestions();
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The mask keeps the action and the no-enter flag. IME_ACTION_SEARCH alone gives "Search",
        // but IME_ACTION_SEARCH with IME_FLAG_NO_ENTER_ACTION matches no action and gives "⏎".
        int action = info.imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        String enterLabel = action == EditorInfo.IME_ACTION_GO ? "Go" : action == EditorInfo.IME_ACTION_NEXT ? "Next"
                : action == EditorInfo.IME_ACTION_DONE ? "Done" : action == EditorInfo.IME_ACTION_SEND ? "Send"
                : action == EditorInfo.IME_ACTION_SEARCH ? "Search" : "⏎";
        // Every page gets the same label, so switching pages keeps it; pages without an enter key
        // are skipped.
        for (EnterKeyKeyboard keyboard : new EnterKeyKeyboard[]{laoKeyboard, laoShiftKeyboard, englishKeyboard, symbolsKeyboard, symbols2Keyboard, numberKeyboard}) {
            if (keyboard.enterKey != null) keyboard.enterKey.label = enterLabel;
        }
        keyboardView.setPreviewEnabled(prefs.getBoolean("prefKeyPreview", true));
        // Applies the page that onStartInput chose for this field.
        keyboardView.setKeyboard(currentKeyboard);
        // Dismisses any key preview or popup still open from the previous field.
        keyboardView.closing();
        // With nothing saved the default 0 selects back1.
        int theme = prefs.getInt(getString(R.string.theme_pref), 0);
        // The background goes on the view that contains keyboardView; an out-of-range number
        // leaves the current background in place.
        if (theme >= 0 && theme < BACKGROUNDS.length) ((View) keyboardView.getParent()).setBackgroundResource(BACKGROUNDS[theme]);
        languageButton.setText(inputLanguage == 1 ? R.string.label_arabic : R.string.eng_ime);
    }

    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd, int candidatesStart, int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
        // The cursor left the word being typed: keep what is there and start afresh.
        if (composing.length() > 0 && (newSelStart != candidatesEnd || newSelEnd != candidatesEnd)) {
            // With the word occupying 10 to 13 and the cursor at 13 nothing changes; a tap that
            // moves the cursor to 5 resets it.
            composing.setLength(0);
            updateSuggestions();
            InputConnection ic = getCurrentInputConnection();
            // finishComposingText leaves the typed text in the field as plain text.
            if (ic != null) ic.finishComposingText();
        }
    }

    @Override
    public void onFinishInput() {
        super.onFinishInput();
        composing.setLength(0);
        updateSuggestions();
        // keyboardView is still null if no input view was ever created.
        if (keyboardView != null) keyboardView.closing();
    }

    @Override
    public void onDestroy() {
        // The recognizer is released before the service itself is torn down.
        if (speechRecognizer != null) speechRecognizer.destroy();
        super.onDestroy();
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection ic = getCurrentInputConnection();
        // With no editor connected, every key is ignored.
        if (ic == null) return;
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
            case -615:
            case -616:
            case -617:
                // Codes -615, -616 and -617 take the same path as the standard delete key.
                handleDelete(0);
                return;
            case Keyboard.KEYCODE_SHIFT:
                // Shift is toggled here and lasts for one character, because the default branch
                // clears it after use.
                keyboardView.setShifted(!keyboardView.isShifted());
                return;
            case -11:
                showKeys(laoShiftKeyboard);
                return;
            case -12:
                showKeys(laoKeyboard);
                return;
            case -14:
                switchToLao(-14);
                return;
            case -15:
                switchToEnglish(-15);
                return;
            case Keyboard.KEYCODE_MODE_CHANGE:
                // Toggles between symbols and letters: from either symbol page it returns to the
                // page for inputLanguage, and from any other page it opens the first symbols page.
                showKeys(currentKeyboard == symbolsKeyboard || currentKeyboard == symbols2Keyboard
                        ? (inputLanguage == 1 ? englishKeyboard : laoKeyboard) : symbolsKeyboard);
                return;
            case -20:
                showKeys(symbols2Keyboard);
                return;
            case -21:
                showKeys(symbolsKeyboard);
                return;
            case Keyboard.KEYCODE_CANCEL:
                // The word in progress is committed as typed before hiding, so it is not lost.
                commitSuggestion(ic, 0);
                requestHideSelf(0);
                keyboardView.closing();
                return;
            case -100:
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
                return;
            case 10:
                commitSuggestion(ic, 0);
                // Code 10 first commits the word; when the editor has no default action
                // (sendDefaultEditorAction returns false), a newline is inserted instead.
                if (!sendDefaultEditorAction(true)) ic.commitText("\n", 1);
                return;
            default:
                char c = (char) primaryCode;
                if (keyboardView.isShifted()) {
                    // Characters with no case mapping, such as Lao letters, come back unchanged
                    // from toUpperCase.
                    c = Character.toUpperCase(c);
                    keyboardView.setShifted(false);
                }
                // Letters and non-spacing combining marks extend the word, so a mark typed after a
                // letter stays inside it.
                if (prediction && (Character.isLetter(c) || Character.getType(c) == Character.NON_SPACING_MARK)) {
                    composing.append(c);
                    ic.setComposingText(composing, 1);
                    updateSuggestions();
                } else {
                    // Any other character ends the word: after typing "ab", a space commits "ab"
                    // and then " ".
                    commitSuggestion(ic, 0);
                    ic.commitText(String.valueOf(c), 1);
                }
        }
    }

    @Override
    public void onText(CharSequence text) {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) return;
        // Text keys that send a whole string end the word in progress first.
        commitSuggestion(ic, 0);
        ic.commitText(text, 1);
    }

    @Override
    public void onPress(int primaryCode) {
        // The preferences are read on every press, so changing a setting takes effect at once;
        // both sound and vibration default to off.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.getBoolean("keyboardSound", false)) {
            ((AudioManager) getSystemService(AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, -1f);
        }
        if (prefs.getBoolean("keyboardVibrate", false)) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(30);
        }
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }

    /** Commits suggestion index (0 = the word as typed) in place of the word being typed. */
    public void commitSuggestion(InputConnection ic, int index) {
        // Does nothing when no word is in progress.
        if (composing.length() > 0) {
            // An index in range commits that entry, and any other index commits the typed word:
            // with [ab, abc, abd], index 2 commits "abd" and index 5 commits "ab". commitText
            // replaces the composing region.
            ic.commitText(index < commonWords.size() ? (CharSequence) commonWords.get(index) : composing, 1);
            composing.setLength(0);
            // Empties the suggestion list and hides the candidates view.
            updateSuggestions();
        }
    }

    public void pickSuggestion(int index) {
        commitSuggestion(getCurrentInputConnection(), index);
    }

    /** Native (Lao) keys. */
    public void switchToLao(int keyCode) {
        // Setting 0 here means later mode changes and onStartInput return to the Lao page.
        inputLanguage = 0;
        showKeys(laoKeyboard);
        languageButton.setText(R.string.eng_ime);
    }

    public void switchToEnglish(int keyCode) {
        // Setting 1 here means later mode changes and onStartInput return to the English page.
        inputLanguage = 1;
        showKeys(englishKeyboard);
        languageButton.setText(R.string.label_arabic);
    }

    public void handleDelete(int unused) {
        InputConnection ic = getCurrentInputConnection();
        // With "abc" typed, the word becomes "ab" and is shown again; with "a", it is removed;
        // with no word, a delete key event removes the character before the cursor.
        int length = composing.length();
        if (length > 1) {
            composing.setLength(length - 1);
            ic.setComposingText(composing, 1);
            updateSuggestions();
        } else if (length == 1) {
            composing.setLength(0);
            // Committing an empty string replaces the composing region with nothing, which removes
            // the last letter.
            ic.commitText("", 0);
            updateSuggestions();
        } else {
            sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
        }
    }

    private void showKeys(EnterKeyKeyboard keyboard) {
        // The field and the view are updated together, so the mode-change key's comparison sees
        // the page actually on show.
        currentKeyboard = keyboard;
        keyboardView.setKeyboard(keyboard);
    }

    private void updateSuggestions() {
        // The list is cleared in place rather than replaced, because both suggestion views hold
        // this same object.
        commonWords.clear();
        if (prediction && composing.length() > 0) {
            String typed = composing.toString();
            // The typed word always comes first, so index 0 commits it as typed; trie matches
            // follow, skipping an exact repeat. Typing "ab" with ab, abc and abd in the list gives
            // [ab, abc, abd].
            commonWords.add(typed);
            for (Object word : findWordMatches(typed)) {
                if (!typed.equals(word)) commonWords.add(word);
            }
        }
        if (suggestionList != null) suggestionList.getAdapter().notifyDataSetChanged();
        if (suggestionView != null) {
            suggestionView.suggestions = commonWords;
            // A new list starts scrolled back to its first entry.
            suggestionView.scrollTo(0, 0);
            suggestionView.lastScrollX = 0;
            suggestionView.requestLayout();
            suggestionView.invalidate();
            // The candidates view is shown only while there is at least one suggestion.
            setCandidatesViewShown(!commonWords.isEmpty());
        }
    }

    /** The words of the list that start with keyword (the walk of the word trie). */
    private List findWordMatches(String keyword) {
        Trie current = words;
        // Walks one child per character; the first character with no child ends the search with an
        // empty list, for example "ax" when no word continues "a" with "x".
        for (char c : keyword.toCharArray()) {
            if (!current.children.containsKey(c)) return Collections.emptyList();
            current = (Trie) current.children.get(c);
        }
        // Returns the words collected from the node reached by the last character;
        // updateSuggestions never passes an empty keyword.
        return current.collectWords();
    }
}
