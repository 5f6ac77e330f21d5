// Stand-in for the MATLAB Runtime's javabuilder.jar (see README).
package com.mathworks.toolbox.javabuilder;

import java.rmi.RemoteException;

/** An error of the runtime or of the MATLAB code. */
public class MWException extends RemoteException
{
    public MWException(String message)
    {
        super(message);
    }
}
