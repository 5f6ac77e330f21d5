// Stand-in for the MATLAB Runtime's javabuilder.jar (see README).
package com.mathworks.toolbox.javabuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** The archive &lt;component&gt;.ctf beside a class on the class path. */
public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> cls)
    {
        fClass = cls;
    }

    public InputStream open(String component) throws IOException
    {
        InputStream in = fClass.getResourceAsStream(component + ".ctf");
        if (in == null) {
            throw new FileNotFoundException(component + ".ctf beside " + fClass.getName());
        }
        return in;
    }
}
