/*
 * Checks the array and collection formats: each element gets the prefix, elements are separated by
 * the separator, empty input gives an empty string, and other object types and any parsing throw.
 */
package com.ralnoro.svcs.format;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class FormatTest {

    @Test
    void arrayElementsArePrefixedAndSeparated() {
        // With the no-argument constructor there is no prefix and a tab between elements, and a
        // null element prints as "null".
        assertEquals("a\tb\tnull", new ArrayFormat().format(new Object[] { "a", "b", null }));
        // The prefix comes before every element and the separator only between elements, so 1 and
        // 2 give "<1,<2".
        assertEquals("<1,<2", new ArrayFormat("<", ",").format(new Integer[] { 1, 2 }));
        assertEquals("", new ArrayFormat().format(new String[0]));
        // Primitive arrays are formatted as well, not only object arrays.
        assertEquals("1\t2", new ArrayFormat().format(new int[] { 1, 2 }));
    }

    @Test
    void arrayFormatRefusesOtherObjectsAndParsing() {
        assertThrows(IllegalArgumentException.class, () -> new ArrayFormat().format("text"));
        assertThrows(UnsupportedOperationException.class, () -> new ArrayFormat().parseObject("a"));
    }

    @Test
    void collectionElementsFollowTheIterationOrder() {
        // The first argument, ";", appears in none of the outputs below; the prefix and separator
        // work as they do in ArrayFormat.
        CollectionFormat format = new CollectionFormat(";", "<", ",") {
            private static final long serialVersionUID = 1L;
        };
        assertEquals("<1,<2,<3", format.format(Arrays.asList(1, 2, 3)));
        assertEquals("", format.format(Collections.emptyList()));
        assertThrows(IllegalArgumentException.class, () -> format.format(null));
        assertThrows(UnsupportedOperationException.class, () -> format.parseObject("a"));
    }
}
