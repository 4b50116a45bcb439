package com.velbetor.sys.coderClient.view.pattern;

import com.velbetor.sys.coderClient.view.struct.ui.MyUIConfig;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * Static painting helpers shared by the diagram and the UI delegates.
 */
public class RectPattern {
	public static final Color MYGREEN = new Color(0, 160, 80);

	/**
	 * The colour that getReducedColor darkens, set by setColor.
	 */
	private static Color color = Color.black;

	public static void setColor(Color c) {
		color = c;
	}

	/**
	 * Each channel of the colour given to setColor, less amount and not below 0.
	 */
	public static Color getReducedColor(int amount) {
		return new Color(Math.max(color.getRed() - amount, 0), Math.max(color.getGreen() - amount, 0),
				Math.max(color.getBlue() - amount, 0), color.getAlpha());
	}

	public static void paintMouseInBack(Graphics g, int x, int y, int w, int h) {
		plastics(g, x, y, w, h, new Color(255, 220, 120));
	}

	public static void paintSelectedBack(Graphics g, int x, int y, int w, int h) {
		plastics(g, x, y, w, h, MyUIConfig.selectionBackColor);
	}

	public static void paintLightBack(Graphics g, int x, int y, int w, int h) {
		g.setColor(MyUIConfig.lightBackColor);
		g.fillRect(x, y, w, h);
	}

	public static void paintBack(Graphics g, int x, int y, int w, int h, Color color, Component c) {
		g.setColor(color);
		g.fillRect(x, y, w, h);
	}

	/**
	 * A shaded fill: lighter at the top, the colour itself at the bottom.
	 */
	public static void plastics(Graphics g, int x, int y, int w, int h, Color color) {
		((Graphics2D) g).setPaint(new GradientPaint(x, y, color.brighter(), x, y + h, color));
		g.fillRect(x, y, w, h);
		g.setColor(color.darker());
		g.drawLine(x, y + h - 1, x + w - 1, y + h - 1);
	}

	/**
	 * A filled triangle pointing left, its tip at the middle of the left side.
	 */
	public static void leftArrow(Graphics g, int x, int y, int w, int h) {
		g.fillPolygon(new int[] { x, x + w, x + w }, new int[] { y + h / 2, y, y + h }, 3);
	}

	public static void rightArrow(Graphics g, int x, int y, int w, int h) {
		g.fillPolygon(new int[] { x + w, x, x }, new int[] { y + h / 2, y, y + h }, 3);
	}
}
