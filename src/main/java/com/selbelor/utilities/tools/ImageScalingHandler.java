package com.selbelor.utilities.tools;

import javax.microedition.lcdui.Image;

/**
 * Image resizing for MIDP 2.0, which has none of its own.
 */
public class ImageScalingHandler
{
    /**
     * A new image of the given size, nearest pixel, alpha kept.
     */
    public static Image scaleImage(Image aImage, int aWidth, int aHeight)
    {
        int width  = aImage.getWidth();
        int height = aImage.getHeight();
        // Holds width * height ARGB ints, so large images need much memory.
        int[] source = new int[width * height];
        aImage.getRGB(source, 0, width, 0, 0, width, height);

        int[] scaled = new int[aWidth * aHeight];
        for(int y = 0; y < aHeight; y++)
        {
            // Nearest source row, rounded down: halving 240 rows to 120 maps row 5 to row 10.
            int sourceRow = (y * height / aHeight) * width;
            for(int x = 0; x < aWidth; x++)
            {
                scaled[y * aWidth + x] = source[sourceRow + x * width / aWidth];
            }
        }
        // true keeps the alpha read by getRGB.
        return Image.createRGBImage(scaled, aWidth, aHeight, true);
    }
}
