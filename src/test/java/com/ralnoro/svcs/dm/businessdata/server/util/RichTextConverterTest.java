package com.ralnoro.svcs.dm.businessdata.server.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The rich text upgrade's conversion of font elements to styled spans.
 */
class RichTextConverterTest {

    @Test
    void aFontSizeFromOneToSevenBecomesTheBrowsersSize() {
        assertEquals("<span style=\"font-family:Arial;font-size:16px;\">normal</span> <span style=\"font-size:48px;\">big</span>",
                new RichTextConverter().convert("<font face=\"Arial\" size=\"3\">normal</font> <font size=\"7\">big</font>"));
    }
}
