/*
 * Formats any Java array, primitive or object, as text: each element's string form is appended
 * after the prefix, with the suffix placed only between elements. By default the prefix is empty
 * and the suffix is a tab. Parsing is not supported.
 */
package com.ralnoro.svcs.format;

import java.lang.reflect.Array;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

public class ArrayFormat extends Format
{
    private static final long serialVersionUID = 1L;
    private String prefix = "";
    private String suffix = "\t";

    public ArrayFormat()
    {
    }

    public ArrayFormat( String prefix , String suffix )
    {
        this();
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public StringBuffer format( Object obj , StringBuffer toAppendTo , FieldPosition pos )
    {
        // A null obj fails here with NullPointerException, and a non-array gets
        // IllegalArgumentException below; the FieldPosition is ignored.
        Class<?> type = obj.getClass();
        if ( type.isArray() )
        {
            // Elements are copied into an Object[] so primitive arrays such as int[] are
            // formatted too.
            Object[] elements = new Object[Array.getLength( obj )];
            for ( int i = 0 ; i < elements.length ; i++ )
            {
                elements[i] = Array.get( obj , i );
            }
            return format( elements , toAppendTo );
        }
        else
        {
            throw new IllegalArgumentException( "ArrayFormat only formats arrays..." );
        }
    }

    private StringBuffer format( Object[] obj , StringBuffer toAppendTo )
    {
        for ( int i = 0 ; i < obj.length ; i++ )
        {
            toAppendTo.append( prefix );
            toAppendTo.append( obj[i] );
            // The suffix is skipped after the last element, so an int array of 1, 2, 3 with
            // defaults gives "1\t2\t3", and an empty array appends nothing.
            if ( i < obj.length - 1 )
            {
                toAppendTo.append( suffix );
            }
        }
        return toAppendTo;
    }

    @Override
    public Object parseObject( String source , ParsePosition pos )
    {
        throw new UnsupportedOperationException( "Parse is not supported for ArrayFormat." );
    }
}
