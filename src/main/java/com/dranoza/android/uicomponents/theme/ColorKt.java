/*
 * Holds the app's named color constants as long values, each produced by passing a numeric literal
 * to UnsignedKt.Color once when the class is initialised. Fields initialised at their declaration
 * run first, then the static block assigns the rest in textual order, so any field read inside the
 * block must already be assigned above that read. Many names share one literal, but each makes its
 * own Color call, so changing a shared shade means editing every field that repeats that literal.
 */
package com.dranoza.android.uicomponents.theme;

import kotlin.UnsignedKt;

/**
 * Abstract and holding only static members, so it acts as a constant holder and cannot be
 * instantiated directly.
 */
public abstract class ColorKt {
    /**
     * These first five fields take their values at declaration; Java runs such initialisers before
     * the static block below because they appear earlier in the class.
     */
    public static final long bgNeutral = UnsignedKt.Color(4294967295L);
    /**
     * 704643071 is below Integer.MAX_VALUE (2147483647), so it compiles as an int literal and
     * widens to long, while larger arguments such as 4294967295L need the L suffix.
     */
    public static final long bgNeutralPressed = UnsignedKt.Color(704643071);
    public static final long bgNeutralWeak = UnsignedKt.Color(4294638330L);
    public static final long bgNeutralMedium = UnsignedKt.Color(4293980400L);
    public static final long bgBrand = UnsignedKt.Color(4279404579L);
    /**
     * Fields from here on are blank finals: the compiler requires the static block to assign each
     * one exactly once before initialisation ends.
     */
    public static final long bgBrandWeak;
    public static final long bgNegative;
    public static final long bgNegativeWeak;
    public static final long bgWarning;
    public static final long bgWarningWeak;
    public static final long bgPositiveWeak;
    public static final long bgInfo;
    public static final long bgInfoWeak;
    public static final long bgInverse;
    public static final long bgInverse55;
    public static final long bgDisabled;
    public static final long bgAccentTeal;
    public static final long bgAccentTealWeek;
    public static final long bgAccentCyan;
    public static final long bgAccentPurple;
    public static final long bgAccentBlue;
    public static final long iconNeutral;
    public static final long iconNeutralMedium;
    public static final long iconDisabled;
    public static final long iconBrand;
    public static final long iconNegative;
    public static final long iconInverse;
    public static final long textNeutral;
    public static final long textNeutralWeak;
    public static final long textNeutralMedium;
    public static final long textDisabled;
    public static final long textBrand;
    public static final long textNegative;
    public static final long textNegativeMedium;
    public static final long textNegativeBold;
    public static final long textInverse;
    public static final long borderNeutral;
    public static final long borderBrand;
    public static final long borderNegative;
    public static final long white;
    public static final long transparent;
    public static final long semitransparent;
    public static final long green0;
    public static final long green5;
    public static final long green15;
    public static final long green50;
    public static final long redeemgreen50;
    public static final long green70;
    public static final long green80;
    public static final long challengesBgBlueLight;
    public static final long gray15;
    public static final long rewardsBgGreenLight;
    public static final long yellow80;
    public static final long colorBgDisabled;
    public static final long colorPrimary;
    public static final long colorPrimary1;
    public static final long colorSecondary;
    public static final long colorTextDisabled;
    public static final long colorTextNeutral;
    public static final long colorTextRed;
    public static final long colorTextGrey;
    public static final long colorBackgroundTransparent;
    public static final long shimmerLightGray;
    public static final long labelPrimary;

