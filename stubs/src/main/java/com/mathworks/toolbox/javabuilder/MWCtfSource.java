// Stand-in for the MATLAB Runtime's javabuilder.jar (see README).
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/** Where a component's ctf archive (a zip of its MATLAB files) is read from. */
public interface MWCtfSource
{
    InputStream open(String component) throws IOException;
}
