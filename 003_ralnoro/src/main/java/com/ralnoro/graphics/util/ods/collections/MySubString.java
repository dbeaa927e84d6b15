package com.ralnoro.graphics.util.ods.collections;

/**
 * String helpers: a closed-range substring and RTF markup stripping.
 *
 *
 */
public class MySubString
{
/**
     * Returns a substring of the start index and last index which
     * are closed (e.g. the last index is part of the substring).
     * Returns null if the range is invalid.
     *
     * @param source the source string to take a sub string from
     * @param start index of the first character of the sub string
     * @param last index of the last character of the sub string. If last < 0, then the
     * last index of the string is used
     */
    public static String substring( String source, int start, int last )
    {
      // A negative last means through the end of the string. Both ends are inclusive: ("abcde", 1,
      // 3) gives "bcd", and a start after finish gives "". source must not be null.
      int finish = last;
      StringBuffer buf = new StringBuffer();

      if (finish < 0)
        finish = source.length() - 1;
      if ( (start >= 0) &&
          (finish < source.length() ) &&
          (buf != null) )
      {
        for (int i = start; i <= finish; i++ )
          buf.append( source.charAt(i) );
        return new String(buf);
      }
      return null;
    }

    /**
     * Strip any RTF markups (enclosed in "^[" and "]^") out of a string and return a pure text string.
     *
     *
     * @param source the source string to strip RTF tags from
     */
    public static String stripRTF( String source )
    {
      boolean insideRTF = false;
      StringBuffer buf = new StringBuffer();

      // Strings of four characters or fewer, or lacking either marker, are returned unchanged.
      if (source == null || source.length() <= 4 || source.indexOf("^[") < 0 || source.indexOf("]^") < 0)
        return source;
      int count = source.length();
      for (int i = 0; i < count - 1; i++ )
      {
        char c = source.charAt(i);
        char next = source.charAt(i+1);
        // Both characters of "^[" are dropped, because the flag is set before the '^' would be
        // appended.
        if (c == '^' && next == '[')
          insideRTF = true;
        else if (c == ']' && next == '^')
        {
          // A closing marker that ends the string adds no trailing space.
          if(i == count - 2)
            return new String(buf);
          insideRTF = false;
          // Skips the '^' of "]^". Each markup run becomes one space: "a^[b]^c" gives "a c".
          i++;
          buf.append(' ');
          continue;
        }
        if (!insideRTF)
          buf.append( c);
      }
      // The loop reads pairs and stops one short, so the last character is added here unless
      // markup is still open.
      if (!insideRTF)
        buf.append( source.charAt(count - 1));
      return new String(buf);
    }

}
