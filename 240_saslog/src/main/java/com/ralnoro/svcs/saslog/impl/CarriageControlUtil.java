package com.ralnoro.svcs.saslog.impl;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControl;
import com.ralnoro.svcs.saslog.client.types.CarriageControlEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless converters between the IOM CarriageControl type and CarriageControlEnum.
 */
@SASScope
public final class CarriageControlUtil
{
    /**
     * Private constructor.
     */
    private CarriageControlUtil()
    {
    }

    /**
     * Converts a List of CarriageControllEnum objects to a CarriageControl[] array.
     * 
     * @param carriageControlEnums A List of CarriageControlEnum objects.
     * @return A CarriageControl[] array of objects.
     */
    public static CarriageControl[] toCarriageControlArray( final List<CarriageControlEnum> carriageControlEnums )
    {
        // A null list gives an empty array, never null.
        final int numItems = carriageControlEnums == null ? 0 : carriageControlEnums.size();
        final CarriageControl[] carriageControls = new CarriageControl[numItems];

        if ( numItems > 0 )
        {
            int i = 0;

            for ( final CarriageControlEnum carriageControlEnum : carriageControlEnums )
            {
                // Each element must be non-null; a switch on a null enum throws
                // NullPointerException.
                switch ( carriageControlEnum )
                {
                    case NORMAL:
                        carriageControls[i++] = CarriageControl.CarriageControlNormal;
                        break;
                    case NEW_PAGE:
                        carriageControls[i++] = CarriageControl.CarriageControlNewPage;
                        break;
                    case OVER_PRINT:
                        carriageControls[i++] = CarriageControl.CarriageControlOverPrint;
                        break;
                    case SKIP_LINE:
                        carriageControls[i++] = CarriageControl.CarriageControlSkipLine;
                        break;
                    case SKIP_TWO_LINES:
                        carriageControls[i++] = CarriageControl.CarriageControlSkipTwoLines;
                        break;
                }        
            }
        }

        return carriageControls;
    }

    /**
     * Converts a CarriageControl value to the CarriageControlEnum equivalent.
     * 
     * @param carriageControl the internal CarriageControl code.
     * @return an external CarriageControlEnum or null if not supported
     * @throws IllegalArgumentException if carriageControl is null
     */
    public static CarriageControlEnum toCarriageControlEnum( final CarriageControl carriageControl )
    {
        if ( carriageControl == null)
        {
            throw new IllegalArgumentException("A non-null CarriageControl must be specified.");
        }

        // Converts through the numeric code, so both overloads share one mapping.
        return toCarriageControlEnum(carriageControl.value());
    }

    /**
     * Converts a CarriageControl value to the CarriageControlEnum equivalent.
     * 
     * @param carriageControl the internal CarriageControl code.
     * @return an external CarriageControlEnum or null if not supported
     */
    @SuppressWarnings("synthetic-access" )
    public static CarriageControlEnum toCarriageControlEnum( final int carriageControl )
    {
        CarriageControlEnum carriageControlEnum = null;

        // Codes 0 to 4 map to the constants in order. Any other code returns null rather than
        // throwing.
        switch ( carriageControl )
        {
            case 0: // NORMAL
                carriageControlEnum = CarriageControlEnum.NORMAL;
                break;
            case 1: // NEW_PAGE
                carriageControlEnum = CarriageControlEnum.NEW_PAGE;
                break;
            case 2: // OVER_PRINT
                carriageControlEnum = CarriageControlEnum.OVER_PRINT;
                break;
            case 3: // SKIP_LINE
                carriageControlEnum = CarriageControlEnum.SKIP_LINE;
                break;
            case 4: // SKIP_TWO_LINES
                carriageControlEnum = CarriageControlEnum.SKIP_TWO_LINES;
                break;
        }

        return carriageControlEnum;
    }
    
    /**
     * Converts a CarriageControl[] array to a List of CarriageControlEnum objects.
     * 
     * @param carriageControls A CarriageControl[] array.
     * @return A List of CarriageControlEnum objects.
     * @throws IllegalArgumentException if a null CarriageControl is found in the argument.
     */
    public static List<CarriageControlEnum> toCarriageControlEnums( final CarriageControl[] carriageControls )
    {
        // A null array gives an empty list, never null.
        final int numItems = carriageControls == null ? 0 : carriageControls.length;
        final List<CarriageControlEnum> carriageControlEnums = new ArrayList<CarriageControlEnum>(numItems);

        if ( numItems > 0 )
        {
            for ( final CarriageControl carriageControl : carriageControls )
            {
                if (carriageControl == null)
                {
                    throw new IllegalArgumentException("A non-null CarriageControl must be specified.");
                }

                // An unrecognised code adds null, so the list always has the same length as the
                // array.
                carriageControlEnums.add(toCarriageControlEnum(carriageControl));
            }
        }
    
        return carriageControlEnums;
    }
}