    static {
        UnsignedKt.Color(691380277);
        bgBrandWeak = UnsignedKt.Color(4290374576L);
        bgNegative = UnsignedKt.Color(4292685107L);
        bgNegativeWeak = UnsignedKt.Color(4294820029L);
        bgWarning = UnsignedKt.Color(4294958336L);
        bgWarningWeak = UnsignedKt.Color(4294962819L);
        UnsignedKt.Color(4294963363L);
        UnsignedKt.Color(4279404579L);
        // Uses the same literal as bgBrandWeak, so the two start equal but are maintained
        // independently.
        bgPositiveWeak = UnsignedKt.Color(4290374576L);
        bgInfo = UnsignedKt.Color(4278475876L);
        bgInfoWeak = UnsignedKt.Color(4289783788L);
        UnsignedKt.Color(4280529653L);
        bgInverse = UnsignedKt.Color(4280361249L);
        bgInverse55 = UnsignedKt.Color(2350981409L);
        bgDisabled = UnsignedKt.Color(4293256677L);
        bgAccentTeal = UnsignedKt.Color(4279403382L);
        bgAccentTealWeek = UnsignedKt.Color(4289719011L);
        bgAccentCyan = UnsignedKt.Color(4279468427L);
        bgAccentPurple = UnsignedKt.Color(4285275866L);
        bgAccentBlue = UnsignedKt.Color(4280185819L);
        // iconNeutral, textNeutral and bgInverse are all built from 4280361249L; likewise the
        // negative colors share 4292685107L and the disabled icon and text colors share
        // 4287993237L.
        iconNeutral = UnsignedKt.Color(4280361249L);
        iconNeutralMedium = UnsignedKt.Color(4284703587L);
        iconDisabled = UnsignedKt.Color(4287993237L);
        iconBrand = UnsignedKt.Color(4279404579L);
        iconNegative = UnsignedKt.Color(4292685107L);
        UnsignedKt.Color(4291237150L);
        iconInverse = UnsignedKt.Color(4294967295L);
        textNeutral = UnsignedKt.Color(4280361249L);
        textNeutralWeak = UnsignedKt.Color(4284703587L);
        textNeutralMedium = UnsignedKt.Color(4284703587L);
        textDisabled = UnsignedKt.Color(4287993237L);
        // textBrand, iconBrand, borderBrand and bgBrand all repeat 4279404579L, each through its
        // own Color call.
        textBrand = UnsignedKt.Color(4279404579L);
        UnsignedKt.Color(4279404579L);
        UnsignedKt.Color(4279005196L);
        textNegative = UnsignedKt.Color(4292685107L);
        textNegativeMedium = UnsignedKt.Color(4291237150L);
        textNegativeBold = UnsignedKt.Color(4289857314L);
        textInverse = UnsignedKt.Color(4294967295L);
        UnsignedKt.Color(4278200320L);
        borderNeutral = UnsignedKt.Color(4293256677L);
        UnsignedKt.Color(4287993237L);
        borderBrand = UnsignedKt.Color(4279404579L);
        borderNegative = UnsignedKt.Color(4292812343L);
        UnsignedKt.Color(1711276032);
        UnsignedKt.Color(1725771059);
        UnsignedKt.Color(1713615605);
        white = UnsignedKt.Color(4294967295L);
        transparent = UnsignedKt.Color(16777215);
        // 2147483648L is one above Integer.MAX_VALUE, so dropping the L suffix would not compile.
        semitransparent = UnsignedKt.Color(2147483648L);
        green0 = UnsignedKt.Color(4293982960L);
        green5 = UnsignedKt.Color(4292081100L);
        green15 = UnsignedKt.Color(4288733590L);
        green50 = UnsignedKt.Color(4280059932L);
        redeemgreen50 = UnsignedKt.Color(4280392742L);
        UnsignedKt.Color(4279404579L);
        green70 = UnsignedKt.Color(4278809638L);
        green80 = UnsignedKt.Color(4278476841L);
        challengesBgBlueLight = UnsignedKt.Color(4292999667L);
        gray15 = UnsignedKt.Color(4292269782L);
        rewardsBgGreenLight = UnsignedKt.Color(4290635190L);
        yellow80 = UnsignedKt.Color(4294831414L);
        UnsignedKt.Color(4294952226L);
        // Reuses the literal of bgDisabled and borderNeutral, 4293256677L.
        colorBgDisabled = UnsignedKt.Color(4293256677L);
        // Copies green50's already computed long instead of calling Color again; this works only
        // because green50 is assigned earlier in the block, and moving this line above it would be
        // a compile error for reading a blank final before assignment.
        colorPrimary = green50;
        colorPrimary1 = UnsignedKt.Color(4285119066L);
        colorSecondary = UnsignedKt.Color(4280529653L);
        colorTextDisabled = UnsignedKt.Color(4287993237L);
        colorTextNeutral = UnsignedKt.Color(4278190080L);
        colorTextRed = UnsignedKt.Color(4292685107L);
        colorTextGrey = UnsignedKt.Color(4284703587L);
        UnsignedKt.Color(4283803206L);
        colorBackgroundTransparent = UnsignedKt.Color(2566914048L);
        shimmerLightGray = UnsignedKt.Color(4291611852L);
        // Built from the same literal as colorTextNeutral, 4278190080L.
        labelPrimary = UnsignedKt.Color(4278190080L);
    }
}
