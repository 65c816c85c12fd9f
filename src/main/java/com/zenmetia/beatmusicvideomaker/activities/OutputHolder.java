package com.zenmetia.beatmusicvideomaker.activities;

import l6.o_2;

/**
 * Only keeps a reference to the outer rewarded-ad load callback and declares no methods of its own.
 */
public class OutputHolder implements o_2 {
    public final b7.b_2 outer;

    public OutputHolder(b7.b_2 outer) {
        this.outer = outer;
    }
}
