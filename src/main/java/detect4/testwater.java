package detect4;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The testwater class provides a Java interface to the MATLAB function
 * compiled into the detect4 component. Calling methods of this class will
 * delegate to the MATLAB MCR for execution.
 *
 * @see MWComponentOptions
 * @see MWMCR
 */
public class testwater extends MWComponentInstance<testwater> implements testwaterRemote
{
    /**
     * Tracks all live instances of this class so that
     * {@link #disposeAllInstances()} can dispose them.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * Maintains information used in calling the <code>detect4</code> MATLAB function.
     */
    private static final MWFunctionSignature sDetect4Signature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "detect4",
                                /* max inputs = */ 1,
                                /* has varargin = */ false);

    /**
     * Shared initialization implementation - private
     * @throws com.mathworks.toolbox.javabuilder.MWException
     */
    private testwater(final MWMCR mcr)
        throws MWException
    {
        super(mcr);
        // add this to sInstances
        synchronized(testwater.class) {
            // The instance is registered only after super(mcr) returns, so a failed runtime start
            // leaves no entry behind.
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the testwater class using the default
     * component options.
     */
    public testwater() throws MWException
    {
        this(Detect4MCRFactory.newInstance());
    }

    /**
     * The same directory serves as both the ctf source and the extraction location.
     */
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        return new MWComponentOptions(
                new MWCtfExtractLocation(path),
                new MWCtfDirectorySource(path));
    }

    /**
     * Constructs a new instance of the testwater class.
     * @param pathToComponent Path to the directory used both as the ctf
     * source and as the extraction location.
     */
    public testwater(String pathToComponent)
        throws MWException
    {
        this(Detect4MCRFactory.newInstance(
                         getPathToComponentOptions(pathToComponent)));
    }

    /**
     * Constructs a new instance of the testwater class.
     */
    public testwater(MWComponentOptions componentOptions)
        throws MWException
    {
        this(Detect4MCRFactory.newInstance(componentOptions));
    }

    /**
     * Disposes of this instance of testwater.
     */
    public void dispose()
    {
        try {
            super.dispose();
        } finally {
            // Removal sits in finally, so the entry is dropped even when super.dispose throws.
            synchronized(testwater.class) {
                sInstances.remove(this);
            }
        }
    }


    /**
     * Runs the <code>detect4</code> MATLAB function with the command-line
     * arguments in a new MCR instance, then disposes of it. Any error is
     * printed to standard error.
     *
     * @param args Command-line arguments to be passed to MATLAB function
     */
    public static void main(String[] args)
    {
        try {
            MWMCR mcr = Detect4MCRFactory.newInstance();
            try {
                // The MCR is created for this one run and disposed in finally, even when the
                // function fails.
                mcr.runMain( sDetect4Signature, args);
            } finally {
                mcr.dispose();
            }
        } catch (Throwable t) {
            // Failures, including those from creating the MCR, are only printed and never
            // rethrown.
            t.printStackTrace();
        }
    }

    /**
     * Forces all instances of the testwater class to shut down.
     */
    public static void disposeAllInstances()
    {
        // dispose takes the same class lock again, which is allowed because Java monitors are
        // reentrant.
        synchronized(testwater.class) {
            // dispose removes the instance from sInstances, so iterate over a copy
            for(Disposable disposable : new ArrayList<Disposable>(sInstances)) {
                disposable.dispose();
            }
            // This drops any entry whose dispose did not remove it.
            sInstances.clear();
        }
    }

    /**
     * Provides the interface for calling the <code>detect4</code> MATLAB function.
     *
     * <p>Each element of <code>lhs</code> is populated with an output of the
     * MATLAB function.
     *
     * <p>If a runtime error occurs during execution of the MATLAB function,
     * this method will throw a <code>MWException</code>.
     *
     * @param lhs list in which to place output.
     * @param rhs list containing input to MATLAB function.
     * @throws MWException An error has occurred during the function call.
     */
    public void detect4(
        List lhs,
        List rhs) throws MWException
    {
        // fMCR is inherited from MWComponentInstance, and the outputs are written into lhs in
        // place.
        fMCR.invoke(lhs, rhs, sDetect4Signature);
    }

    /**
     * Provides the interface for calling the <code>detect4</code> MATLAB function.
     *
     * <p>Each element of <code>lhs</code> is populated with an output of the
     * MATLAB function.
     *
     * <p>If a runtime error occurs during execution of the MATLAB function,
     * this method will throw a <code>MWException</code>.
     *
     * @param lhs array in which to place output.
     * @param rhs array containing input to MATLAB function.
     * @throws MWException An error has occurred during the function call.
     */
    public void detect4(
        Object[] lhs,
        Object[] rhs) throws MWException
    {
        // Arrays.asList returns fixed-size lists backed by the arrays, so outputs written through
        // the list land in the caller's lhs array.
        fMCR.invoke(Arrays.asList(lhs),
                    Arrays.asList(rhs),
                    sDetect4Signature);
    }

    /**
     * Provides the interface for calling the <code>detect4</code> MATLAB function.
     *
     * <p>The inputs in <code>rhs</code> are passed to the MATLAB function and
     * up to <code>nargout</code> outputs are returned in a new array.
     *
     * <p>If a runtime error occurs during execution of the MATLAB function,
     * this method will throw a <code>MWException</code>.
     *
     * @param nargout number of outputs to return
     * @param rhs the inputs to the function
     * @return Array of length nargout containing the function outputs.
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] detect4(
        int nargout,
        Object... rhs) throws MWException
    {
        // nargout sets the size of the output array: zero gives an empty array, and a negative
        // value throws NegativeArraySizeException.
        Object lhs[] = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sDetect4Signature),
                    sDetect4Signature);
        // This is the same array that was filled through the list view passed to invoke.
        return lhs;
    }

}
