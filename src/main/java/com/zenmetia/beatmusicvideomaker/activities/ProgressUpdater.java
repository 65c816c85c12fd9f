/*
 * Copies the first value of a progress array into the export task's progress bar. As a view
 * update, it has to run on the main thread.
 */
package com.zenmetia.beatmusicvideomaker.activities;

public class ProgressUpdater implements Runnable {
    public final RenderActivity.ExportTask owner;
    public final Integer[] progress;

    public ProgressUpdater(RenderActivity.ExportTask owner, Integer[] progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void run() {
        // progress must have at least one element, and a null progress[0] throws on intValue().
        owner.progressBar.setProgress(progress[0].intValue());
    }
}
