/*
 * Holds one constant int array per styleable name; the private constructor blocks instantiation,
 * so the arrays are reached only statically.
 */
package com.dranoza.sharedui;

public final class R$styleable {

    private R$styleable() {}

    /**
     * The fields are final, but the array elements can still be written, so callers must treat
     * them as read-only.
     */
    public static final int[] CheckBoxLineItem = {2130969392};
    public static final int[] LabelledSwitch = {16843087, 2130970062};
    public static final int[] NpsSlider = {2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969737};
    public static final int[] PaymentTwoLineItem = {2130968578, 2130969060, 2130969392};
    /**
     * The longest array here, with nine elements, so an index lookup must stay below each array's
     * own length.
     */
    public static final int[] SingleLineItem = {2130969060, 2130969064, 2130969095, 2130969287, 2130969392, 2130969401, 2130969494, 2130969925, 2130969983};
    public static final int[] TripDetailPaymentLineItem = {2130969778, 2130969779, 2130969780};
    public static final int[] TwoLineItem = {2130968805, 2130969060, 2130969392, 2130969399, 2130969402, 2130969983, 2130969984, 2130970053};
    public static final int[] ValidationView = {2130970115};

}
