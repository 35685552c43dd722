/*
 * Paints a themed soft keyboard and handles long presses on it. draw lets the stock KeyboardView
 * paint the keys, then reads an int theme from the default SharedPreferences, overlays icons on
 * keys whose first code marks them as delete, shift or language-switch keys, and finally writes a
 * small hint character near the top of keys whose label appears in a fixed table. The theme picks
 * the icon set, the insets and the hint color and size. onLongPress sends, for the Latin letter
 * keys, the code of the digit or symbol hinted on that key, swaps a fixed set of other codes for
 * partner codes, and otherwise falls back to the stock handling. The view must be given an
 * EnterKeyKeyboard, since getKeyboard casts to that type.
 */
package com.Melrivex.laotyping;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import java.util.Iterator;
import java.util.List;

import emoji.EmojiCategory;

import com.lao.laokeyboardesy.language.keyboardelgn.R;

import app.ui.EnterKeyKeyboard;
import layout.KeyPositionCalculator;

/**
 * Keeps no per-key state of its own. draw and onLongPress read key codes, labels and geometry from
 * the attached keyboard each time they run, so editing a layout's labels or codes changes both the
 * hints drawn and the long-press results.
 */
public class LatinKeyboardView_te extends KeyboardView {
    /**
     * Set up once by the constructor as a black, bold, anti-aliased paint with 100 px text. draw
     * builds a separate local paint for the hints, so restyling this field does not change them.
     */
    public final Paint textPaint = new Paint();

    /**
     * Two-argument form used when the view is inflated from a layout. attrs goes unchanged to
     * KeyboardView, and textPaint is styled only after that call returns.
     */
    public LatinKeyboardView_te(Context context, AttributeSet attrs) {
        super(context, attrs);

        {
            // Nothing else in this class writes to textPaint, so these settings hold until a
            // caller changes the public field.
            textPaint.setAntiAlias(true);
            textPaint.setColor(Color.BLACK);
            // defaultFromStyle gives the system default family in bold, not the custom font that
            // draw loads for the hints.
            Typeface tf = Typeface.defaultFromStyle(Typeface.BOLD);
            textPaint.setTypeface(tf);

            // setTextSize takes raw pixels, so this is 100 px on every screen and is not scaled by
            // density the way the hint sizes in draw are.
            textPaint.setTextSize(100);
        }

    }

