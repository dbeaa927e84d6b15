/*
 * Converts a term type attribute between its client model form, TermTypeAttribute with an array of
 * values, and this serializable UI form holding a List of TypeAttributeValue. fromAttribute and
 * toTermTypeAttribute copy the same scalar fields and hand each value to the matching
 * TypeAttributeValue conversion, so a field added to one direction usually needs adding to the
 * other. The reverse direction also fills in values the UI may omit, based on the renderer.
 */
package com.ralnoro.svcs.dm.businessdata.ui.model;

import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttribute;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttributeValue;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

@XmlRootElement(name = "typeAttribute")
public class TypeAttribute
{
    @XmlAttribute
    public int id;

    @XmlAttribute
    public String label;

    @XmlAttribute
    public String renderer;

    @XmlAttribute
    public String instructions;

    @XmlAttribute
    public String defaultValue;

    @XmlAttribute
    public boolean isRequired;

    @XmlAttribute
    public boolean isHidden;

    /**
     * Left out of the XML but still copied both ways by the converters; equals, hashCode and
     * toString ignore it, so two attributes that differ only in sortOrder compare equal.
     */
    @XmlTransient
    public int sortOrder;

    @XmlElementWrapper(name = "values")
    @XmlElement(name = "value")
    public List<TypeAttributeValue> values;

    public static TypeAttribute fromAttribute(TermTypeAttribute attribute)
    {
        TypeAttribute result = new TypeAttribute();
        result.id = attribute.id;
        result.label = attribute.label;
        result.renderer = attribute.renderer;
        result.instructions = attribute.instructions;
        result.defaultValue = attribute.defaultValue;
        result.isRequired = attribute.isRequired;
        result.isHidden = attribute.isHidden;
        result.sortOrder = attribute.sortOrder;
        // A null array stays null here, while the reverse conversion never leaves values null.
        if(attribute.values==null)
        {
            result.values = null;
        }
        else
        {
            result.values = new ArrayList<TypeAttributeValue>(attribute.values.length);
            for(TermTypeAttributeValue value: attribute.values)
            {
                // Each value goes through fromValue, which keeps the label and color but not the
                // raw value string, so stars stays null.
                result.values.add(TypeAttributeValue.fromValue(value));
            }
        }

        return result;
    }

    public static TermTypeAttribute toTermTypeAttribute(TypeAttribute attribute)
    {
        // Uses 0 as the term type id, which ends up in every converted value's termTypeID.
        return toTermTypeAttribute(0, attribute);
    }

    public static TermTypeAttribute toTermTypeAttribute(int termTypeId, TypeAttribute attribute)
    {
        TermTypeAttribute result = new TermTypeAttribute();

        result.id = attribute.id;
        result.label = attribute.label;
        result.renderer = attribute.renderer;
        result.instructions = attribute.instructions;
        result.defaultValue = attribute.defaultValue;
        result.isRequired = attribute.isRequired;
        result.isHidden = attribute.isHidden;
        result.sortOrder = attribute.sortOrder;

        // CollectionUtils.isEmpty is true for both a null and an empty list, so both take the
        // default-filling paths below.
        boolean emptyValues = CollectionUtils.isEmpty(attribute.values);
        if(!emptyValues)
        {
            result.values = new TermTypeAttributeValue[attribute.values.size()];
            for(int i=0;i<attribute.values.size();i++)
            {
                TypeAttributeValue v = attribute.values.get(i);
                result.values[i] = TypeAttributeValue.toTermTypeAttributeValue(termTypeId, v);
            }
        }

        // Comparing against the literal names means a null renderer matches none of them and falls
        // through to the else-if branch.
        if("SINGLELINETEXT".equals(result.renderer)||
           "MULTILINETEXT".equals(result.renderer)||
           "RICHTEXT".equals(result.renderer)||
           "BOOLEAN".equals(result.renderer)||
           "DATE".equals(result.renderer)||
           "URL".equals(result.renderer))
        {
            // for these value-capture renderers, a single implicit value holds the default value
            if(emptyValues)
            {
                // Example: a URL attribute with no values and defaultValue "x" gets one value with
                // label and value "x", isDefault true, sortOrder 1 and parentID equal to the
                // attribute id.
                result.values = new TermTypeAttributeValue[1];
                TermTypeAttributeValue v = new TermTypeAttributeValue();
                v.label = result.defaultValue;
                v.value = result.defaultValue;
                v.isDefault = true;
                v.sortOrder = 1;
                v.termTypeID = termTypeId;
                v.parentID = attribute.id;
                result.values[0] = v;
            }
            else // update the single value
            {
                // Only the first value is rewritten from defaultValue; any further values the
                // caller sent pass through unchanged.
                result.values[0].label = result.defaultValue;
                result.values[0].value = result.defaultValue;
            }
        }
        else if(emptyValues)   // any other renderer
        {
            // Other renderers get a zero-length array rather than null, so after this method
            // result.values is never null.
            result.values = new TermTypeAttributeValue[0];
        }

        return result;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (!(o instanceof TypeAttribute)) return false;

        TypeAttribute that = (TypeAttribute) o;

        EqualsBuilder builder = new EqualsBuilder();

        builder.append(id, that.id);
        builder.append(label, that.label);
        builder.append(renderer, that.renderer);
        // values is compared as a List, so order matters and each element uses
        // TypeAttributeValue.equals, which does not look at stars.
        builder.append(values, that.values);

        builder.append(instructions, that.instructions);
        builder.append(defaultValue, that.defaultValue);
        builder.append(isRequired, that.isRequired);
        builder.append(isHidden, that.isHidden);
        return builder.isEquals();
    }

    @Override
    public int hashCode()
    {
        // Hashes the same eight fields that equals compares, keeping the two consistent.
        HashCodeBuilder builder = new HashCodeBuilder();

        builder.append(id);
        builder.append(label);
        builder.append(renderer);
        builder.append(values);

        builder.append(instructions);
        builder.append(defaultValue);
        builder.append(isRequired);
        builder.append(isHidden);
        return builder.build();
    }

    @Override
    public String toString()
    {
        ToStringBuilder builder = new ToStringBuilder(this);

        builder.append("id", id);
        builder.append("label", label);
        builder.append("renderer", renderer);
        builder.append("values", values);

        builder.append("instructions", instructions);
        builder.append("defaultValue", defaultValue);
        builder.append("isRequired", isRequired);
        builder.append("isHidden", isHidden);
        return builder.toString();
    }
}
