/*
 * Declares one public static int W0 and one abstract method M returning Object, with no other
 * code.
 */
package com.google.android.material.datepicker;

/** Date picker header toggle target of MultiActionClickListener case 3 (a library leftover). */
public abstract class l_2 {
    public static int W0;

    public abstract Object M();
}
