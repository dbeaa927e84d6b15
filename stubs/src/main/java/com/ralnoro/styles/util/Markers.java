/*
 * Stand-in for the platform's marker symbols of graphs: symbol 0 is a circle, 1 a square, 2 a
 * triangle, others a cross.
 */
package com.ralnoro.styles.util;

import java.awt.Color;
import java.awt.Graphics;

public final class Markers
{
    private Markers()
    {
    }

    public static void draw(Graphics g, Color outline, Color fill, int symbol, int size, int x, int y)
    {
        int h = size / 2;
        g.setColor(fill);
        switch (symbol)
        {
            case 0:
                g.fillOval(x - h, y - h, size, size);
                break;
            case 1:
                g.fillRect(x - h, y - h, size, size);
                break;
            case 2:
                g.fillPolygon(new int[] { x - h, x, x + h }, new int[] { y + h, y - h, y + h }, 3);
                break;
            default:
                g.setColor(outline);
                g.drawLine(x - h, y - h, x + h, y + h);
                g.drawLine(x - h, y + h, x + h, y - h);
                break;
        }
    }
}
