package com.zenmetia.beatmusicvideomaker.activities;

import l6.o_2;

/**
 * Only keeps a reference to the outer ResultListener and declares no methods of its own.
 */
public class OutputHolder implements o_2 {
    public final EditActivity.ActionListener.DialogListener.ResultListener outer;

    public OutputHolder(EditActivity.ActionListener.DialogListener.ResultListener outer) {
        this.outer = outer;
    }
}
