package com.google.android.gms.internal.mlkit_vision_internal_vkp;

// Written for the broadcast: the app's bitrate-controller state, which R8 placed in an ML
// Kit package; missing from the first commit. a = target bitrate, b = floor, c = current, d = calm rounds.
public final class N1_2 {
    public int a;
    public int b;
    public int c;
    public int d;
}
