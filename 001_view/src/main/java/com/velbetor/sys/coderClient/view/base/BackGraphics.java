package com.velbetor.sys.coderClient.view.base;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * The shared back buffer that list rows paint into before their visible band is copied out. It
 * is wider and taller than any row.
 */
public class BackGraphics {
	public static BufferedImage img = new BufferedImage(2048, 64, BufferedImage.TYPE_INT_ARGB);

	public static Graphics g = img.getGraphics();
}
