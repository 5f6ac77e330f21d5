// Stand-in for the MATLAB Runtime's javabuilder.jar (see README).
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** The directory a ctf archive is extracted to. */
public class MWCtfExtractLocation
{
    /** A new temporary directory for each extraction. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    private final String fPath;

    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }

    public File directory() throws IOException
    {
        return fPath == null ? Files.createTempDirectory("mcr").toFile() : new File(fPath);
    }
}
