package detect4;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * The Detect4MCRFactory class provides static factory methods to create an
 * instance of the MATLAB Compiler Runtime (MCR) for the detect4 component.
 * {@link MWMCR#dispose()} can be used to unload the Detect4 MCR.
 *
 * @see MWMCR
 */
public class Detect4MCRFactory
{
    /**
     * The component id and name are passed together to MWMCR.newInstance along with the options.
     */
    private static final String sComponentId = "detect4_F63F61C0EBE009D1B252C313B6B0A02E";
    private static final String sComponentName = "detect4";
    /**
     * The default options extract the ctf archive to the cache and read it through this class's
     * class loader.
     */
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(new Object[] {
                               MWCtfExtractLocation.EXTRACT_TO_CACHE,
                               new MWCtfClassLoaderSource(Detect4MCRFactory.class) });

    /**
     * Private constructor for Detect4MCRFactory. This factory is only used
     * through its static methods.
     */
    private Detect4MCRFactory() { }

    /**
     * Create an instance of the Detect4 MCR. If the given options have no ctf
     * source, a copy of them is made that uses the ctf archive embedded with
     * this class.
     *
     * @see MWComponentOptions
     * @see MWMCR
     *
     * @param options A {@link MWComponentOptions} instance describing the location
     *                of the ctf archive.
     *  
     * @return A {@link MWMCR} instance which can be used to dispose
     *         the Detect4 MCR.
     * @throws MWException An error has occurred during the function call.
     */
    public static MWMCR newInstance(MWComponentOptions options)
        throws MWException
    {
        // Only a missing ctf source is filled in; the extraction location and other settings the
        // caller gave are kept.
        if (null == options.getCtfSource()) {
            // Copying leaves the caller's options object unchanged.
            options = new MWComponentOptions(options);
            options.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(
            options, Detect4MCRFactory.class, sComponentName,
            sComponentId, new int[] { 9,5,0});
    }

    /**
     * Create an instance of the Detect4 MCR using the default component
     * options (embedded ctf archive, extracted to the cache).
     *
     * @see MWComponentOptions
     * @see MWMCR
     *
     * @return A {@link MWMCR} instance which can be used to dispose
     *         the Detect4 MCR.
     * @throws MWException An error has occurred during the function call.
     */
    public static MWMCR newInstance()
        throws MWException
    {
        // The shared defaults already name a ctf source, so they are passed on without being
        // copied.
        return newInstance(sDefaultComponentOptions);
    }
}
