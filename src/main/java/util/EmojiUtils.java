/*
 * Builds an emoji's text from its hex code points; toLabel and toCommitText give the same string.
 */
package util;

/**
 * Turns an emoji item ("hex", "hex||api" or "hex|hex,hex|api") into its text: the code points of
 * the second field when it is not empty, else the first.
 */
public final class EmojiUtils {

	private EmojiUtils() {
	}

	public static String toLabel(String item) {
		return toCommitText(item);
	}

	public static String toCommitText(String item) {
		// Limit -1 keeps empty fields, so "hex||api" yields an empty second field and falls back
		// to the first.
		String[] parts = item.split("\\|", -1);
		String codes = parts.length > 1 && !parts[1].isEmpty() ? parts[1] : parts[0];
		StringBuilder text = new StringBuilder();
		for (String hex : codes.split(","))
			text.appendCodePoint(Integer.parseInt(hex, 16));
		return text.toString();
	}
}
