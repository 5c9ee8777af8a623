/*
 * Supplies two constant guard values that callers compare with zero; because the values are
 * constant, those checks pass every time.
 */
package com.android.ads;

/**
 * Opaque guards checked before the hidden-string calls. The values are fixed so that every
 * guarded call acts: guardFlag() is at most 0 and phase() is negative.
 */
public class HexXorDecoder {
    public static int guardFlag() {
        return 0;
    }

    public static int phase() {
        return -1;
    }
}
