/*
 * Holds the app's fixed colour constants as packed long values. Each one comes from passing a
 * 32-bit ARGB literal to ColorValues.fromArgb once, during class initialisation, and other UI code
 * reads the fields directly. The class is abstract and has only static members.
 */
package app.live.ui;

import graphics.ColorValues;

public abstract class AppColors {
    public static final long brandAccent = ColorValues.fromArgb(4284595299L);
    public static final long white;
    public static final long black;
    public static final long grey;
    public static final long red;
    public static final long green;
    public static final long orange;
    public static final long pink;

    static {
        ColorValues.fromArgb(4294916912L);
        // These finals are assigned in the static block in the order written, so each one is set
        // before any other class can read it.
        white = ColorValues.fromArgb(4294953984L);
        black = ColorValues.fromArgb(4278215904L);
        grey = ColorValues.fromArgb(4294957275L);
        red = ColorValues.fromArgb(4289333022L);
        green = ColorValues.fromArgb(4294919482L);
        orange = ColorValues.fromArgb(4294964438L);
        pink = ColorValues.fromArgb(4287253248L);
    }
}
