package com.braritro.market.util;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The native ApkPatch library against a patch that Debian's bsdiff made from old.bin to new.bin.
 * The files are read from the source tree, as resource filtering would change the patch's bytes.
 */
@RunWith(RobolectricTestRunner.class)
public class PatchUtilsTest {
    private static final String DATA = "src/test/resources/patch/";
    // ApkPatch.c's answer for a patch that fails its checks.
    private static final int PATCH_CORRUPT = 2;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void patchesTheOldFileIntoTheNewOne() throws Exception {
        File out = new File(folder.getRoot(), "new.bin");
        assertEquals(0, PatchUtils.patch(DATA + "old.bin", out.getPath(), DATA + "app.patch"));
        assertArrayEquals(Files.readAllBytes(Paths.get(DATA + "new.bin")), Files.readAllBytes(out.toPath()));
    }

    @Test
    public void refusesACorruptOrCutOffPatchAndWritesNothing() throws Exception {
        byte[] patch = Files.readAllBytes(Paths.get(DATA + "app.patch"));
        byte[] changed = patch.clone();
        changed[60] ^= 0x55;
        File out = new File(folder.getRoot(), "new.bin");
        for (byte[] bad : Arrays.asList(changed, Arrays.copyOf(patch, patch.length - 8), "BSDIFF39".getBytes("UTF-8"))) {
            File file = folder.newFile();
            Files.write(file.toPath(), bad);
            assertEquals(PATCH_CORRUPT, PatchUtils.patch(DATA + "old.bin", out.getPath(), file.getPath()));
            assertFalse(out.exists());
        }
    }
}
