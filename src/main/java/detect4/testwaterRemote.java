package detect4;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * The interface of the testwater class.
 */
public interface testwaterRemote extends Poolable
{

    /**
     * Method invokes the MATLAB <code>detect4</code> function.
     *
     * @param nargout The number of output arguments you want to be
     *                          returned.
     * @param rhs
     *            the input arguments to detect4
     *
     * @return An array containing the requested number of output
     *         arguments
     */
    Object[] detect4(
        int nargout,
        Object... rhs) throws RemoteException;

    /**
     * Disposes of this instance of testwater.
     */
    void dispose() throws RemoteException;

}
