/*
 * Tests the water-share detector through the testwater component: its command-line main, its three
 * call forms, construction from a directory or options, disposal and serving over RMI. Every
 * expected share comes from the image() helper or sPixels, where a pixel counts as water when its
 * blue exceeds both red and green. Tests that create an instance dispose it at the end.
 */
package detect4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class testwaterTest
{
    /** Blue above green only, above red only, above both (water), all equal. */
    private static final double[][][] sPixels =
        { { { 10, 200, 100 }, { 200, 10, 100 }, { 10, 10, 200 }, { 50, 50, 50 } } };

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so each test writes its own
     * lake.png.
     */
    @Rule
    public TemporaryFolder fFolder = new TemporaryFolder();

    /** Writes a 4x2 image of which 3 pixels are water, so its share is 0.375. */
    private String image() throws Exception
    {
        BufferedImage image = new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 4; x++) {
            // 0x1030C0 has blue 192 above red 16 and green 48, so it counts as water. 0x20C080 has
            // green 192 above blue 128, so it does not. Three water pixels out of eight give
            // 0.375.
            image.setRGB(x, 0, x < 3 ? 0x1030C0 : 0x20C080);
            image.setRGB(x, 1, 0x20C080);
        }
        File file = new File(fFolder.getRoot(), "lake.png");
        // PNG is lossless, so the exact colours reach the detector.
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    @Test
    public void mainPrintsShareOrError() throws Exception
    {
        // The originals are kept so the finally block can restore the console even if main throws.
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream(), errors = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        System.setErr(new PrintStream(errors));
        try {
            testwater.main(new String[] { image() });
            // A missing file must not throw out of main. Only its error output is checked.
            testwater.main(new String[] { "missing.png" });
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        // The failed call adds nothing to standard output, so the trimmed text is the first call's
        // line alone.
        assertEquals("ans = 0.3750", printed.toString().trim());
        assertTrue(errors.toString().startsWith("com.mathworks.toolbox.javabuilder.MWException: error: imread: unable to find file 'missing.png'"));
    }

    @Test
    public void callsGiveShare() throws Exception
    {
        testwater water = new testwater();
        try {
            assertEquals(0.375, (Double) water.detect4(1, image())[0], 1e-9);
            // The list's size of one sets how many outputs are requested, and set works on this
            // fixed-size list.
            List<Object> lhs = Arrays.asList(new Object[1]);
            water.detect4(lhs, Arrays.asList((Object) sPixels));
            assertEquals(0.25, (Double) lhs.get(0), 1e-9);
            Object[] outputs = new Object[1];
            water.detect4(outputs, new Object[] { sPixels });
            assertEquals(0.25, (Double) outputs[0], 1e-9);
            // Passing two inputs or asking for two outputs must be rejected with MWException.
            assertThrows(MWException.class, () -> water.detect4(1, sPixels, sPixels));
            assertThrows(MWException.class, () -> water.detect4(2, image()));
        } finally {
            water.dispose();
        }
    }

    @Test
    public void instanceFromDirectory() throws Exception
    {
        File dir = fFolder.newFolder();
        // Copies the archive resource beside the class, so the directory holds a readable
        // detect4.ctf. An empty directory must fail.
        Files.copy(testwater.class.getResourceAsStream("detect4.ctf"), new File(dir, "detect4.ctf").toPath());
        testwater water = new testwater(dir.getPath());
        assertEquals(0.375, (Double) water.detect4(1, image())[0], 1e-9);
        water.dispose();
        assertThrows(MWException.class, () -> new testwater(fFolder.newFolder().getPath()));
    }

    @Test
    public void optionsWithoutSourceUseEmbeddedArchive() throws Exception
    {
        testwater water = new testwater(new MWComponentOptions());
        assertEquals(0.375, (Double) water.detect4(1, image())[0], 1e-9);
        water.dispose();
    }

    @Test
    public void disposeAllInstancesReleasesThem() throws Exception
    {
        testwater water = new testwater();
        // Disposes instances created before the call, so water can no longer run.
        testwater.disposeAllInstances();
        assertThrows(MWException.class, () -> water.detect4(1, image()));
    }

    @Test
    public void servesOverRmi() throws Exception
    {
        System.setProperty("java.rmi.server.hostname", "localhost");
        testwater water = new testwater();
        // Port 0 lets RMI choose any free port. Calls go through the remote stub, not the object
        // itself.
        testwaterRemote remote = (testwaterRemote) UnicastRemoteObject.exportObject(water, 0);
        try {
            assertEquals(0.375, (Double) remote.detect4(1, image())[0], 1e-9);
        } finally {
            // Passing true unexports even if calls are still pending.
            UnicastRemoteObject.unexportObject(water, true);
            water.dispose();
        }
    }
}
