package com.ralnoro.svcs.saslog.impl;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineType;
import com.ralnoro.svcs.saslog.client.types.LineTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless converters between the IOM LineType type and LineTypeEnum.
 */
@SASScope
public class LineTypeUtil
{
    /**
     * Private constructor.
     */
    private LineTypeUtil()
    {
    }

    /**
     * Converts a List of LineTypeEnum objects to a LineType[] array.
     * 
     * @param lineTypeEnums A List of LineTypeEnum objects.
     * @return A LineType[] array of objects.
     */
    public static LineType[] toLineTypeArray( final List<LineTypeEnum> lineTypeEnums )
    {
        // A null list gives an empty array, never null.
        final int numItems = lineTypeEnums == null ? 0 : lineTypeEnums.size();
        final LineType[] lineTypes = new LineType[numItems];

        if ( numItems > 0 )
        {
            int i = 0;

            for ( final LineTypeEnum lineTypeEnum : lineTypeEnums )
            {
                // Each element must be non-null; a switch on a null enum throws
                // NullPointerException.
                switch ( lineTypeEnum )
                {
                    case NORMAL:
                        lineTypes[i++] = LineType.LineTypeNormal;
                        break;
                    case HIGHLIGHTE:
                        lineTypes[i++] = LineType.LineTypeHilighted;
                        break;
                    case SOURCE:
                        lineTypes[i++] = LineType.LineTypeSource;
                        break;
                    case TITLE:
                        lineTypes[i++] = LineType.LineTypeTitle;
                        break;
                    case BYLINE:
                        lineTypes[i++] = LineType.LineTypeByline;
                        break;
                    case FOOTNOTE:
                        lineTypes[i++] = LineType.LineTypeFootnote;
                        break;
                    case ERROR:
                        lineTypes[i++] = LineType.LineTypeError;
                        break;
                    case WARNING:
                        lineTypes[i++] = LineType.LineTypeWarning;
                        break;
                    case NOTE:
                        lineTypes[i++] = LineType.LineTypeNote;
                        break;
                    case MESSAGE:
                        lineTypes[i++] = LineType.LineTypeMessage;
                        break;
                }
            }
        }

        return lineTypes;
    }

    /**
     * Converts a LineType value to the LineTypeEnum equivalent.
     * 
     * @param lineType the internal LineType code.
     * @return an external LineTypeEnum or null if not supported
     * @throws IllegalArgumentException if lineType is null
     */
    public static final LineTypeEnum toLineTypeEnum( final LineType lineType )
    {
        if ( lineType == null)
        {
            throw new IllegalArgumentException("A non-null LineType must be specified.");
        }

        // Converts through the numeric code.
        return toLineTypeEnum(lineType.value());
    }

    /**
     * Converts a LineType value to the LineTypeEnum equivalent.
     * 
     * @param lineType the internal LineType code.
     * @return an external LineTypeEnum or null if not supported
     */
    @SuppressWarnings("synthetic-access" )
    public static final LineTypeEnum toLineTypeEnum( final int lineType )
    {
        LineTypeEnum lineTypeEnum = null;

        // Codes 0 to 9 map to the constants in order. Any other code returns null rather than
        // throwing. processLogLines compares against ERROR and WARNING, so those two mappings
        // decide what reaches the error and warning lists.
        switch ( lineType )
        {
            case 0: // NORMAL
                lineTypeEnum = LineTypeEnum.NORMAL;
                break;
            case 1: // HIGHLIGHT
                lineTypeEnum = LineTypeEnum.HIGHLIGHTE;
                break;
            case 2: // SOURCE
                lineTypeEnum = LineTypeEnum.SOURCE;
                break;
            case 3: // TITLE
                lineTypeEnum = LineTypeEnum.TITLE;
                break;             
            case 4: // BYLINE
                lineTypeEnum = LineTypeEnum.BYLINE;
                break;             
            case 5: // FOOTNOTE
                lineTypeEnum = LineTypeEnum.FOOTNOTE;
                break;             
            case 6: // ERROR
                lineTypeEnum = LineTypeEnum.ERROR;
                break;             
            case 7: // WARNING
                lineTypeEnum = LineTypeEnum.WARNING;
                break;             
            case 8: // NOTE
                lineTypeEnum = LineTypeEnum.NOTE;
                break;             
            case 9: // MESSAGE
                lineTypeEnum = LineTypeEnum.MESSAGE;
                break;             
        }

        return lineTypeEnum;
    }

    /**
     * Converts a LineType[] array to a List of LineTypeEnum objects.
     * 
     * @param lineTypes A LineType[] array.
     * @return A List of LineTypeEnum objects.
     * @throws IllegalArgumentException if a null LineType is found in the argument.
     */
    public static final List<LineTypeEnum> toLineTypeEnums( final LineType[] lineTypes )
    {
        // A null array gives an empty list, never null.
        final int numItems = lineTypes == null ? 0 : lineTypes.length;
        final List<LineTypeEnum> lineTypeEnums = new ArrayList<LineTypeEnum>(numItems);

        if ( numItems > 0 )
        {
            for ( final LineType lineType : lineTypes )
            {
                if (lineType == null)
                {
                    throw new IllegalArgumentException("A non-null LineType must be specified.");
                }

                // This repeats the toLineTypeEnum(int) mapping inline; keep the two in step.
                // Unrecognised codes are skipped here rather than added as null, so the list can
                // be shorter than the array.
                switch ((lineType).value())
                {
                    case 0: // normal
                        lineTypeEnums.add(LineTypeEnum.NORMAL);
                        break;
                    case 1: // HIGHLIGHT
                        lineTypeEnums.add(LineTypeEnum.HIGHLIGHTE);
                        break;
                    case 2: // SOURCE
                        lineTypeEnums.add(LineTypeEnum.SOURCE);
                        break;
                    case 3: // TITLE
                        lineTypeEnums.add(LineTypeEnum.TITLE);
                        break;             
                    case 4: // BYLINE
                        lineTypeEnums.add(LineTypeEnum.BYLINE);
                        break;             
                    case 5: // FOOTNOTE
                        lineTypeEnums.add(LineTypeEnum.FOOTNOTE);
                        break;             
                    case 6: // ERROR
                        lineTypeEnums.add(LineTypeEnum.ERROR);
                        break;             
                    case 7: // WARNING
                        lineTypeEnums.add(LineTypeEnum.WARNING);
                        break;             
                    case 8: // NOTE
                        lineTypeEnums.add(LineTypeEnum.NOTE);
                        break;             
                    case 9: // MESSAGE
                        lineTypeEnums.add(LineTypeEnum.MESSAGE);
                        break;             
                }
            }
        }
    
        return lineTypeEnums;
    }
}
