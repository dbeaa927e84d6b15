package com.ralnoro.graphics.util.ods;

/**
 * Represents an object units type and value.
 */
public class Unit implements ISASUnit
{
    /**
     * The units value.
     *
     */
    protected double value;

    /**
     * The units type.
     *
     */
    protected String unitType;

    /**
     * Creates a new empty object.
     */
     public Unit()
     {
         super();
         value = 0.0;
         // A new unit has value 0 and no unit type.
         unitType = null;
     }

    /**
     * Creates a new object by copying another object.
     */
     public Unit(Unit copyIn)
     {
         super();
         // copyIn must not be null; later changes to copyIn do not affect this object.
         value = copyIn.value;
         unitType = copyIn.unitType;
     }

    /**
     * Gets the units type.
     *
     * @return the current units type
     */
    public String GetUnitType()
    {
        return unitType;
    }

    /**
     * Sets the units type.
     *
     * @param type the new units type to use
     *
     * @return always <code>true</code>
     */
    public boolean SetUnitType(String type)
    {
        // Changing the type does not convert the stored value; the number is kept as it is.
        unitType = type;
        return true;
    }

    /**
     * Gets the units value, based on the current units type.
     *
     * @return the current units value
     */
    public double GetValue()
    {
        return value;
    }

    /**
     * Sets the units value, based on the current units type.
     *
     * @param newValue the new units value to use
     *
     * @return always <code>true</code>
     */
    public boolean SetValue(double newValue)
    {
        value = newValue;
        return true;
    }
}
