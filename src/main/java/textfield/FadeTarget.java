/*
 * A one-method callback that receives the end icon's forwarded click.
 */
package textfield;

/** A text field end icon whose click MultiActionClickListener(5, ..) hands on. */
public interface FadeTarget {
    void handleClick();
}
