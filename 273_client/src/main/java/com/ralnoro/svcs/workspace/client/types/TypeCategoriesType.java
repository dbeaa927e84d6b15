package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TypeCategoriesType.
 * </p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * </p>
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="TypeCategoriesType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="TypeCategoryDirectory"/>
 *     &lt;enumeration value="TypeCategorySASType"/>
 *     &lt;enumeration value="TypeCategoryExtension"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "TypeCategoriesType")
@XmlEnum
public enum TypeCategoriesType {

    /**
     * Each constructor string must equal its XmlEnumValue. JAXB uses the annotation, while value()
     * and fromValue use the string.
     */
    @XmlEnumValue("TypeCategoryDirectory") TYPE_CATEGORY_DIRECTORY("TypeCategoryDirectory"),
    @XmlEnumValue("TypeCategorySASType") TYPE_CATEGORY_SAS_TYPE("TypeCategorySASType"),
    @XmlEnumValue("TypeCategoryExtension") TYPE_CATEGORY_EXTENSION("TypeCategoryExtension"),;

    private final String value;

    TypeCategoriesType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the schema string exactly and case-sensitively. Any other string, including null,
     * throws IllegalArgumentException.
     */
    public static TypeCategoriesType fromValue(String v) {
        for (TypeCategoriesType c : TypeCategoriesType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
