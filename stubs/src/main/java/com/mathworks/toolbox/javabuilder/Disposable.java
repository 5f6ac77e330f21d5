// Stand-in for the MATLAB Runtime's javabuilder.jar (see README).
package com.mathworks.toolbox.javabuilder;

/** Something that holds resources until it is disposed. */
public interface Disposable
{
    void dispose();
}
