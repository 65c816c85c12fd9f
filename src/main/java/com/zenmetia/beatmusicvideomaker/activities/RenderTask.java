/*
 * Pairs an export task with an output file. It only holds the two references and has no behaviour.
 */
package com.zenmetia.beatmusicvideomaker.activities;

import java.io.File;

public class RenderTask {
    public final RenderActivity.ExportTask exportTask;
    public final File outputFile;

    public RenderTask(RenderActivity.ExportTask exportTask, File outputFile) {
        this.exportTask = exportTask;
        this.outputFile = outputFile;
    }
}
