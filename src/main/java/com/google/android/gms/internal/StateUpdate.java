package com.google.android.gms.internal;

// One in-place update step over a shared state; the byte arrays are the step's input and output.
interface StateUpdate {
    /**
     * Returns nothing; results appear in output and in the shared state, so the order of calls
     * matters.
     */
    void update(byte[] input, byte[] output);
}
