/*
 * Maps one selectable value of a term type attribute between the client TermTypeAttributeValue and
 * this UI form. The three from methods suit different uses: status values carry a color,
 * importance values carry a star count parsed from the client's string value, and generic values
 * carry a color. The reverse conversion folds stars or the label back into the single value
 * string, so stars survive a round trip but any other value text is replaced by the label.
 */
package com.ralnoro.svcs.dm.businessdata.ui.model;

import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttributeValue;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

@XmlRootElement(name = "typeAttributeValue")
public class TypeAttributeValue
{
    @XmlAttribute
    public int id;

    @XmlAttribute
    public String label;

    /** A color value which can either be a css hex value such as #F0F or a named css color such as red.
     */
    @XmlAttribute
    public String color;

    /**
     * Boxed so that null can mean no star rating; toTermTypeAttributeValue relies on that null
     * check to choose between stars and label.
     */
    @XmlAttribute
    public Integer stars;

    @XmlAttribute
    public boolean isDefault;

    @XmlAttribute
    public int sortOrder;

    @XmlAttribute
    public int parentId;

    public static TypeAttributeValue fromStatusValue(TermTypeAttributeValue statusValue)
    {
        TypeAttributeValue result = new TypeAttributeValue();
        result.id = statusValue.id;
        result.label = statusValue.label;
        result.color = statusValue.color;
        result.isDefault = statusValue.isDefault;
        result.sortOrder = statusValue.sortOrder;
        result.parentId = statusValue.parentID;
        return result;
    }

    public static TypeAttributeValue fromImportanceValue(TermTypeAttributeValue importanceValue)
    {
        TypeAttributeValue result = new TypeAttributeValue();
        result.id = importanceValue.id;
        result.label = importanceValue.label;
        // A blank or null value leaves stars null; any other text must parse as an int or
        // Integer.parseInt throws NumberFormatException, e.g. "3" gives 3 stars but "three"
        // throws.
        if(!StringUtils.isBlank(importanceValue.value))
        {
            result.stars = Integer.parseInt(importanceValue.value);
        }
        result.isDefault = importanceValue.isDefault;
        result.sortOrder = importanceValue.sortOrder;
        result.parentId = importanceValue.parentID;
        return result;
    }

    /**
     * Unlike fromImportanceValue, the client value string is not read, so stars stays null here.
     */
    public static TypeAttributeValue fromValue(TermTypeAttributeValue termTypeAttributeValue)
    {
        TypeAttributeValue result = new TypeAttributeValue();
        result.id = termTypeAttributeValue.id;
        result.label = termTypeAttributeValue.label;
        result.isDefault = termTypeAttributeValue.isDefault;
        result.color = termTypeAttributeValue.color;
        result.sortOrder = termTypeAttributeValue.sortOrder;
        result.parentId = termTypeAttributeValue.parentID;
        return result;
    }

    public static TermTypeAttributeValue toTermTypeAttributeValue(TypeAttributeValue value)
    {
        // Writes term type id 0 into termTypeID.
        return toTermTypeAttributeValue(0, value);
    }

    public static TermTypeAttributeValue toTermTypeAttributeValue(int termTypeId, TypeAttributeValue value)
    {
        TermTypeAttributeValue result = new TermTypeAttributeValue();
        result.id = value.id;
        result.label = value.label;
        result.color = value.color;
        // Example: stars 4 with label High yields value "4"; stars null with label Red yields
        // value "Red".
        if(value.stars!=null)
        {
            result.value = String.valueOf(value.stars);
        }
        else
        {
            result.value = value.label;
        }
        result.isDefault = value.isDefault;
        result.sortOrder = value.sortOrder;
        result.parentID = value.parentId;
        result.termTypeID = termTypeId;
        return result;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (!(o instanceof TypeAttributeValue)) return false;

        TypeAttributeValue that = (TypeAttributeValue) o;

        EqualsBuilder builder = new EqualsBuilder();
        // stars is neither compared here nor hashed below, so values that differ only in star
        // count are equal and hash alike.
        builder.append(id, that.id);
        builder.append(label, that.label);
        builder.append(color, that.color);
        builder.append(isDefault, that.isDefault);
        builder.append(sortOrder, that.sortOrder);
        builder.append(parentId, that.parentId);

        return builder.isEquals();
    }

    @Override
    public int hashCode()
    {
        HashCodeBuilder builder = new HashCodeBuilder();

        builder.append(id);
        builder.append(label);
        builder.append(color);
        builder.append(isDefault);
        builder.append(sortOrder);
        builder.append(parentId);

        return builder.build();
    }

    @Override
    public String toString()
    {
        ToStringBuilder builder = new ToStringBuilder(this);
        builder.append("id", id);
        builder.append("label", label);
        // Shows stars under the color key when color is null or empty, so importance values, which
        // fromImportanceValue builds without a color, still show their star count.
        builder.append("color", (color!=null&&!color.isEmpty())?color:stars);
        builder.append("isDefault", String.valueOf(isDefault));
        builder.append("sortOrder", sortOrder);
        builder.append("parentId", parentId);
        return builder.toString();
    }
}
