/*
 * Defines the fixed set of character-set names offered as enum choices, each built once in a
 * static block and gathered in declaration order into OPTIONS. Labels come through this package's
 * RB, which uses the "enumeration" bundle.
 */
package com.ralnoro.svcs.plugins.config.enums;

import com.ralnoro.framework.commons.AbstractEnum;

import java.util.Locale;
import java.util.ResourceBundle;

public class CharacterSetEnums extends AbstractEnum {

    private static final long serialVersionUID = 17439314047043416L;

    public static final CharacterSetEnums ISO88591;
    public static final CharacterSetEnums ISO88592;
    public static final CharacterSetEnums ISO885911;
    public static final CharacterSetEnums ISO885912;
    public static final CharacterSetEnums ISO885915;
    public static final CharacterSetEnums UTF8;
    public static final CharacterSetEnums WINDOWS1250;
    public static final CharacterSetEnums WINDOWS1252;
    
    /**
     * This holds all eight constants in a fixed order, and that order sets the order in which the
     * choices are listed wherever the array is used.
     */
    public static final CharacterSetEnums[] OPTIONS;
    
    static {
        // Each string is the key passed to AbstractEnum; the constructor is private, so these
        // eight are the only instances.
        ISO88591 = new CharacterSetEnums("ISO-8859-1");
        ISO88592 = new CharacterSetEnums("ISO-8859-2");
        ISO885911 = new CharacterSetEnums("ISO-8859-11");
        ISO885912 = new CharacterSetEnums("ISO-8859-12");
        ISO885915 = new CharacterSetEnums("ISO-8859-15");
        UTF8 = new CharacterSetEnums("UTF-8");
        WINDOWS1250 = new CharacterSetEnums("WINDOWS-1250");
        WINDOWS1252 = new CharacterSetEnums("WINDOWS-1252");
        
        // This must come after the assignments above, because building the array earlier would
        // fill it with nulls.
        OPTIONS = new CharacterSetEnums[] {ISO88591, ISO88592, ISO885911, ISO885912, ISO885915, UTF8, WINDOWS1250, WINDOWS1252};        
    }

    private CharacterSetEnums(String key) {
        super(key);
    }

    /**
     * Returns the bundle that RB loads for the given locale, so every enum class in this package
     * shares one resource source.
     */
    protected ResourceBundle getResources(Locale locale) {
        return RB.getResources(locale);
    }

}
