/*
 * Desktop entry point that runs the libGDX TexturePacker over the image folder and writes the
 * packed pages and their atlas, named "pack", into the output folder.
 */
package com.valnovan.monkey.quest.free.adventure.game.utils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.tools.texturepacker.TexturePacker;

//Pack all textures of the game in automatic sheet
public class PackTextures {
    public static void main(String[] args) {

        TexturePacker.Settings settings = new TexturePacker.Settings();
        // Two pixels of padding between regions keep neighbouring images from bleeding into each
        // other when sampled.
        settings.paddingX = 2;
        settings.paddingY = 2;
        settings.minWidth = 32;
        settings.minHeight = 32;
        // Each page is capped at 1024 by 1024, so images that do not fit spill onto further pages.
        settings.maxHeight = 1024;
        settings.maxWidth = 1024;
        settings.atlasExtension = "";
        settings.stripWhitespaceX = true;
        settings.stripWhitespaceY = true;
        // Nearest filtering keeps pixel edges hard when regions are scaled.
        settings.filterMag = Texture.TextureFilter.Nearest;
        settings.filterMin = Texture.TextureFilter.Nearest;

        TexturePacker.process(settings, "assets/data/NewImages", "assets/data/newPackedImages", "pack");


    }
}
