/*
 * Draws a small hint character on chosen keys of an on-screen keyboard and, on a long press of
 * those keys, sends a matching alternate code or text to the keyboard's action listener. It
 * extends the platform KeyboardView. onDraw lets the base class paint the keys and then paints
 * hints over them in a color picked from an integer theme setting, read from default shared
 * preferences on every draw. onLongPress checks the pressed key's first code and then its label
 * against fixed tables, and falls back to the base popup behaviour when nothing matches. onDraw
 * reads the attached keyboard through the covariant getKeyboard, so that keyboard must be an
 * EnterKeyKeyboard.
 */
package com.Melrivex.Rtkeybrd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

import com.lao.laokeyboardesy.language.keyboardelgn.R;

import layout.KeyPositionCalculator;

import app.ui.EnterKeyKeyboard;
import emoji.EmojiCategory;

/**
 * onLongPress and onDraw are final, so subclasses cannot change the hint tables; touch tracking,
 * key previews and popup keyboards stay with the base KeyboardView.
 */
public class LatinKeyboardView_te extends KeyboardView {
    /**
     * This two-argument form is the one layout inflation calls. No keyboard is attached here, and
     * onDraw dereferences getKeyboard(), so setKeyboard must be called before the view is first
     * drawn or onDraw throws.
     */
    public LatinKeyboardView_te(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The covariant return type lets onDraw call getKeys on the subtype without its own cast.
     */
    @Override
    public EnterKeyKeyboard getKeyboard() {
        // Unchecked cast: the keyboard set on this view must be an EnterKeyKeyboard, or this
        // throws ClassCastException, including when called from onDraw.
        return (EnterKeyKeyboard) super.getKeyboard();
    }

    // Long press sends the alternate character shown as a hint on the key
    @Override
    public final boolean onLongPress(Keyboard.Key popupKey) {
        // Keys with no label, such as keys shown only with an icon, skip every table and go
        // straight to the base handling. This check also keeps the label.equals calls below from
        // throwing on null.
        if (popupKey.label != null) {
            // Code checks run before label checks, and the chain stops at the first match, so a
            // key whose first code is listed here is handled by that code even if its label also
            // appears further down. Only codes[0] is read, and the key's other codes are ignored.
            if (popupKey.codes[0] == Keyboard.KEYCODE_CANCEL) {
                // KEYCODE_CANCEL is not forwarded as is; the listener receives -100 with a null
                // keyCodes array, and the listener decides what -100 does.
                getOnKeyboardActionListener().onKey(-100, null);
                // Returning true tells KeyboardView that the long press was consumed: no popup
                // keyboard opens, and the key's own code is not sent when the finger lifts.
                return true;
            } else if (popupKey.codes[0] == 3378) {
                getOnKeyboardActionListener().onKey(3426, null);
                return true;
            }  else if (popupKey.codes[0] == 3375) {
                getOnKeyboardActionListener().onKey(3340, null);
                return true;            }else if (popupKey.codes[0] == 3383) {
                getOnKeyboardActionListener().onKey(3427, null);
                return true;
            } else if (popupKey.codes[0] == 3384) {
                getOnKeyboardActionListener().onKey(3425, null);
                return true;
            } else if (popupKey.codes[0] == 3368) {
                getOnKeyboardActionListener().onKey(3369, null);
                return true;
            } else if (popupKey.codes[0] == 3377) {
                getOnKeyboardActionListener().onKey(3396, null);
                return true;
            } else if (popupKey.codes[0] == 3364) {
                getOnKeyboardActionListener().onKey(3386, null);
                return true;
            } else if (popupKey.codes[0] == 3376) {
                getOnKeyboardActionListener().onKey(3424, null);
                return true;
            }  else if (popupKey.codes[0] == 3370) {
                getOnKeyboardActionListener().onKey(3389, null);
                return true;
            }  else if (popupKey.codes[0] == 3404) {
                getOnKeyboardActionListener().onKey(3415, null);
                return true;
            }  else if (popupKey.codes[0] == 3436) {
                getOnKeyboardActionListener().onKey(3455, null);
                return true;
            }  else if (popupKey.codes[0] == 3433) {
                getOnKeyboardActionListener().onKey(3406, null);
                return true;
            } else if (popupKey.label.equals("q")) {
                getOnKeyboardActionListener().onKey(91, null);
                return true;
            } else if (popupKey.label.equals("w")) {
                getOnKeyboardActionListener().onKey(93, null);
                return true;
            } else if (popupKey.label.equals("e")) {
                getOnKeyboardActionListener().onKey(37, null);
                return true;
            } else if (popupKey.label.equals("r")) {
                getOnKeyboardActionListener().onKey(63, null);
                return true;
            } else if (popupKey.label.equals("t")) {
                getOnKeyboardActionListener().onKey(94, null);
                return true;
            } else if (popupKey.label.equals("y")) {
                getOnKeyboardActionListener().onKey(8364, null);
                return true;
            } else if (popupKey.label.equals("u")) {
                getOnKeyboardActionListener().onKey(163, null);
                return true;
            } else if (popupKey.label.equals("i")) {
                getOnKeyboardActionListener().onKey(165, null);
                return true;
            } else if (popupKey.label.equals("o")) {
                getOnKeyboardActionListener().onKey(8361, null);
                return true;
            } else if (popupKey.label.equals("p")) {
                getOnKeyboardActionListener().onKey(126, null);
                return true;
            } else if (popupKey.label.equals("a")) {
                getOnKeyboardActionListener().onKey(64, null);
                return true;
            } else if (popupKey.label.equals("s")) {
                getOnKeyboardActionListener().onKey(35, null);
                return true;
            } else if (popupKey.label.equals("d")) {
                getOnKeyboardActionListener().onKey(38, null);
                return true;
            } else if (popupKey.label.equals("f")) {
                getOnKeyboardActionListener().onKey(42, null);
                return true;
            } else if (popupKey.label.equals("g")) {
                getOnKeyboardActionListener().onKey(45, null);
                return true;
            } else if (popupKey.label.equals("h")) {
                getOnKeyboardActionListener().onKey(43, null);
                return true;
            } else if (popupKey.label.equals("j")) {
                getOnKeyboardActionListener().onKey(61, null);
                return true;
            } else if (popupKey.label.equals("k")) {
                getOnKeyboardActionListener().onKey(40, null);
                return true;
            } else if (popupKey.label.equals("l")) {
                getOnKeyboardActionListener().onKey(41, null);
                return true;
            } else if (popupKey.label.equals("z")) {
                getOnKeyboardActionListener().onKey(95, null);
                return true;
            } else if (popupKey.label.equals("x")) {
                getOnKeyboardActionListener().onKey(36, null);
                return true;
            } else if (popupKey.label.equals("c")) {
                getOnKeyboardActionListener().onKey(34, null);
                return true;
            } else if (popupKey.label.equals("v")) {
                getOnKeyboardActionListener().onKey(39, null);
                return true;
            } else if (popupKey.label.equals("b")) {
                getOnKeyboardActionListener().onKey(58, null);
                return true;
            } else if (popupKey.label.equals("n")) {
                getOnKeyboardActionListener().onKey(59, null);
                return true;
            } else if (popupKey.label.equals("m")) {
                getOnKeyboardActionListener().onKey(47, null);
                return true;
            } else if (popupKey.label.equals("\u1781")) {
                getOnKeyboardActionListener().onText("\u17d8");
                return true;
            } else if (popupKey.label.equals("\u178f")) {
                getOnKeyboardActionListener().onText("\u17b1");
                return true;
            } else if (popupKey.label.equals("\u1799")) {
                getOnKeyboardActionListener().onText("\u17a7");
                return true;
            } else if (popupKey.label.equals("\u179f")) {
                getOnKeyboardActionListener().onText("\u17b3");
                return true;
            } else if (popupKey.label.equals("\u1790")) {
                getOnKeyboardActionListener().onText("\u17a9");
                return true;
            } else if (popupKey.label.equals("\u179b")) {
                getOnKeyboardActionListener().onText("\u17a6");
                return true;
            } else if (popupKey.label.equals("\u179b")) {
                getOnKeyboardActionListener().onText("\u17b0");
                return true;
            } else if (popupKey.label.equals("\u1794")) {
                getOnKeyboardActionListener().onText("\u17ad");
                return true;
            } else if (popupKey.label.equals("\u1793")) {
                getOnKeyboardActionListener().onText("\u1792");
                return true;
            } else if (popupKey.label.equals("\u178c")) {
                getOnKeyboardActionListener().onText("\u179e");
                return true;
            } else if (popupKey.label.equals("\u1793")) {
                getOnKeyboardActionListener().onText("\u178c");
                return true;
            } else if (popupKey.label.equals("\u1783")) {
                getOnKeyboardActionListener().onText("\u179d");
                return true;
            } else if (popupKey.label.equals("\u178d")) {
                getOnKeyboardActionListener().onText("\u17dc");
                return true;
            } else if (popupKey.label.equals("\u17a3")) {
                getOnKeyboardActionListener().onText("\u17dd");
                return true;
            } else if (popupKey.label.equals("\u17d5")) {
                getOnKeyboardActionListener().onText("\u17d1");
                return true;
            } else if (popupKey.label.equals("\u1791")) {
                getOnKeyboardActionListener().onText("\u17da");
                return true;
            } else if (popupKey.label.equals("\u17ac")) {
                getOnKeyboardActionListener().onText("\u17d9");
                return true;
            } else if (popupKey.label.equals("\u1789")) {
                getOnKeyboardActionListener().onText("\u17d7");
                return true;
            } else if (popupKey.label.equals("\u17e1")) {
                getOnKeyboardActionListener().onText("\u17f1");
                return true;
            } else if (popupKey.label.equals("\u17e2")) {
                getOnKeyboardActionListener().onText("\u17f2");
                return true;
            } else if (popupKey.label.equals("\u17e3")) {
                getOnKeyboardActionListener().onText("\u17f3");
                return true;
            } else if (popupKey.label.equals("\u17e4")) {
                getOnKeyboardActionListener().onText("\u17f4");
                return true;
            } else if (popupKey.label.equals("\u17e5")) {
                getOnKeyboardActionListener().onText("\u17f5");
                return true;
            } else if (popupKey.label.equals("\u17e6")) {
                getOnKeyboardActionListener().onText("\u17f6");
                return true;
            } else if (popupKey.label.equals("\u17e7")) {
                getOnKeyboardActionListener().onText("\u17f7");
                return true;
            } else if (popupKey.label.equals("\u17e8")) {
                getOnKeyboardActionListener().onText("\u17f8");
                return true;
            } else if (popupKey.label.equals("\u17e9")) {
                getOnKeyboardActionListener().onText("\u17f9");
                return true;
            } else if (popupKey.label.equals("\u17e0")) {
                getOnKeyboardActionListener().onText("\u17f0");
                return true;
            }

        }

        // Any labelled key not in the tables, and every unlabelled key, reaches the base
        // implementation. It opens the key's popup keyboard if the key has one and returns whether
        // it did.
        return super.onLongPress(popupKey);
    }

    /**
     * The Paint is built again on every frame, and the theme preference is read again too, so a
     * theme change shows on the next redraw with no listener needed.
     */
    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        // The base class paints the key faces first, so the hints drawn afterwards land on top;
        // moving this call after the loop would cover the hints.
        super.onDraw(canvas);
        Paint paint = new Paint();
        // With LEFT alignment, the x value from hintX is where the hint's left edge starts, and
        // the y value passed to drawText is the text baseline.
        paint.setTextAlign(Paint.Align.LEFT);
        // getDimensionPixelSize turns the dimension resource into whole pixels, so the hint size
        // follows screen density.
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.assistantKey_text_size));
        // The theme index is stored as an int under the key named by R.string.theme_pref. When
        // nothing is stored, 0 is used and the first case applies. If a non-int value is stored
        // under that key, SharedPreferences.getInt throws ClassCastException.
        int theme = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt(getResources().getString(R.string.theme_pref), 0);
        // Each index maps to one color resource, and several indices share one: 0 and 2, 5 and 8,
        // and 9, 11 and the default. Any index outside 0 to 12 takes the default branch.
        switch (theme) {
            case 0:
                // Context.getColor(int) needs API level 23 or higher.
                paint.setColor(getContext().getColor(R.color.blue_new));
                break;
            case 1:
                paint.setColor(getContext().getColor(R.color.textcrnew22));
                break;
            case 2:
                paint.setColor(getContext().getColor(R.color.blue_new));
                break;
            case 3:
                paint.setColor(getContext().getColor(R.color.bg_color4));
                break;
            case 4:
                paint.setColor(getContext().getColor(R.color.bg_color5));
                break;
            case 5:
                paint.setColor(getContext().getColor(R.color.White));
                break;
            case 6:
                paint.setColor(getContext().getColor(R.color.bg_color7));
                break;
            case 7:
                paint.setColor(getContext().getColor(R.color.cr_txtnew8));
                break;
            case 8:
                paint.setColor(getContext().getColor(R.color.White));
                break;
            case 9:
                paint.setColor(getContext().getColor(R.color.white));
                break;
            case 10:
                paint.setColor(getContext().getColor(R.color.text_cr11));
                break;
            case 11:
                paint.setColor(getContext().getColor(R.color.white));
                break;
            case 12:
                paint.setColor(getContext().getColor(R.color.bg_color14));
                break;
            default:
                paint.setColor(getContext().getColor(R.color.white));
                break;
        }
        // This is the same keyboard the loop walks; its first key is taken only for the last
        // branch of the loop.
        EnterKeyKeyboard layout = this.getKeyboard();
        // iterator().next() throws NoSuchElementException if the keyboard has no keys, so an empty
        // layout fails here before any hint is drawn.
        Keyboard.Key assistKey = layout.getKeys().iterator().next();
        // This is null when the first key has no label; it is dereferenced only if a key reaches
        // the last branch of the loop.
        CharSequence latinKeyboardLayoutStatus = assistKey.label;
        // This is a fixed offset in raw pixels, not scaled by density, and only two keys use it as
        // their baseline offset; every other hint uses spacing.
        int bottom = 30;


        // This is resolved to pixels on each draw. A standard hint's baseline is key.y + spacing;
        // for example, a key at y = 120 with spacing of 39 px gets its hint baseline at 159.
        float spacing = getResources().getDimensionPixelSize(R.dimen.dp13);


        // Draw the long-press hint character on each key
        for (final Keyboard.Key key : getKeyboard().getKeys()) {
            // Unlabelled keys are skipped before any equals call can run on a null label.
            if (key.label == null) {
                continue;
            }
            // This first group compares key.label.toString(), so it matches by text whatever
            // CharSequence type holds the label. Later groups call equals on the label itself,
            // which matches only when that object equals a String. This group also passes 10 as
            // the last hintX argument, where most later branches pass 5.
            if (key.label.toString().equals("\u0D32")) {
                canvas.drawText("\u0D62", KeyPositionCalculator.hintX(key.width, 2, key.x, 10), key.y + spacing, paint);
            } else if ((key.label.toString().equals("\u0D2F"))) {
                canvas.drawText("\u0D0c", KeyPositionCalculator.hintX(key.width, 2, key.x, 10), key.y + spacing, paint);
            } else if ((key.label.toString().equals("\u0D37"))) {
                canvas.drawText("\u0D63", KeyPositionCalculator.hintX(key.width, 2, key.x, 10), key.y + spacing, paint);
            } else if ((key.label.toString().equals("\u0D38"))) {
                canvas.drawText("\u0D61", KeyPositionCalculator.hintX(key.width, 2, key.x, 10), key.y + spacing, paint);
            } else if ((key.label.toString().equals("\u0D28"))) {
                canvas.drawText("\u0D29", KeyPositionCalculator.hintX(key.width, 2, key.x, 10), key.y + spacing, paint);
            } else if ((key.label.toString().equals("\u0D31"))) {
                canvas.drawText("\u0D44", KeyPositionCalculator.hintX(key.width, 2, key.x, 10), key.y + spacing, paint);
            } else if ((key.label.toString().equals("\u0D24"))) {
                canvas.drawText("\u0D3a", KeyPositionCalculator.hintX(key.width, 2, key.x, 10), key.y + spacing, paint);
            } else if ((key.label.toString().equals("\u0D30"))) {
                canvas.drawText("\u0D60", KeyPositionCalculator.hintX(key.width, 2, key.x, 10), key.y + spacing, paint);
            } else if ((key.label.toString().equals("\u0D2A"))) {
                canvas.drawText("\u0D3d", KeyPositionCalculator.hintX(key.width, 2, key.x, 10), key.y + spacing, paint);
            } else if ((key.label.toString().equals("\u0D4c"))) {
                canvas.drawText("\u0D57", KeyPositionCalculator.hintX(key.width, 2, key.x, 10), key.y + spacing, paint);
            } else if ((key.label.toString().equals("\u0D6c"))) {
                canvas.drawText("\u0D7f", KeyPositionCalculator.hintX(key.width, 2, key.x, 10), key.y + spacing, paint);
            } else if ((key.label.toString().equals("\u0D69"))) {
                canvas.drawText("\u0D4e", KeyPositionCalculator.hintX(key.width, 2, key.x, 10), key.y + spacing, paint);
            } else if (key.label.equals("q")) {
                canvas.drawText("[", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("w")) {
                canvas.drawText("]", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("e")) {
                canvas.drawText("%", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("r")) {
                canvas.drawText("?", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("t")) {
                canvas.drawText("^", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("y")) {
                canvas.drawText("€", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("u")) {
                canvas.drawText("£", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("i")) {
                canvas.drawText("¥", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("o")) {
                canvas.drawText("₩", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("p")) {
                canvas.drawText("~", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("\u1781")) {
                // This key and one further down use the fixed bottom offset instead of spacing,
                // and pass 13 to hintX in a different position, so their hints sit apart from the
                // rest. With key.y = 120, the baseline here is 150 on any screen density.
                canvas.drawText("\u17d8", KeyPositionCalculator.hintX(key.width, 13, key.x, 5), key.y + bottom, paint);
            } else if (key.label.equals("\u178f")) {
                canvas.drawText("\u17b1", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("\u1799")) {
                canvas.drawText("\u17a7", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("\u179f")) {
                canvas.drawText("\u17b3", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("\u1790")) {
                canvas.drawText("\u17a9", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("\u179b")) {
                canvas.drawText("\u17a6", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("\u179b")) {
                canvas.drawText("\u17b0", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("\u1794")) {
                canvas.drawText("\u17ad", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("\u1793")) {
                canvas.drawText("\u1792", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("\u178c")) {
                canvas.drawText("\u179e", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("\u1783")) {
                canvas.drawText("\u179d", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("\u178d")) {
                canvas.drawText("\u17dc", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("\u17a3")) {
                canvas.drawText("\u17dd", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("\u17d5")) {
                canvas.drawText("\u17d1", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("\u1791")) {
                // Like the earlier bottom-offset key, the baseline is key.y + 30 px; here 13 is
                // the fourth hintX argument and 2 is the second.
                canvas.drawText("\u17da", KeyPositionCalculator.hintX(key.width, 2, key.x, 13), key.y + bottom, paint);
            } else if (key.label.equals("\u17ac")) {
                canvas.drawText("\u17d9", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("\u1789")) {
                canvas.drawText("\u17d7", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("\u17e1")) {
                // The same sixteen-higher pairs as in onLongPress are drawn here, one branch per
                // label.
                canvas.drawText("\u17f1", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("\u17e2")) {
                canvas.drawText("\u17f2", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("\u17e3")) {
                canvas.drawText("\u17f3", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("\u17e4")) {
                canvas.drawText("\u17f4", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("\u17e5")) {
                canvas.drawText("\u17f5", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("\u17e6")) {
                canvas.drawText("\u17f6", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("\u17e7")) {
                canvas.drawText("\u17f7", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("\u17e8")) {
                canvas.drawText("\u17f8", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("\u17e9")) {
                canvas.drawText("\u17f9", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("\u17e0")) {
                canvas.drawText("\u17f0", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("a")) {
                canvas.drawText("@", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("s")) {
                canvas.drawText("#", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("d")) {
                canvas.drawText("&", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("f")) {
                canvas.drawText("*", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("g")) {
                canvas.drawText("-", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("h")) {
                canvas.drawText("+", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("j")) {
                canvas.drawText("=", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("k")) {
                canvas.drawText("(", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("l")) {
                canvas.drawText(")", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("z")) {
                // No hint is drawn for z; continue moves straight to the next key.
                continue;
            } else if (key.label.equals("x")) {
                canvas.drawText("$", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("c")) {
                canvas.drawText("\"", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("v")) {
                canvas.drawText("'", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("b")) {
                canvas.drawText(":", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("n")) {
                canvas.drawText(";", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("m")) {
                canvas.drawText("/", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("u ")) {
                canvas.drawText("ū", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("i ")) {
                canvas.drawText("ì", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("o ")) {
                canvas.drawText("ó", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("a ")) {
                canvas.drawText("ã", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("c ")) {
                canvas.drawText("č", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("n ")) {
                canvas.drawText("ñ", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("E ")) {
                canvas.drawText("Ë", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("U ")) {
                canvas.drawText("Ū", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("I ")) {
                canvas.drawText("Ì", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("O ")) {
                canvas.drawText("Ó", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("A ")) {
                canvas.drawText("Á", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("C ")) {
                canvas.drawText("Č", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            } else if (key.label.equals("N ")) {
                canvas.drawText("Ñ", KeyPositionCalculator.hintX(key.width, 2, key.x, 5), key.y + spacing, paint);
            }
            else if (latinKeyboardLayoutStatus.equals("show")
                    && assistKey.label.equals("picturePath")
                    && assistKey.label.equals("Light_Gray")) {
                EmojiCategory.loadDrawable(null, R.drawable.theme_dull_key_background_light_gray);
                Drawable key1;

                if (assistKey.label == null) {
                    key1 = EmojiCategory.loadDrawable(null, R.drawable.theme_dull_key_background_light_gray);
                    if (assistKey.codes[0] == 10) {
                        key1 = EmojiCategory.loadDrawable(null, R.drawable.theme_dull_key_background_light_gray);
                    }
                } else if (assistKey.label.equals("ABC") || assistKey.label.equals(",")
                        || assistKey.label.equals("1/2") || assistKey.label.equals("2/2")
                        || assistKey.label.equals(".") || assistKey.label.equals("123")
                        || assistKey.label.equals("Next") || assistKey.label.equals("Go")
                        || assistKey.label.equals("Done") || assistKey.label.equals(".com")) {
                    key1 = EmojiCategory.loadDrawable(null, R.drawable.theme_dull_key_background_light_gray);
                } else {
                    throw new NullPointerException();
                }
                key1.draw(canvas);
            }

        }
    }


}
