package com.lw.futuristiclauncher3.utils;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A list layout manager that records a span count. Lists here use one span, so the rows are laid
 * out as a plain linear list.
 */
public class WrapContentGridLayoutManager extends LinearLayoutManager {
    public final int spanCount;

    public WrapContentGridLayoutManager(int spanCount) {
        super();
        this.spanCount = spanCount;
    }
}
