package com.ralnoro.graphics.util.ods;

/**
 * Contains the appearance information for a wall, or three-dimensional axis box.
 */
public class Wall implements ISASWall
{
    /**
     * True if the wall is visible, false if it is not.
     *
     */
    protected boolean visible = true;

    /**
     * True if the wall has transparency enabled, false if it is not.
     *
     */
    protected boolean transparencyEnabled = true;

    /**
     * Both are created in the constructor and handed out by the getters, so callers edit the
     * wall's appearance through them in place.
     */
    protected Fill fill = null;
    protected Unit unit = null;

    /**
     * Creates a new empty object.
     */
     public Wall()
     {
         super();
         // Creating these here means GetBackground and GetThickness never return null for a new
         // wall.
         fill = new Fill();
         unit = new Unit();
     }

    /**
     * Wall background fill appearance.
     *
     * @return the current background fill appearance
     */
    public ISASFill GetBackground()
    {
        return fill;
    }

    /**
     * Wall thickness units information.
     *
     * @return the current wall thickness units information
     */
    public ISASUnit GetThickness()
    {
        // Returns the wall's own Unit, so setting its value or type changes this wall's thickness.
        return unit;
    }

    /**
     * Visibility of the wall.
     *
     * @return <code>true</code> if the wall can be seen, <code>false</code> if it
     * cannot
     */
    public boolean GetVisible()
    {
        return visible;
    }

    /**
     * Sets the visibility of the wall.
     *
     * @param show <code>true</code> if the wall should show, <code>false</code> if
     * it should not
     */
    public void SetVisible(boolean show)
    {
        visible = show;
    }

    /**
     * Returns <code>true</code> if the wall interior appereance can be transparent, <code>false</code>
     * if it cannot.
     *
     * @return <code>true</code> if the wall interior appearance can be transparent, <code>
     * false</code> if it cannot
     */
    public boolean GetTransparencyEnabled()
    {
        return transparencyEnabled;
    }


    /**
     * Enables the interior appearance transparency.
     *
     * @param enabled <code>true</code> to mark the wall interior appearance as being able to be
     * transparent or <code>false</code> if it cannot be transparent (opaque)
     */
    public void SetTransparencyEnabled(boolean enabled)
    {
        transparencyEnabled = enabled;
    }
}
