// Stand-in for the MATLAB Runtime's javabuilder.jar (see README).
package com.mathworks.toolbox.javabuilder;

/** The ctf source and extract location of a component. */
public class MWComponentOptions
{
    private MWCtfSource fCtfSource;
    private MWCtfExtractLocation fExtractLocation = MWCtfExtractLocation.EXTRACT_TO_CACHE;

    /** Made from ctf sources and extract locations, or as a copy of other options. */
    public MWComponentOptions(Object... options)
    {
        for (Object o : options) {
            if (o instanceof MWComponentOptions other) {
                fCtfSource = other.fCtfSource;
                fExtractLocation = other.fExtractLocation;
            } else if (o instanceof MWCtfSource source) {
                fCtfSource = source;
            } else if (o instanceof MWCtfExtractLocation location) {
                fExtractLocation = location;
            }
        }
    }

    public MWCtfSource getCtfSource()
    {
        return fCtfSource;
    }

    public void setCtfSource(MWCtfSource source)
    {
        fCtfSource = source;
    }

    public MWCtfExtractLocation getExtractLocation()
    {
        return fExtractLocation;
    }
}
