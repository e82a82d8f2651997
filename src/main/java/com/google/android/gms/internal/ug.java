package com.google.android.gms.internal;

// One in-place update step over a shared state; the byte arrays are the step's input and output.
interface ug {
    void a(byte[] input, byte[] output);
}
