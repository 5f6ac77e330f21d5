// Stand-in for the MATLAB Runtime's javabuilder.jar (see README).
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

/** Marks the remote interface of a component class. */
public interface Poolable extends Remote
{
}
