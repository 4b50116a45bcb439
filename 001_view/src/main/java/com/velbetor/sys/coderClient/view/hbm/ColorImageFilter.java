/*
 * Image filter that recolors each pixel toward green and scales its alpha. getImage wraps an
 * image's source in the filter and has a component build the filtered image.
 */
package com.velbetor.sys.coderClient.view.hbm;

import java.awt.Component;
import java.awt.Image;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.awt.image.RGBImageFilter;

public class ColorImageFilter extends RGBImageFilter {
	private int _alpha = 255;

	private int _rate = 255;

	private DirectColorModel cm = (DirectColorModel) ColorModel.getRGBdefault();

	public int filterRGB(int x, int y, int rgb) {
		int per_alpha = this.cm.getAlpha(rgb);
		int red = this.cm.getRed(rgb);
		int green = this.cm.getGreen(rgb);
		int blue = this.cm.getBlue(rgb);

		// With rate 255 and pixel (200, 100, 0), light is 25500, so red and blue become 19 and
		// green 99, because the original color's weight is 0.
		int image_light = (red + green + blue) * _rate / 3;

		red = (red * (255 - this._rate) + image_light / 5) >> 8;
		green = (green * (255 - this._rate) + image_light) >> 8;
		blue = (blue * (255 - this._rate) + image_light / 5) >> 8;

		// Both factors at 255 give 255 * 255 >> 8 = 254.
		per_alpha = (per_alpha * this._alpha) >> 8;

		return ((per_alpha << 24) | (red << 16) | (green << 8) | blue);
	}

	public static Image getImage(Image image, Component c, int alpha, int rate) {
		ColorImageFilter filter = new ColorImageFilter();
		filter._alpha = alpha;
		filter._rate = rate;
		ImageProducer producer = new FilteredImageSource(image.getSource(), filter);
		return c.createImage(producer);
	}
}
