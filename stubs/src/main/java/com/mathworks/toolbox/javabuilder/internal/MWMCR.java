// Stand-in for the MATLAB Runtime's javabuilder.jar (see README).
package com.mathworks.toolbox.javabuilder.internal;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * A component's runtime: runs its MATLAB functions in GNU Octave
 * (octave-cli), with values passed as JSON.
 */
public class MWMCR
{
    private static final Gson sGson = new Gson();
    private final File fDirectory;
    private volatile boolean fDisposed;

    private MWMCR(File directory)
    {
        fDirectory = directory;
    }

    /** Extracts the options' ctf archive into their extract location. */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> cls,
                                   String name, String id, int[] version)
        throws MWException
    {
        try (ZipInputStream zip = new ZipInputStream(options.getCtfSource().open(name))) {
            File directory = options.getExtractLocation().directory();
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                File file = new File(directory, e.getName());
                if (!e.isDirectory()) {
                    file.getParentFile().mkdirs();
                    Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
            return new MWMCR(directory);
        } catch (IOException e) {
            throw new MWException("Cannot read the ctf archive of " + name + ": " + e);
        }
    }

    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /** Calls the function with rhs as inputs and sets lhs to its outputs. */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature)
        throws MWException
    {
        String out = run(signature, rhs, lhs.size(), false).trim();
        List<?> outputs = sGson.fromJson(out.substring(out.lastIndexOf('\n') + 1), List.class);
        for (int i = 0; i < lhs.size(); i++) {
            lhs.set(i, outputs.get(i));
        }
    }

    /** Calls the function with the command-line arguments and prints what it displays. */
    public void runMain(MWFunctionSignature signature, String[] args)
        throws MWException
    {
        System.out.print(run(signature, Arrays.asList(args), 0, true));
    }

    public void dispose()
    {
        fDisposed = true;
    }

    private String run(MWFunctionSignature signature, List<?> rhs, int nargout, boolean display)
        throws MWException
    {
        String name = signature.fName;
        if (fDisposed) {
            throw new MWException("The runtime of " + name + " has been disposed");
        }
        if (rhs.size() > signature.fMaxInputs && !signature.fVarargin) {
            throw new MWException("Too many input arguments to " + name);
        }
        if (nargout > signature.fMaxOutputs && !signature.fVarargout) {
            throw new MWException("Too many output arguments from " + name);
        }
        StringBuilder script = new StringBuilder("addpath(" + literal(fDirectory.getPath()) + ");\no = {};\na = {");
        for (Object input : rhs) {
            script.append(literal(input)).append(", ");
        }
        script.append("};\n").append(nargout > 0 ? "[o{1:" + nargout + "}] = " : "").append(name)
            .append(display ? "(a{:})\n" : "(a{:});\ndisp(jsonencode(o))\n");
        String out, err;
        int status;
        try {
            Process octave = new ProcessBuilder("octave-cli", "--norc", "--quiet").start();
            try (OutputStream in = octave.getOutputStream()) {
                in.write(script.toString().getBytes(UTF_8));
            }
            out = new String(octave.getInputStream().readAllBytes(), UTF_8);
            err = new String(octave.getErrorStream().readAllBytes(), UTF_8);
            status = octave.waitFor();
        } catch (IOException | InterruptedException e) {
            throw new MWException("Cannot run octave-cli: " + e);
        }
        if (status != 0) {
            throw new MWException(err.trim().split("\n")[0]);
        }
        return out;
    }

    /** An Octave expression for a value; Gson escapes the quote as \u0027. */
    private static String literal(Object value)
    {
        return "jsondecode('" + sGson.toJson(value) + "')";
    }
}
