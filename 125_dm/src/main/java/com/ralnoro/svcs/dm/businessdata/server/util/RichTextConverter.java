package com.ralnoro.svcs.dm.businessdata.server.util;

import java.util.Iterator;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Rewrites font and u as span with inline style, b as strong and i as em; all other elements and
 * text pass through unchanged.
 */
public class RichTextConverter {
    /** The pixels of the font element's sizes 1 to 7, as browsers show them. */
    private static final String[] FONT_SIZE_PIXELS = {"10", "13", "16", "18", "24", "32", "48"};

    /**
     * given a richtext, use JSOUP to walk through each element, just replace
     * tag names and modify styles
     * 
     * @param source the richtext to convert
     * @return the converted richtext, or an empty string if the source is blank
     */
    public String convert(String source) {
        if (StringUtils.isBlank(source)) {
            return "";
        }
        // parse as a body fragment and write back only the body content, so no html, head or body
        // wrappers are added.
        Document document = Jsoup.parseBodyFragment(source);
        // process each element
        Elements elements = document.getAllElements();
        for (Element element : elements) {
            if ("font".equalsIgnoreCase(element.tagName())) {
                convertFontToSpanWithStyle(element);
            } else if ("b".equalsIgnoreCase(element.tagName())) {
                convertBoldToStrong(element);
            } else if ("i".equalsIgnoreCase(element.tagName())) {
                convertItalic(element);
            } else if ("u".equalsIgnoreCase(element.tagName())) {
                convertUnderlineToSpanWithStyle(element);
            }
        }
        // write the document without pretty printing
        document.outputSettings().prettyPrint(false);
        return document.body().html();
    }

    private static void convertFontToSpanWithStyle(Element element) {
        String face = null, size = null, color = null;
        // Every attribute is removed, including ones other than face, size and color, so only the
        // style built below remains.
        Iterator<Attribute> iterator = element.attributes().iterator();
        while (iterator.hasNext()) {
            Attribute attribute = iterator.next();
            if ("face".equalsIgnoreCase(attribute.getKey())) {
                face = attribute.getValue();
            } else if ("size".equalsIgnoreCase(attribute.getKey())) {
                size = attribute.getValue();
            } else if ("color".equalsIgnoreCase(attribute.getKey())) {
                color = attribute.getValue();
            }
            iterator.remove();
        }
        // Example: face="Arial" size="3" color="red" gives
        // "color:red;font-family:Arial;font-size:16px;". A size from 1 to 7 is taken as the
        // browsers' pixels for it, any other as a pixel count. A font with none of the three gets
        // style="".
        StringBuilder style = new StringBuilder();
        if (color != null) {
            style.append("color:").append(color).append(";");
        }
        if (face != null) {
            style.append("font-family:").append(face).append(";");
        }
        if (size != null) {
            if (size.trim().matches("[1-7]")) {
                size = FONT_SIZE_PIXELS[Integer.parseInt(size.trim()) - 1];
            }
            style.append("font-size:").append(size).append("px;");
        }
        element.tagName("span");
        element.attributes().put("style", style.toString());
    }

    private void convertBoldToStrong(Element element) {
        element.tagName("strong");
    }

    private void convertItalic(Element element) {
        element.tagName("em");
    }

    private void convertUnderlineToSpanWithStyle(Element element) {
        element.tagName("span");
        // Any existing style attribute is overwritten, not merged.
        element.attr("style", "text-decoration:underline;");
    }
}
