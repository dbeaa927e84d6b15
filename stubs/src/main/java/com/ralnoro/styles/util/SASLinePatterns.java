/*
 * Stand-in for the platform's line patterns of graphs: pattern 1 is solid, the others dashed, with
 * longer dashes for higher numbers.
 */
package com.ralnoro.styles.util;

import java.awt.BasicStroke;

public final class SASLinePatterns
{
    private SASLinePatterns()
    {
    }

    public static BasicStroke getStroke(int pattern, int width)
    {
        if (pattern <= 1)
        {
            return new BasicStroke(width);
        }
        float dash = 2f * pattern;
        return new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, new float[] { dash, dash }, 0f);
    }
}
