// Stand-in for mobile-ffmpeg's Level (log levels): the level Config.c sets, handed to Debian's ffmpeg as -loglevel.
package com.arthenica.mobileffmpeg;

public enum a_2 {
    /**
     * Only debug exists; mobile-ffmpeg's Level has more values.
     */
    AV_LOG_DEBUG("debug");

    public final String name;

    a_2(String name) {
        this.name = name;
    }
}
