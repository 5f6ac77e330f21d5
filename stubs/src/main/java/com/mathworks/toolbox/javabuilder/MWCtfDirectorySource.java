// Stand-in for the MATLAB Runtime's javabuilder.jar (see README).
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** The archive &lt;component&gt;.ctf in a directory. */
public class MWCtfDirectorySource implements MWCtfSource
{
    private final String fDirectory;

    public MWCtfDirectorySource(String directory)
    {
        fDirectory = directory;
    }

    public InputStream open(String component) throws IOException
    {
        return new FileInputStream(new File(fDirectory, component + ".ctf"));
    }
}
