// Stand-in for a library builder (com.google.android.gms.common.internal) used here to make event names.
package com.google.android.gms.common.internal;

public class n_2 {
    // The event name is passed through unchanged.
    public String a(String name) {
        return name;
    }
}
