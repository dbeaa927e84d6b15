package com.ralnoro.graphics.util.ods;

import com.ralnoro.graphics.util.ods.collections.MySubString;

import java.awt.Color;

/**
 * The base class for any class that has text in it.
 *
 * This class holds the attributes of text strings that are used
 * throughout the graph.
 */

public class Text implements ISASText
{
    /**
     * True if the drop shadow is enabled, false if it is not.
     *
     */
    protected boolean dropshadowEnabled = false;

    /**
     * True if the text string can be seen, false if it not.
     *
     */
    protected boolean isVisible = true;

    /**
     * True if the text border is enabled, false if it is not.
     *
     */
    protected boolean textborderEnabled = false;

    /**
     * The baseline angle for the text string, in degrees.
     *
     */
    protected double baselineAngle = 0.0;

    /**
     * True if the user explicitly set the baseline angle, false if
     * it was not set through <code>SetBaselineAngle</code>.
     *
     */
    protected boolean userSetBaselineAngle = false;

    /**
     * The text value.
     *
     */
    protected String value = null;

    /**
     * The text justification.
     *
     */
    protected String justify = null;

    /**
     * The foreground color of the text object.
     *
     */
    protected Color foreColor = null;

    /**
     * The font of the text object.
     *
     */
    protected Font font = null;;


    /**
     * Creates an empty object.
     */
     public Text()
     {
         super();
         // Every Text starts with its own Font, so GetFont does not return null on a new object,
         // and changes made through the returned font apply to this text.
         font = new Font();
     }

    /**
     * Sets the angle of the baseline.
     *
     * @param angle the new angle to use, in degrees
     *
     * @return always <code>false</code>
     */
    public boolean SetBaselineAngle(double angle)
    {
        // The angle is stored as given, with no range check or reduction to 0-360.
        baselineAngle = angle;
        // Records that the angle was set explicitly; no method in this class clears this flag
        // again.
        userSetBaselineAngle = true;
        // Returns false even though the angle has been stored.
        return false;
    }

    /**
     * Gets the angle of the baseline.
     *
     * @return the current baseline angle, in degrees
     */
    public double GetBaselineAngle()
    {
        return baselineAngle;
    }

    /**
     * True if the baseline angle was set by the user, false if it was not.
     */
    public boolean isUserSetBaselineAngle()
    {
        return userSetBaselineAngle;
    }

    /**
     * This method is not supported.
     *
     * @param angle the new angle to use; always returns <code>false</code>
     */
    public boolean SetCharacterAngle(double angle)
    {
        // The angle is ignored and nothing is stored.
        return false;
    }

    /**
     * Gets the foreground color as a string.
     *
     * @return the string representing the foreground color, or <code>null</code>
     * if no foreground color is set
     *
     * @see ColorSpec
     */
    public String GetForeColor()
    {
        String s = null;
        // With no color set, null is returned rather than a color string.
        if (foreColor == null) 
            return null;
        s = ColorSpec.GetColorStrg(foreColor,false);
        return s;
    }

    /**
     * Sets the foreground color for this text using a valid color string
     * or a Java Color object.
     *
     * @param newColor a valid string representing the new color, or a Java
     * Color object, represening the new color
     *
     * @return <code>true</code> if the color was successfully set, <code>false</code>
     * if not
     *
     * @see ColorSpec
     * @see Color
     */
    public boolean SetForeColor(Object newColor)
    {
        // A null argument leaves the current color unchanged, so this method cannot clear a color
        // once it is set.
        if (newColor == null)
            return false;

        // A String goes through ColorSpec, and a Color is stored as the same object; any other
        // type leaves the color unchanged and returns false.
        if (newColor instanceof String)
            foreColor = ColorSpec.GetColorFromStrg((String) newColor);
        else if (newColor instanceof Color)
            foreColor = (Color) newColor;
        else
            return false;

        return true;
    }

    /**
     * Gets the value (text string) of the object.
     *
     * @return the current value of the object
     */
    public String GetValue()
    {
        return value;
    }

    /**
     * Sets the text string for the text object. RTF markup is stripped.
     *
     * @param newTextString the new text string to use
     *
     * @return always <code>true</code>
     */
    public boolean SetValue(String newTextString)
    {
        // Null is stored as null; any other string has its RTF markup removed first, so GetValue
        // returns the stripped text, not the argument.
        if (newTextString == null) {
            value = null;
        } else {
            value = MySubString.stripRTF(newTextString);
        }
        return true;
    }

    /**
     * Gets the font object for the text string.
     *
     * @return the font object for this text object
     */
    public ISASFont GetFont()
    {
        return font;
    }

    /**
     * Gets the current justification string.
     *
     * @return the string representing the justification of the object
     */
    public String GetJustify()
    {
        return justify;
    }

    /**
     * Sets the justification string.
     *
     * @param justifyString the new justification code to use
     *
     * @return always <code>true</code>
     */
    public boolean SetJustify(String justifyString)
    {
        // The code is stored as given, without validation.
        justify = justifyString;
        return true;
    }

    /**
     * True if the object is visible.
     *
     * @return <code>true</code> if the object can be seen, <code>false</code> if it cannot
     */
    public boolean GetVisible()
    {
        return isVisible;
    }

    /**
     * Sets the visibility of the object.
     *
     * @param visible <code>true</code> if the object should be visible, <code>false</code>
     * if it should not be visible
     */
    public boolean SetVisible(boolean visible)
    {
        isVisible = visible;
        return true;
    }

    /**
     * True if a drop shadow behind the text string should be displayed.
     *
     * @return <code>true</code> if the drop shadow is enabled, <code>false</code>
     * if it is not
     */
    public boolean GetDropShadowEnabled()
    {
        return dropshadowEnabled;
    }


    /**
     * Enables the text object dropshadow.
     *
     * @param enabled <code>true</code> if the drop shadow should be shown, <code>
     * false</code> if it is not
     */
    public void SetDropShadowEnabled(boolean enabled)
    {
        dropshadowEnabled = enabled;
    }

    /**
     * True if a border should be drawn around the text.
     *
     * @return <code>true</code> if the text border will be displayed, <code>false</code>
     * if it will not
     */
    public boolean GetTextBorderEnabled()
    {
        return textborderEnabled;
    }

    /**
     * Enables the text object border.
     *
     * @param enabled <code>true</code> if the text border should be displayed, <code>false
     * </code> if it should not
     */
    public void SetTextBorderEnabled(boolean enabled)
    {
        textborderEnabled = enabled;
    }

    /**
     * Returns the current foreground color as a java.awt.Color object.
     *
     * @return the foreground color, as a Java color object
     *
     * @see ColorSpec
     */
    public Color GetJavaForeColor()
    {
        // Returns the stored Color object itself, or null if none was set.
        return foreColor;
    }
}
