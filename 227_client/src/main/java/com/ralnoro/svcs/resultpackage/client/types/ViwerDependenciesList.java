package com.ralnoro.svcs.resultpackage.client.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Dependency" maxOccurs="unbounded">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="EntryType" type="{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service}EntryType"/>
 *                   &lt;element name="DependencyName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlRootElement(name = "ViwerDependenciesList")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dependency"
})
public class ViwerDependenciesList
    implements Serializable
{

    // The root element is named exactly ViwerDependenciesList, and XML must use this spelling to
    // bind to the class.
    private final static long serialVersionUID = 1L;
    // Required and unbounded, so the schema expects at least one Dependency. An empty Java list
    // writes none.
    @XmlElement(name = "Dependency", required = true)
    protected List<ViwerDependenciesList.Dependency> dependency;

    /**
     * Gets the value of the dependency property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDependency().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ViwerDependenciesList.Dependency }
     * 
     * 
     */
    public List<ViwerDependenciesList.Dependency> getDependency() {
        // Never returns null. An empty list is created and kept on first access, so items added
        // through the returned list are marshalled.
        if (dependency == null) {
            dependency = new ArrayList<ViwerDependenciesList.Dependency>();
        }
        return this.dependency;
    }

    // Dependency here is the nested class. The list is stored as is, not copied, so the caller's
    // later changes show up here. Null makes the next getDependency start a new empty list.
    public void setDependency(List<Dependency> list) {
        this.dependency = list;
    }

    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="EntryType" type="{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service}EntryType"/>
     *         &lt;element name="DependencyName" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "entryType",
        "dependencyName"
    })
    public static class Dependency
        implements Serializable
    {

        private final static long serialVersionUID = 1L;
        // Each dependency writes EntryType before DependencyName. The schema requires both, but
        // either may be null in Java.
        @XmlElement(name = "EntryType", required = true)
        protected EntryType entryType;
        @XmlElement(name = "DependencyName", required = true)
        protected String dependencyName;

        /**
         * Gets the value of the entryType property.
         * 
         * @return
         *     possible object is
         *     {@link EntryType }
         *     
         */
        public EntryType getEntryType() {
            // Null if never set; no default is supplied, unlike ServerName's type attribute.
            return entryType;
        }

        /**
         * Sets the value of the entryType property.
         * 
         * @param value
         *     allowed object is
         *     {@link EntryType }
         *     
         */
        public void setEntryType(EntryType value) {
            this.entryType = value;
        }

        /**
         * Gets the value of the dependencyName property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getDependencyName() {
            return dependencyName;
        }

        /**
         * Sets the value of the dependencyName property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setDependencyName(String value) {
            this.dependencyName = value;
        }

    }

}
