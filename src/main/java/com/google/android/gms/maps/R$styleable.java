/*
 * Holds one int array of attribute resource ids under the name MapAttrs; the private constructor
 * keeps the class from being created outside itself.
 */
package com.google.android.gms.maps;

public final class R$styleable {
    public static final int[] MapAttrs = {
        2130968646, 2130968681, 2130968778, 2130968779, 2130968780,
        2130968781, 2130968782, 2130968783, 2130968784, 2130969406,
        2130969407, 2130969408, 2130969409, 2130969517, 2130969549,
        2130969550, 2130969551, 2130970293, 2130970294, 2130970295,
        2130970296, 2130970297, 2130970298, 2130970299, 2130970300,
        2130970311, 2130970350
    };

    private R$styleable() {}
}
