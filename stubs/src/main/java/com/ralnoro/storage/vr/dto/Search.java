/*
 * Stand-in for the platform's value retriever search: the values that compare to a text by an
 * operator.
 */
package com.ralnoro.storage.vr.dto;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Search", propOrder = { "operator", "value" })
public class Search implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Operator")
    private SearchOperatorEnum operator;

    @XmlElement(name = "Value")
    private String value;

    public SearchOperatorEnum getOperator()
    {
        return operator;
    }

    public void setOperator(SearchOperatorEnum operator)
    {
        this.operator = operator;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }
}
