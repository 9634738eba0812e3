// Stand-in for a library class (com.bumptech.glide) used here as an app entry: package name, flag and label.
package com.bumptech.glide;

public class k_2 {
    public String g;
    public boolean e;
    public String label;
}