    /**
     * Drawing happens in three layers, each painted over the last: the stock keys from super.draw,
     * then theme icons, then hint text. Fonts, colors and drawables are looked up again on every
     * call, and nothing is cached between calls.
     */
    @Override
    public final void draw(Canvas canvas) {
        // Must stay first. Anything drawn before it would be covered by the key backgrounds and
        // labels that super paints.
        super.draw(canvas);

        // A new paint is made on each call to hold the hint style. Each theme branch below
        // restyles it, and only the hint loop at the end draws with it.
        Paint paintText = new Paint();
        // With LEFT alignment, the x passed to drawText is the left edge of the hint glyph, so the
        // value returned by hintX serves as that left edge.
        paintText.setTextAlign(Paint.Align.LEFT);
        paintText.setTextSize(getResources().getDimensionPixelSize(R.dimen.assistantKey_text_size));

        // The preferences are read on every draw rather than kept in a field, so a theme change
        // shows at the next redraw without any listener.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The key name comes from the theme_pref string resource. An absent value yields 0, so a
        // fresh install draws Theme1, and any stored number outside 0 to 13, negatives included,
        // reaches the final else. getInt throws ClassCastException if that key was saved as
        // another type.
        int style = prefs.getInt(getResources().getString(R.string.theme_pref), 0);

        // Every branch does two jobs: it styles paintText for the hints and overlays icons on
        // special keys. The branches differ in hint size (11 dp for values 0 to 2, 13 dp after
        // that), hint color, drawable set (names ending _02 or _01) and insets. Values 0, 2 and 4
        // use the _02 set with 9 and 26 px language-key insets, and the rest use _01 with 12 and
        // 29.
        if (style == 0) {
            /**Theme1*/

            paintText.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.made_tummy_regular), Typeface.BOLD));
            // 11 dp is converted to pixels by hand because setTextSize works in px. At density
            // 2.625 this gives 28.875 px, and at density 2.0 it gives 22 px.
            paintText.setTextSize(11*getResources().getDisplayMetrics().density);
            paintText.setAntiAlias(true);
            // Subpixel positioning lets these small glyphs sit at fractional x values instead of
            // being snapped to whole pixels.
            paintText.setSubpixelText(true);
            paintText.setTextAlign(Paint.Align.LEFT);

            // Theme1 hints use gray_new. Context.getColor(int) needs API level 23 or higher.
            paintText.setColor(getContext().getColor(R.color.gray_new));

            // This goes through the getKeyboard override, so a keyboard must be attached before
            // the first draw. Every key is expected to carry at least one code, since codes[0] is
            // read without a length check and an empty codes array would throw.
            List<Keyboard.Key> keys = getKeyboard().getKeys();

            // The code tests are separate ifs, but each key has a single codes[0], so at most one
            // icon lands on a key. Keys matching no code keep only what super drew.
            for (Keyboard.Key key : keys) {
                if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                    // The drawable is fetched again for each matching key on every draw. The
                    // bounds set next decide where and how large it is painted, whatever its
                    // intrinsic size.
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_gray_02);
                    // Insets are raw pixels: 27 left, 23 top, 25 right and 27 bottom. A key at
                    // x=0, y=0 that is 100 wide and 120 tall gets bounds (27, 23, 75, 93), a 48 by
                    // 70 box that the drawable is scaled into. A key 52 px wide or less, or 50 px
                    // tall or less, gets an empty or inverted box.
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                // -615 and -616 reuse the delete drawable and insets. The else ties -617 to this
                // test only, which changes nothing because one code cannot equal two of these
                // values.
                if (key.codes[0] == -615 || key.codes[0] == -616) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_gray_02);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                else if (key.codes[0] == -617){
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_gray_02);
                    // 61 px on both sides centers the icon on a key expected to be wider. A 200 px
                    // key at x=0 spans 61 to 139, 78 px across. The width must exceed 122 px for
                    // the icon to have any size.
                    icon.setBounds(key.x + 61, key.y + 23, key.x + key.width - 61, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                // The shift key takes the shift_normal drawable,
                // while -11 and -12 share the plain shift drawable.
                if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_normal_02);
                    // Shift keys share the delete key's insets, so on keys of the same size the
                    // shift and delete icons fill identical boxes.
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -11) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_02);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -12) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_02);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -14) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_02);
                    // Language keys use side insets of 9 and vertical insets of 26. A 100 by 120
                    // key at the origin gets (9, 26, 91, 94), an 82 by 68 box, wider but shorter
                    // than the delete box.
                    icon.setBounds(key.x + 9, key.y + 26, key.x + key.width - 9, key.y + key.height - 26);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -15) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_02);
                    icon.setBounds(key.x + 9, key.y + 26, key.x + key.width - 9, key.y + key.height - 26);
                    icon.draw(canvas);
                }
            }
        } else if (style == 1){
            /**Theme2*/

            paintText.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.made_tummy_regular), Typeface.BOLD));
            // Theme2 keeps the 11 dp size but switches to the _01 drawables for the delete, -615,
            // -616, shift and language keys.
            paintText.setTextSize(11*getResources().getDisplayMetrics().density);
            paintText.setAntiAlias(true);
            paintText.setSubpixelText(true);
            paintText.setTextAlign(Paint.Align.LEFT);

            // Theme2's hint color comes from the gary_second_theme resource, not from Theme1's
            // gray_new.
            paintText.setColor(getContext().getColor(R.color.gary_second_theme));

            List<Keyboard.Key> keys = getKeyboard().getKeys();

            for (Keyboard.Key key : keys) {

                // The loop body follows Theme1's case by case. It differs only in which drawable
                // each case loads and in the language-key insets.
                if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_white_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -615 || key.codes[0] == -616) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_white_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                else if (key.codes[0] == -617){
                    // In Theme2 the delete keys above are drawn with the white _01 icon, while
                    // -617 keeps the gray _02 one.
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_gray_02);
                    icon.setBounds(key.x + 61, key.y + 23, key.x + key.width - 61, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_normal_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -11) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -12) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -14) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_01);
                    // _01 language icons take 12 px side insets and 29 px vertical insets. A 100
                    // by 120 key at the origin gets (12, 29, 88, 91), a 76 by 62 box, 3 px inside
                    // the _02 box on each edge.
                    icon.setBounds(key.x + 12, key.y + 29, key.x + key.width - 12, key.y + key.height - 29);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -15) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_01);
                    icon.setBounds(key.x + 12, key.y + 29, key.x + key.width - 12, key.y + key.height - 29);
                    icon.draw(canvas);
                }
            }
        } else if (style == 2){
            /**Theme3*/

            paintText.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.made_tummy_regular), Typeface.BOLD));
            // Theme3 matches Theme1 exactly in size, color, drawables and insets. The two blocks
            // are separate, so a change to one must be copied into the other to keep them alike.
            paintText.setTextSize(11*getResources().getDisplayMetrics().density);
            paintText.setAntiAlias(true);
            paintText.setSubpixelText(true);
            paintText.setTextAlign(Paint.Align.LEFT);

            paintText.setColor(getContext().getColor(R.color.gray_new));

            List<Keyboard.Key> keys = getKeyboard().getKeys();

            for (Keyboard.Key key : keys) {
                if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_gray_02);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -615 || key.codes[0] == -616) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_gray_02);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                else if (key.codes[0] == -617){
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_gray_02);
                    icon.setBounds(key.x + 61, key.y + 23, key.x + key.width - 61, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_normal_02);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -11) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_02);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -12) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_02);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -14) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_02);
                    icon.setBounds(key.x + 9, key.y + 26, key.x + key.width - 9, key.y + key.height - 26);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -15) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_02);
                    icon.setBounds(key.x + 9, key.y + 26, key.x + key.width - 9, key.y + key.height - 26);
                    icon.draw(canvas);
                }
            }
        } else if (style == 3){
            /**Theme4*/

            paintText.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.made_tummy_regular), Typeface.BOLD));
            // From Theme4 on, hints use 13 dp. At density 3.0 this is 39 px, 6 px larger than the
            // 11 dp size at the same density.
            paintText.setTextSize(13*getResources().getDisplayMetrics().density);
            paintText.setAntiAlias(true);
            paintText.setSubpixelText(true);
            paintText.setTextAlign(Paint.Align.LEFT);

            // Theme4's hint color is bg_text_color4.
            paintText.setColor(getContext().getColor(R.color.bg_text_color4));

            List<Keyboard.Key> keys = getKeyboard().getKeys();

            for (Keyboard.Key key : keys) {
                if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_white_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                // Theme4 has no -617 case, so a key with that code shows only what super drew.
                // Here -615 and -616 take the white _01 backspace.
                if (key.codes[0] == -615 || key.codes[0] == -616) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_white_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                    // Shift here takes the _01 shift_normal drawable, matching the _01 delete icon
                    // above.
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_normal_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -11) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -12) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -14) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_01);
                    icon.setBounds(key.x + 12, key.y + 29, key.x + key.width - 12, key.y + key.height - 29);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -15) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_01);
                    icon.setBounds(key.x + 12, key.y + 29, key.x + key.width - 12, key.y + key.height - 29);
                    icon.draw(canvas);
                }
            }
        } else if (style == 4){
            /**Theme5*/
            paintText.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.made_tummy_regular), Typeface.BOLD));
            // Theme5 returns to Theme1's gray _02 icons, its 9 and 26 px language insets and its
            // -617 handling, but with 13 dp hints.
            paintText.setTextSize(13*getResources().getDisplayMetrics().density);
            paintText.setAntiAlias(true);
            paintText.setSubpixelText(true);
            paintText.setTextAlign(Paint.Align.LEFT);

            // Hint color for Theme5 is bg_color5.
            paintText.setColor(getContext().getColor(R.color.bg_color5));

            List<Keyboard.Key> keys = getKeyboard().getKeys();

            for (Keyboard.Key key : keys) {
                if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_gray_02);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -615 || key.codes[0] == -616) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_gray_02);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                else if (key.codes[0] == -617){
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_gray_02);
                    icon.setBounds(key.x + 61, key.y + 23, key.x + key.width - 61, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_normal_02);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -11) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_02);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -12) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_02);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -14) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_02);
                    icon.setBounds(key.x + 9, key.y + 26, key.x + key.width - 9, key.y + key.height - 26);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -15) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_02);
                    icon.setBounds(key.x + 9, key.y + 26, key.x + key.width - 9, key.y + key.height - 26);
                    icon.draw(canvas);
                }
            }
        } else if (style == 5){
            /**Theme6*/
            paintText.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.made_tummy_regular), Typeface.BOLD));
            // Theme6 draws its icons exactly as Theme2 does, with the white _01 set and a gray _02
            // icon for -617, but at 13 dp.
            paintText.setTextSize(13*getResources().getDisplayMetrics().density);
            paintText.setAntiAlias(true);
            paintText.setSubpixelText(true);
            paintText.setTextAlign(Paint.Align.LEFT);



            // White with a capital W is its own color resource, also used by Theme9. Theme10,
            // Theme12, Theme14 and the default use the lowercase white resource.
            paintText.setColor(getContext().getColor(R.color.White));

            List<Keyboard.Key> keys = getKeyboard().getKeys();

            for (Keyboard.Key key : keys) {
                if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_white_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -615 || key.codes[0] == -616) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_white_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                else if (key.codes[0] == -617){
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_gray_02);
                    icon.setBounds(key.x + 61, key.y + 23, key.x + key.width - 61, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_normal_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -11) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -12) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -14) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_01);
                    icon.setBounds(key.x + 12, key.y + 29, key.x + key.width - 12, key.y + key.height - 29);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -15) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_01);
                    icon.setBounds(key.x + 12, key.y + 29, key.x + key.width - 12, key.y + key.height - 29);
                    icon.draw(canvas);
                }
            }
        } else if (style == 6){
            /**Theme7*/
            paintText.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.made_tummy_regular), Typeface.BOLD));
            // Theme7 has a different set of key cases: delete and -615 share one test, -616 has
            // its own tighter insets, and there is no -617 case.
            paintText.setTextSize(13*getResources().getDisplayMetrics().density);
            paintText.setAntiAlias(true);
            paintText.setSubpixelText(true);
            paintText.setTextAlign(Paint.Align.LEFT);

            // Hint color for Theme7 is bg_crnew5.
            paintText.setColor(getContext().getColor(R.color.bg_crnew5));

            List<Keyboard.Key> keys = getKeyboard().getKeys();

            for (Keyboard.Key key : keys) {
                // Combining delete and -615 in one test gives both the same white icon and the 27,
                // 23, 25, 27 insets used for delete in the other themes.
                if (key.codes[0] == Keyboard.KEYCODE_DELETE || key.codes[0] == -615) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_white_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -616) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_white_01);
                    // In this theme -616 uses insets of 31, 33, 27 and 33. A 100 by 120 key at the
                    // origin gets (31, 33, 73, 87), a 42 by 54 box, smaller than the 48 by 70
                    // delete box on the same key.
                    icon.setBounds(key.x + 31, key.y + 33, key.x + key.width - 27, key.y + key.height - 33);
                    icon.draw(canvas);
                }
                if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_normal_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -11) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -12) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -14) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_01);
                    icon.setBounds(key.x + 12, key.y + 29, key.x + key.width - 12, key.y + key.height - 29);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -15) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_01);
                    icon.setBounds(key.x + 12, key.y + 29, key.x + key.width - 12, key.y + key.height - 29);
                    icon.draw(canvas);
                }
            }
        } else if (style == 7){
            /**Theme8*/

            paintText.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.made_tummy_regular), Typeface.BOLD));

            // Theme8 through Theme14 and the default branch repeat Theme6's icon logic and its 13
            // dp size. From here on, only the hint color changes between branches.
            paintText.setTextSize(13*getResources().getDisplayMetrics().density);
            paintText.setAntiAlias(true);
            paintText.setSubpixelText(true);
            paintText.setTextAlign(Paint.Align.LEFT);

            // gnt_white, the same color Theme11 uses.
            paintText.setColor(getContext().getColor(R.color.gnt_white));

            List<Keyboard.Key> keys = getKeyboard().getKeys();

            for (Keyboard.Key key : keys) {
                if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_white_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -615 || key.codes[0] == -616) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_white_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                else if (key.codes[0] == -617){
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_gray_02);
                    icon.setBounds(key.x + 61, key.y + 23, key.x + key.width - 61, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_normal_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -11) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -12) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -14) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_01);
                    icon.setBounds(key.x + 12, key.y + 29, key.x + key.width - 12, key.y + key.height - 29);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -15) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_01);
                    icon.setBounds(key.x + 12, key.y + 29, key.x + key.width - 12, key.y + key.height - 29);
                    icon.draw(canvas);
                }
            }
        } else if (style == 8){
            /**Theme9*/

            paintText.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.made_tummy_regular), Typeface.BOLD));

            // Theme9 repeats Theme8 in everything except the hint color.
            paintText.setTextSize(13*getResources().getDisplayMetrics().density);
            paintText.setAntiAlias(true);
            paintText.setSubpixelText(true);
            paintText.setTextAlign(Paint.Align.LEFT);

            // This uses the capital-W White resource, as Theme6 does.
            paintText.setColor(getContext().getColor(R.color.White));

            List<Keyboard.Key> keys = getKeyboard().getKeys();

            for (Keyboard.Key key : keys) {
                if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_white_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -615 || key.codes[0] == -616) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_white_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                else if (key.codes[0] == -617){
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_gray_02);
                    icon.setBounds(key.x + 61, key.y + 23, key.x + key.width - 61, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_normal_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -11) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -12) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -14) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_01);
                    icon.setBounds(key.x + 12, key.y + 29, key.x + key.width - 12, key.y + key.height - 29);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -15) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_01);
                    icon.setBounds(key.x + 12, key.y + 29, key.x + key.width - 12, key.y + key.height - 29);
                    icon.draw(canvas);
                }
            }
        } else if (style == 9){
            /**Theme10*/

            paintText.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.made_tummy_regular), Typeface.BOLD));

            // Theme10 repeats the Theme8 icon logic and differs only in its white hint color.
            paintText.setTextSize(13*getResources().getDisplayMetrics().density);
            paintText.setAntiAlias(true);
            paintText.setSubpixelText(true);
            paintText.setTextAlign(Paint.Align.LEFT);

            // The lowercase white resource is the same one the default branch uses, so Theme10 and
            // the default draw identically.
            paintText.setColor(getContext().getColor(R.color.white));

            List<Keyboard.Key> keys = getKeyboard().getKeys();

            for (Keyboard.Key key : keys) {
                if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_white_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -615 || key.codes[0] == -616) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_white_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                else if (key.codes[0] == -617){
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_gray_02);
                    icon.setBounds(key.x + 61, key.y + 23, key.x + key.width - 61, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_normal_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -11) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -12) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -14) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_01);
                    icon.setBounds(key.x + 12, key.y + 29, key.x + key.width - 12, key.y + key.height - 29);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -15) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_01);
                    icon.setBounds(key.x + 12, key.y + 29, key.x + key.width - 12, key.y + key.height - 29);
                    icon.draw(canvas);
                }
            }
        } else if (style == 10){
            /**Theme11*/

            paintText.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.made_tummy_regular), Typeface.BOLD));

            // Theme11 matches Theme8 in every setting, including the gnt_white color.
            paintText.setTextSize(13*getResources().getDisplayMetrics().density);
            paintText.setAntiAlias(true);
            paintText.setSubpixelText(true);
            paintText.setTextAlign(Paint.Align.LEFT);

            paintText.setColor(getContext().getColor(R.color.gnt_white));

            List<Keyboard.Key> keys = getKeyboard().getKeys();

            for (Keyboard.Key key : keys) {
                if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_white_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -615 || key.codes[0] == -616) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_white_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                else if (key.codes[0] == -617){
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_gray_02);
                    icon.setBounds(key.x + 61, key.y + 23, key.x + key.width - 61, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_normal_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -11) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -12) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -14) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_01);
                    icon.setBounds(key.x + 12, key.y + 29, key.x + key.width - 12, key.y + key.height - 29);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -15) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_01);
                    icon.setBounds(key.x + 12, key.y + 29, key.x + key.width - 12, key.y + key.height - 29);
                    icon.draw(canvas);
                }
            }
        } else if (style == 11){
            /**Theme12*/
            paintText.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.made_tummy_regular), Typeface.BOLD));

            // Theme12 draws like Theme10, with the same lowercase white hints.
            paintText.setTextSize(13*getResources().getDisplayMetrics().density);
            paintText.setAntiAlias(true);
            paintText.setSubpixelText(true);
            paintText.setTextAlign(Paint.Align.LEFT);

            paintText.setColor(getContext().getColor(R.color.white));

            List<Keyboard.Key> keys = getKeyboard().getKeys();

            for (Keyboard.Key key : keys) {
                if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_white_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -615 || key.codes[0] == -616) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_white_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                else if (key.codes[0] == -617){
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_gray_02);
                    icon.setBounds(key.x + 61, key.y + 23, key.x + key.width - 61, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_normal_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -11) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -12) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -14) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_01);
                    icon.setBounds(key.x + 12, key.y + 29, key.x + key.width - 12, key.y + key.height - 29);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -15) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_01);
                    icon.setBounds(key.x + 12, key.y + 29, key.x + key.width - 12, key.y + key.height - 29);
                    icon.draw(canvas);
                }
            }
        } else if (style == 12){
            /**Theme13*/

            paintText.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.made_tummy_regular), Typeface.BOLD));

            // Theme13 differs from Theme8 only in its bg_color14 hint color.
            paintText.setTextSize(13*getResources().getDisplayMetrics().density);
            paintText.setAntiAlias(true);
            paintText.setSubpixelText(true);
            paintText.setTextAlign(Paint.Align.LEFT);

            paintText.setColor(getContext().getColor(R.color.bg_color14));

            List<Keyboard.Key> keys = getKeyboard().getKeys();

            for (Keyboard.Key key : keys) {
                if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_white_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -615 || key.codes[0] == -616) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_white_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                else if (key.codes[0] == -617){
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_gray_02);
                    icon.setBounds(key.x + 61, key.y + 23, key.x + key.width - 61, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_normal_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -11) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -12) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -14) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_01);
                    icon.setBounds(key.x + 12, key.y + 29, key.x + key.width - 12, key.y + key.height - 29);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -15) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_01);
                    icon.setBounds(key.x + 12, key.y + 29, key.x + key.width - 12, key.y + key.height - 29);
                    icon.draw(canvas);
                }
            }
        } else if (style == 13){
            /**Theme14*/

            paintText.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.made_tummy_regular), Typeface.BOLD));

            // Theme14 uses the lowercase white hints and the same icon logic as Theme10.
            paintText.setTextSize(13*getResources().getDisplayMetrics().density);
            paintText.setAntiAlias(true);
            paintText.setSubpixelText(true);
            paintText.setTextAlign(Paint.Align.LEFT);

            paintText.setColor(getContext().getColor(R.color.white));

            List<Keyboard.Key> keys = getKeyboard().getKeys();

            for (Keyboard.Key key : keys) {
                if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_white_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -615 || key.codes[0] == -616) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_white_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                else if (key.codes[0] == -617){
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_gray_02);
                    icon.setBounds(key.x + 61, key.y + 23, key.x + key.width - 61, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_normal_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -11) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -12) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -14) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_01);
                    icon.setBounds(key.x + 12, key.y + 29, key.x + key.width - 12, key.y + key.height - 29);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -15) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_01);
                    icon.setBounds(key.x + 12, key.y + 29, key.x + key.width - 12, key.y + key.height - 29);
                    icon.draw(canvas);
                }
            }
        }else {
            /**Default*/

            paintText.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.made_tummy_regular), Typeface.BOLD));
            // Reached for any stored value other than 0 to 13. It matches Theme10 in every
            // setting, so an unknown theme number looks the same as Theme10.
            paintText.setTextSize(13 * getResources().getDisplayMetrics().density);
            paintText.setAntiAlias(true);
            paintText.setSubpixelText(true);
            paintText.setTextAlign(Paint.Align.LEFT);

            paintText.setColor(getContext().getColor(R.color.white));

            List<Keyboard.Key> keys = getKeyboard().getKeys();

            for (Keyboard.Key key : keys) {
                if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_white_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -615 || key.codes[0] == -616) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_white_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                else if (key.codes[0] == -617){
                    // Every theme with a -617 case draws it with the gray _02 backspace and 61 px
                    // side insets. Theme4 and Theme7 have no such case.
                    Drawable icon = getResources().getDrawable(R.drawable.ic_backspace_gray_02);
                    icon.setBounds(key.x + 61, key.y + 23, key.x + key.width - 61, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_normal_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -11) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -12) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_shift_01);
                    icon.setBounds(key.x + 27, key.y + 23, key.x + key.width - 25, key.y + key.height - 27);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -14) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_01);
                    icon.setBounds(key.x + 12, key.y + 29, key.x + key.width - 12, key.y + key.height - 29);
                    icon.draw(canvas);
                }
                if (key.codes[0] == -15) {
                    Drawable icon = getResources().getDrawable(R.drawable.ic_switch_language_01);
                    icon.setBounds(key.x + 12, key.y + 29, key.x + key.width - 12, key.y + key.height - 29);
                    icon.draw(canvas);
                }
            }
        }

        // The first key of the layout is taken as myAppKey and its label as charSequence.
        // iterator.next throws NoSuchElementException when the keyboard has no keys, so a layout
        // must hold at least one key.
        List<Keyboard.Key> keys = getKeyboard().getKeys();
        Iterator<Keyboard.Key> iterator = keys.iterator();
        Keyboard.Key myAppKey = iterator.next();
        CharSequence charSequence = myAppKey.label;
        // Vertical offset for the hint baseline. drawText places text with its baseline at the
        // given y, so the hint baseline sits this many pixels below the key's top edge. If dp13
        // resolves to 39 px, a key whose top is at y=200 gets its hint baseline at y=239.
        int expressionHeight = getResources().getDimensionPixelSize(R.dimen.dp13);
        List<Keyboard.Key> expressionKeys = getKeyboard().getKeys();
        // This is a second, independent iterator over the same key list. The first iterator stops
        // after its single next call and does not drive this loop.
        Iterator<Keyboard.Key> iterator1 = expressionKeys.iterator();


        // Draw the secondary symbol hint on each key that has one
        while (iterator1.hasNext()) {
            Keyboard.Key numLablKey = iterator1.next();
            CharSequence label = numLablKey.label;
            // Keys with no label, such as icon-only keys, are skipped and get no hint.
            if (label != null) {

                // Branches are tried in order and the first match wins, so at most one hint is
                // drawn per key. Only this test converts the label with toString. The rest call
                // equals on the label object with a String argument, which compares content when
                // the label is itself a String.
                if (numLablKey.label.toString().equals("\u0d32")) {
                    // The last hintX argument differs by label: 15 for most Latin letters, 10 for
                    // a few such as a, x and v, and 5 for the others. Keep each value with its
                    // label when moving or adding entries.
                    canvas.drawText("\u0d62", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 10),
                            numLablKey.y + expressionHeight, paintText);
                }

                else if (numLablKey.label.equals("q")) {
                    // q to o show the digits 1 to 9, and p shows 0. These are the same characters
                    // onLongPress sends as codes 49 to 57 and 48.
                    canvas.drawText("1", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 15),
                            numLablKey.y + expressionHeight, paintText);
                } else if (numLablKey.label.equals("w")) {
                    canvas.drawText("2", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 15),
                            numLablKey.y + expressionHeight, paintText);
                } else if (numLablKey.label.equals("e")) {
                    canvas.drawText("3", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 15),
                            numLablKey.y + expressionHeight, paintText);
                } else if (numLablKey.label.equals("r")) {
                    canvas.drawText("4", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 15),
                            numLablKey.y + expressionHeight, paintText);
                } else if (numLablKey.label.equals("t")) {
                    canvas.drawText("5", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 15),
                            numLablKey.y + expressionHeight, paintText);
                } else if (numLablKey.label.equals("y")) {
                    canvas.drawText("6", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 15),
                            numLablKey.y + expressionHeight, paintText);
                } else if (numLablKey.label.equals("u")) {
                    canvas.drawText("7", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 15),
                            numLablKey.y + expressionHeight, paintText);
                } else if (numLablKey.label.equals("i")) {
                    canvas.drawText("8", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 15),
                            numLablKey.y + expressionHeight, paintText);
                } else if (numLablKey.label.equals("o")) {
                    canvas.drawText("9", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 15),
                            numLablKey.y + expressionHeight, paintText);
                } else if (numLablKey.label.equals("p")) {
                    canvas.drawText("0", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 15),
                            numLablKey.y + expressionHeight, paintText);
                }else if (numLablKey.label.equals("\u1781")) {
                    // This entry passes 13 instead of 2 to hintX and uses a fixed 30 px below the
                    // key top instead of expressionHeight. Unlike the other hints, its baseline
                    // does not follow density.
                    canvas.drawText("\u17d8", KeyPositionCalculator.hintX(numLablKey.width, 13, numLablKey.x, 5),
                            numLablKey.y + 30, paintText);
                } else if (numLablKey.label.equals("\u178f")) {
                    // These non-Latin labels have hints here but no entries among onLongPress's
                    // label tests. A long press on such a key uses the numeric code table there,
                    // or the stock handling when its code is not listed.
                    canvas.drawText("\u17b1", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 5),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("\u1799")) {
                    canvas.drawText("\u17a7", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 5),
                            numLablKey.y + expressionHeight, paintText);
                } else if (numLablKey.label.equals("\u179f")) {
                    canvas.drawText("\u17b3", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 5),
                            numLablKey.y + expressionHeight, paintText);
                } else if (numLablKey.label.equals("\u1790")) {
                    canvas.drawText("\u17a9", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 5),
                            numLablKey.y + expressionHeight, paintText);
                } else if (numLablKey.label.equals("\u179b")) {
                    canvas.drawText("\u17a6", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 5),
                            numLablKey.y + expressionHeight, paintText);
                }else if (numLablKey.label.equals("\u179b")) {
                    canvas.drawText("\u17b0", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 5),
                            numLablKey.y + expressionHeight, paintText);
                }else if (numLablKey.label.equals("\u1794")) {
                    canvas.drawText("\u17ad", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 5),
                            numLablKey.y + expressionHeight, paintText);
                }else if (numLablKey.label.equals("\u1793")) {
                    canvas.drawText("\u1792", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 5),
                            numLablKey.y + expressionHeight, paintText);
                }else if (numLablKey.label.equals("\u178c")) {
                    canvas.drawText("\u179e", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 5),
                            numLablKey.y + expressionHeight, paintText);
                }else if (numLablKey.label.equals("\u1783")) {
                    canvas.drawText("\u179d", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 5),
                            numLablKey.y + expressionHeight, paintText);
                }else if (numLablKey.label.equals("\u178d")) {
                    canvas.drawText("\u17dc", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 5),
                            numLablKey.y + expressionHeight, paintText);
                }else if (numLablKey.label.equals("\u17a3")) {
                    canvas.drawText("\u17dd", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 5),
                            numLablKey.y + expressionHeight, paintText);
                }else if (numLablKey.label.equals("\u17d5")) {
                    canvas.drawText("\u17d1", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 5),
                            numLablKey.y + expressionHeight, paintText);
                }else if (numLablKey.label.equals("\u17ac")) {
                    canvas.drawText("\u17d9", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 5),
                            numLablKey.y + expressionHeight, paintText);
                }else if (numLablKey.label.equals("\u1789")) {
                    canvas.drawText("\u17d7", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 5),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("a")) {
                    // The symbol hints on the a to l and z to m keys mirror the codes onLongPress
                    // sends for the same labels. For example, a shows @ and sends 64.
                    canvas.drawText("@", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 10),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("s")) {
                    // s shows # with a last hintX argument of 15, and on a long press it sends 35,
                    // the code of #.
                    canvas.drawText("#", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 15),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("d")) {
                    canvas.drawText("&", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 15),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("f")) {
                    canvas.drawText("*", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 15),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("g")) {
                    // g shows - and sends 45, and h shows + and sends 43. The codes follow the
                    // characters shown, not the key order, so they do not ascend along the row.
                    canvas.drawText("-", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 15),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("h")) {
                    canvas.drawText("+", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 15),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("j")) {
                    canvas.drawText("=", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 15),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("k")) {
                    canvas.drawText("(", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 15),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("l")) {
                    canvas.drawText(")", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 15),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("z")) {
                    // z starts the bottom row of symbols, showing _ to match the 95 that
                    // onLongPress sends.
                    canvas.drawText("_", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 15),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("x")) {
                    canvas.drawText("$", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 10),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("c")) {
                    canvas.drawText("\"", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 15),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("v")) {
                    canvas.drawText("'", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 10),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("b")) {
                    canvas.drawText(":", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 15),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("n")) {
                    canvas.drawText(";", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 15),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("m")) {
                    canvas.drawText("/", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 15),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("u ")) {
                    // A label with a trailing space, such as "u " here, is a different String from
                    // the bare letter. These keys get their own hint characters instead of the
                    // symbol or digit hints above, and onLongPress finds no label entry for them.
                    canvas.drawText("\u016b", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 5),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("i ")) {
                    canvas.drawText("\u00ec", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 5),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("o ")) {
                    canvas.drawText("\u00f3", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 5),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("a ")) {
                    canvas.drawText("\u00e3", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 5),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("c ")) {
                    canvas.drawText("\u010d", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 5),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("n ")) {
                    canvas.drawText("\u00f1", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 5),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("E ")) {
                    // Uppercase spaced labels such as "E " are separate entries from their
                    // lowercase forms, because String equality is case-sensitive. Each needs its
                    // own branch.
                    canvas.drawText("\u00cb", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 5),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("U ")) {
                    canvas.drawText("\u016a", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 5),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("I ")) {
                    canvas.drawText("\u00cc", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 5),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("O ")) {
                    canvas.drawText("\u00d3", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 5),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("A ")) {
                    canvas.drawText("\u00c1", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 5),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("C ")) {
                    canvas.drawText("\u010c", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 5),
                            numLablKey.y + expressionHeight, paintText);
                }
                else if (numLablKey.label.equals("N ")) {
                    canvas.drawText("\u00d1", KeyPositionCalculator.hintX(numLablKey.width, 2, numLablKey.x, 5),
                            numLablKey.y + expressionHeight, paintText);
                }


                else if (charSequence.equals("show") && myAppKey.label.equals("picturePath") && myAppKey.label.equals("Light_Gray")) {

                    EmojiCategory.loadDrawable(null, R.drawable.theme_dull_key_background_light_gray);


                    CharSequence appKeyLabel = myAppKey.label;
                    Drawable dr;

                    if (appKeyLabel == null) {
                        dr = EmojiCategory.loadDrawable(null, R.drawable.theme_dull_key_background_light_gray);
                        if (myAppKey.codes[0] == 10) {
                            dr = EmojiCategory.loadDrawable(null, R.drawable.theme_dull_key_background_light_gray);
                        }
                    } else if (appKeyLabel.equals("ABC") || myAppKey.label.equals(",") || myAppKey.label.equals("1/2") || myAppKey.label.equals("2/2") || myAppKey.label.equals(".") || myAppKey.label.equals("123") || myAppKey.label.equals("Next") || myAppKey.label.equals("Go") || myAppKey.label.equals("Done") || myAppKey.label.equals(".com")) {
                        dr = EmojiCategory.loadDrawable(null, R.drawable.theme_dull_key_background_light_gray);

                    } else {
                        throw null;
                    }

                    dr.draw(canvas);
                }
            }
        }

    }


    /**
     * Narrows the return type, so draw and other callers get EnterKeyKeyboard and its key list
     * without casting themselves.
     */
    @Override
    public EnterKeyKeyboard getKeyboard() {
        // The cast throws ClassCastException whenever the attached keyboard is a different
        // Keyboard subclass, and that would surface on the first draw.
        return (EnterKeyKeyboard) super.getKeyboard();
    }

    // A long press sends the secondary character of the key instead of its own code
    @Override
    public final boolean onLongPress(Keyboard.Key key) {
        // A key without a label skips both tables and goes to the stock long-press handling, even
        // when its code is one of the listed numbers.
        if (key.label != null) {

            // Only the first code counts. Codes are tested before labels, so a labeled key whose
            // code appears below uses that mapping whatever its label says.
            int i = key.codes[0];


            // A long press on the cancel key sends -100 through the listener. Returning true tells
            // KeyboardView the press was handled, so its own popup handling does not run.
            if (i == Keyboard.KEYCODE_CANCEL) {
                // getOnKeyboardActionListener is used without a null check, so a listener must be
                // set on the view before any long press that these branches handle.
                getOnKeyboardActionListener().onKey(-100, null);
                return true;
            }

            // Each of these codes is swapped for one fixed partner, and the method returns at
            // once, so one long press sends one code. For example, a key whose first code is 3378
            // sends 3426. None of the partner codes appears as a source here, so the swaps neither
            // chain nor reverse.
            if (i == 3378) {
                getOnKeyboardActionListener().onKey(3426, null);
                return true;
            }

             else if (i == 3375) {
                getOnKeyboardActionListener().onKey(3340, null);
                return true;
            }
            else if (i == 3383) {
                getOnKeyboardActionListener().onKey(3427, null);
                return true;
            }
            else if (i == 3384) {
                getOnKeyboardActionListener().onKey(3425, null);
                return true;
            }

            else if (i == 3368) {
                getOnKeyboardActionListener().onKey(3369, null);
                return true;
            }
            else if (i == 3377) {
                getOnKeyboardActionListener().onKey(3396, null);
                return true;
            }
            else if (i == 3364) {
                getOnKeyboardActionListener().onKey(3386, null);
                return true;
            }
            else if (i == 3376) {
                getOnKeyboardActionListener().onKey(3424, null);
                return true;
            }
            else if (i == 3370) {
                getOnKeyboardActionListener().onKey(3389, null);
                return true;
            }
            else if (i == 3404) {
                getOnKeyboardActionListener().onKey(3415, null);
                return true;
            }
            else if (i == 3436) {
                getOnKeyboardActionListener().onKey(3455, null);
                return true;
            }
            else if (i == 3433) {
                getOnKeyboardActionListener().onKey(3406, null);
                return true;
            }

            else if (key.label.equals("q")) {
                // Letter labels are reached only when the code matched none of the numeric
                // entries. q sends 49, the code of the digit 1 that draw shows as its hint, and w
                // to o continue up to 57.
                getOnKeyboardActionListener().onKey(49, null);
                return true;
            } else if (key.label.equals("w")) {
                getOnKeyboardActionListener().onKey(50, null);
                return true;
            } else if (key.label.equals("e")) {
                getOnKeyboardActionListener().onKey(51, null);
                return true;
            } else if (key.label.equals("r")) {
                getOnKeyboardActionListener().onKey(52, null);
                return true;
            } else if (key.label.equals("t")) {
                getOnKeyboardActionListener().onKey(53, null);
                return true;
            } else if (key.label.equals("y")) {
                getOnKeyboardActionListener().onKey(54, null);
                return true;
            } else if (key.label.equals("u")) {
                getOnKeyboardActionListener().onKey(55, null);
                return true;
            } else if (key.label.equals("i")) {
                getOnKeyboardActionListener().onKey(56, null);
                return true;
            } else if (key.label.equals("o")) {
                getOnKeyboardActionListener().onKey(57, null);
                return true;
            }  else if (key.label.equals("p")) {
                // p sends 48 for 0, so the top row runs 1 to 9 and then 0, as on a number row.
                getOnKeyboardActionListener().onKey(48, null);
                return true;
            }
            else if (key.label.equals("a")) {
                getOnKeyboardActionListener().onKey(64, null);
                return true;
            }
            else if (key.label.equals("s")) {
                getOnKeyboardActionListener().onKey(35, null);
                return true;
            }
            else if (key.label.equals("d")) {
                getOnKeyboardActionListener().onKey(38, null);
                return true;
            }
            else if (key.label.equals("f")) {
                getOnKeyboardActionListener().onKey(42, null);
                return true;
            }
            else if (key.label.equals("g")) {
                getOnKeyboardActionListener().onKey(45, null);
                return true;
            }
            else if (key.label.equals("h")) {
                getOnKeyboardActionListener().onKey(43, null);
                return true;
            }
            else if (key.label.equals("j")) {
                getOnKeyboardActionListener().onKey(61, null);
                return true;
            }
            else if (key.label.equals("k")) {
                // k and l send 40 and 41, the codes of ( and ), matching the hints drawn on those
                // keys.
                getOnKeyboardActionListener().onKey(40, null);
                return true;
            }
            else if (key.label.equals("l")) {
                getOnKeyboardActionListener().onKey(41, null);
                return true;
            }
            else if (key.label.equals("z")) {
                getOnKeyboardActionListener().onKey(95, null);
                return true;
            }
            else if (key.label.equals("x")) {
                getOnKeyboardActionListener().onKey(36, null);
                return true;
            }
            else if (key.label.equals("c")) {
                getOnKeyboardActionListener().onKey(34, null);
                return true;
            }
            else if (key.label.equals("v")) {
                getOnKeyboardActionListener().onKey(39, null);
                return true;
            }
            else if (key.label.equals("b")) {
                getOnKeyboardActionListener().onKey(58, null);
                return true;
            }
            else if (key.label.equals("n")) {
                getOnKeyboardActionListener().onKey(59, null);
                return true;
            }
            else if (key.label.equals("m")) {
                // m sends 47 for /, the last letter entry. The tests are lowercase only, so an
                // uppercase M label falls through to the stock handling.
                getOnKeyboardActionListener().onKey(47, null);
                return true;
            }

            else {
                // Any other labeled key gets the stock behavior, which opens the key's popup
                // keyboard if it defines one. This includes uppercase letters, spaced labels and
                // labels listed only in draw's hint table.
                return super.onLongPress(key);
            }
        } else {
            // The same stock fallback applies to keys without a label, whatever their code.
            return super.onLongPress(key);
        }
    }
}
