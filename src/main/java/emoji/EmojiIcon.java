/*
 * A plain mutable holder with four public fields and no logic of its own.
 */
package emoji;

/**
 * One emoji cell: the raw array item (key, kept in the recent list), its code point (-4 for
 * several), the text shown and the text committed.
 */
public final class EmojiIcon {
	public String key;
	public int[] codePoints;
	public String label;
	public String commitText;
}
