/*
 * The recording lifecycle: set the output file, start, stop, then finish with a length.
 */
package com.torvero.yst.recorder;

import java.io.File;

public interface RecorderListener {
    void start();

    void setOutputFile(File file);

    void finish(int length);

    void stop();

}
