/*
 * Tests Img2Base64.main with pictures placed in a temporary folder that the user.dir property
 * points to; the tests expect main to write "i_" plus the picture name up to its first dot as a
 * LESS variable holding a base64 data URL.
 */
package com.sohu.guopeng;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Img2Base64Test {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void writesLessFileBesidePicture() throws Exception {
		byte[] picture = new byte[100];
		for (int i = 0; i < picture.length; i++) {
			// Values wrap past 127, so i=40 gives 280, stored as 24, making the content varied.
			picture[i] = (byte) (i * 7);
		}
		Files.write(dir.newFile("logo.min.png").toPath(), picture);
		System.setProperty("user.dir", dir.getRoot().getPath());
		Img2Base64.main(new String[] { "logo.min.png" });
		String less = new String(Files.readAllBytes(new File(dir.getRoot(), "i_logo.less").toPath()));
		// The expected type is image/gif even for a png name.
		assertEquals("@i_logo:url(\"data:image/gif;base64," + Base64.getEncoder().encodeToString(picture) + "\");", less);
	}

	@Test
	public void usageAndEmptyPictureWriteNothing() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			Img2Base64.main(new String[0]);
		} finally {
			// Restores stdout even if main throws.
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("Usage: <Application-Name> <picture name>"));
		dir.newFile("empty.png");
		System.setProperty("user.dir", dir.getRoot().getPath());
		Img2Base64.main(new String[] { "empty.png" });
		// An empty picture is expected to produce no file.
		assertFalse(new File(dir.getRoot(), "i_empty.less").exists());
	}
}
