/*
 * Computes a hint's x with truncating division: width 75, divisor 2, x 10 and offset 4 give 37 +
 * 10 + 4 = 51.
 */
package layout;

/**
 * X of a key's hint text (drawn left-aligned): width / divisor + x + offset, so with divisor 2 the
 * hint starts offset px right of the key centre.
 */
public final class KeyPositionCalculator {
    public static int hintX(int width, int divisor, int x, int offset) {
        return width / divisor + x + offset;
    }
}
