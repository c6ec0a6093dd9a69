/*
 * Defines the app's text styles once at class load: a Material Typography plus named TextStyle
 * constants. Shared pieces (the default font family, the W400, W600 and W700 weights, and the left
 * and center alignments) are read into locals first and reused across the constructor calls, so
 * changing one local reaches every style built after it. Styles differ mainly in size and line
 * height, both passed through DBUtil.getSp.
 */
package com.dranoza.android.uicomponents.theme;

import androidx.compose.material.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.DefaultFontFamily;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.GenericFontFamily;
import androidx.compose.ui.text.style.TextAlign;
import androidx.room.util.DBUtil;

public abstract class TypeKt {
    public static final Typography Typography;
    public static final TextStyle display1;
    public static final TextStyle heading1;
    public static final TextStyle heading2;
    public static final TextStyle heading3;
    public static final TextStyle heading4;
    public static final TextStyle label1;
    public static final TextStyle label2;
    public static final TextStyle label3;
    public static final TextStyle label4;
    public static final TextStyle body2;
    public static final TextStyle body3;
    public static final TextStyle body4;

    static {
        FontFamily.Companion.getClass();
        DefaultFontFamily defaultFont = FontFamily.Default;
        FontStyle.Companion.getClass();
        FontWeight.Companion.getClass();
        FontWeight regular = FontWeight.W400;
        TextAlign.Companion.getClass();
        int left = TextAlign.Left;
        // Both Typography inputs are built identically: regular weight, size 16 and line height 24
        // through DBUtil.getSp.
        TextStyle typographyStyle = new TextStyle(0L, DBUtil.getSp(16), regular, new FontStyle(0), defaultFont, DBUtil.getEm(0), left, DBUtil.getSp(24), 16613201);
        TextStyle typographyStyle2 = new TextStyle(0L, DBUtil.getSp(16), regular, new FontStyle(0), defaultFont, DBUtil.getEm(0), left, DBUtil.getSp(24), 16613201);
        // The two styles are passed as separate but equal objects, together with the int constant
        // 15869.
        Typography = new Typography(typographyStyle, typographyStyle2, 15869);
        FontWeight bold = FontWeight.W700;
        // In the headings line height runs 8 to 12 above size: display1 is 60 over 72, heading1 32
        // over 40, heading4 20 over 28.
        display1 = new TextStyle(0L, DBUtil.getSp(60), bold, new FontStyle(0), defaultFont, DBUtil.getEm(0), left, DBUtil.getSp(72), 16613201);
        new TextStyle(0L, DBUtil.getSp(52), bold, new FontStyle(0), defaultFont, DBUtil.getEm(0), left, DBUtil.getSp(64), 16613201);
        new TextStyle(0L, DBUtil.getSp(44), bold, new FontStyle(0), defaultFont, DBUtil.getEm(0), left, DBUtil.getSp(52), 16613201);
        new TextStyle(0L, DBUtil.getSp(36), bold, new FontStyle(0), defaultFont, DBUtil.getEm(0), left, DBUtil.getSp(44), 16613201);
        heading1 = new TextStyle(0L, DBUtil.getSp(32), bold, new FontStyle(0), defaultFont, DBUtil.getEm(0), left, DBUtil.getSp(40), 16613201);
        heading2 = new TextStyle(0L, DBUtil.getSp(28), bold, new FontStyle(0), defaultFont, DBUtil.getEm(0), left, DBUtil.getSp(36), 16613201);
        int center = TextAlign.Center;
        // heading3 is the only style given center alignment; every other style here uses the left
        // value.
        heading3 = new TextStyle(0L, DBUtil.getSp(24), bold, new FontStyle(0), defaultFont, DBUtil.getEm(0), center, DBUtil.getSp(32), 16613201);
        heading4 = new TextStyle(0L, DBUtil.getSp(20), bold, new FontStyle(0), defaultFont, DBUtil.getEm(0), left, DBUtil.getSp(28), 16613201);
        FontWeight semiBold = FontWeight.W600;
        // The label styles and body2 pass 0L where the other styles pass DBUtil.getEm(0), and end
        // with 16613329 instead of 16613201, so copying one of these calls to make a heading would
        // carry both differences.
        label1 = new TextStyle(0L, DBUtil.getSp(18), semiBold, new FontStyle(0), defaultFont, 0L, left, DBUtil.getSp(24), 16613329);
        label2 = new TextStyle(0L, DBUtil.getSp(16), semiBold, new FontStyle(0), defaultFont, 0L, left, DBUtil.getSp(24), 16613329);
        label3 = new TextStyle(0L, DBUtil.getSp(14), semiBold, new FontStyle(0), defaultFont, 0L, left, DBUtil.getSp(20), 16613329);
        label4 = new TextStyle(0L, DBUtil.getSp(12), semiBold, new FontStyle(0), defaultFont, 0L, left, DBUtil.getSp(18), 16613329);
        new TextStyle(0L, DBUtil.getSp(18), regular, new FontStyle(0), defaultFont, 0L, left, DBUtil.getSp(28), 16613329);
        body2 = new TextStyle(0L, DBUtil.getSp(16), regular, new FontStyle(0), defaultFont, 0L, left, DBUtil.getSp(24), 16613329);
        GenericFontFamily sansSerif = FontFamily.SansSerif;
        // body3 and body4 switch to the sans-serif family, while every other style uses the
        // default family.
        body3 = new TextStyle(0L, DBUtil.getSp(14), regular, new FontStyle(0), sansSerif, DBUtil.getEm(0), left, DBUtil.getSp(20), 16613201);
        body4 = new TextStyle(0L, DBUtil.getSp(12), regular, new FontStyle(0), sansSerif, DBUtil.getEm(0), left, DBUtil.getSp(18), 16613201);
    }
}
