/*
 * Runs the texture packer and expects the committed atlas folder to be left exactly as it was. It
 * snapshots each file's bytes first, then compares both the file names and the contents after the
 * run. It also expects that folder's pack file to hold a region for every image in
 * assets/data/NewImages.
 */
package com.valnovan.monkey.quest.free.adventure.game.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class PackTexturesTest {

	@Test
	public void packsEveryPlaceholderAndLeavesTheCommittedAtlasAsItWas() throws Exception {
		File out = new File("assets/data/newPackedImages");
		Map<String, byte[]> before = new HashMap<String, byte[]>();
		for (File file : out.listFiles())
			before.put(file.getName(), Files.readAllBytes(file.toPath()));

		PackTextures.main(new String[0]);

		// Equal name sets mean the packer neither added nor removed any file.
		assertEquals(before.keySet(), new HashSet<String>(Arrays.asList(out.list())));
		for (File file : out.listFiles())
			assertArrayEquals(file.getName(), before.get(file.getName()), Files.readAllBytes(file.toPath()));

		Set<String> regions = new HashSet<String>();
		FileHandle pack = new FileHandle(new File(out, "pack"));
		// TextureAtlasData only parses the pack file's text, with images resolved beside it and no
		// flipping, so no texture is loaded.
		for (TextureAtlas.TextureAtlasData.Region region : new TextureAtlas.TextureAtlasData(pack, pack.parent(), false).getRegions())
			regions.add(region.name);
		for (String source : new File("assets/data/NewImages").list())
			assertTrue(source, regions.contains(source.replace(".png", "")));
	}
}
