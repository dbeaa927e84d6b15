package com.ralnoro.svcs.resultpackage.client.types;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/** <p>A list of item objects that makes up the body HTML frame.<br> */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "item"
})
@XmlRootElement(name = "BodyItemsList")
public class BodyItemsList implements Serializable {
	private static final long serialVersionUID = 1L;
	// Each Item is written as its own repeated Item element, with no wrapper element around the
	// list.
	@XmlElement(name = "Item", required = true)
	protected List<Item> item;

    /**
     * Gets the value of the item property.
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getItem().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Item }
     */
    public List<Item> getItem() {
            // The list is created on the first call, so this never returns null.
            if(item == null)
                item = new ArrayList<Item>();
            return item;
    }

    // Keeps the given list by reference. Passing null makes the next getItem call start with a new
    // empty list.
    public void setItem(List<Item> item) {
		this.item = item;
	}

	/**
     * The HTML body URL and encoding.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "",
             propOrder = { "url", "encoding" })
    public static class Item implements Serializable {
    	private static final long serialVersionUID = 1L;
        // anyURI is only the schema type. The value is held as a plain String and is neither
        // parsed nor checked here.
        @XmlElement(name = "URL", required = true)
        @XmlSchemaType(name = "anyURI")
        protected String url;
        @XmlElement(name = "Encoding", required = true)
        protected String encoding;
        // Index is an attribute, so it is not in propOrder. The schema allows only zero or more,
        // but the setter accepts any BigInteger. A null index leaves the attribute off.
        @XmlAttribute(name = "Index")
        @XmlSchemaType(name = "nonNegativeInteger")
        protected BigInteger index;

        /**
         * Gets the value of the url property.
         * @return possible object is {@link String }
         */
        public String getURL() {
            return url;
        }

        /**
         * Sets the value of the url property.
         * @param value allowed object is {@link String }
         */
        public void setURL(String value) {
            this.url = value;
        }

        /**
         * Gets the value of the encoding property.
         * @return possible object is {@link String }
         */
        public String getEncoding() {
            return encoding;
        }

        /**
         * Sets the value of the encoding property.
         * @param value allowed object is {@link String }
         */
        public void setEncoding(String value) {
            this.encoding = value;
        }

        /**
         * Gets the value of the index property.
         * @return possible object is {@link BigInteger }
         */
        public BigInteger getIndex() {
            return index;
        }

        /**
         * Sets the value of the index property.
         * @param value allowed object is {@link BigInteger }
         */
        public void setIndex(BigInteger value) {
            this.index = value;
        }
    }
}
