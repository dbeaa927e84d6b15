package com.ralnoro.svcs.resultpackage.client.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service}ProtectedResultPackageSpecifier">
 *       &lt;sequence>
 *         &lt;element name="Proxy" type="{http://www.w3.org/2001/XMLSchema}anyURI" minOccurs="0"/>
 *         &lt;element name="Namespace" maxOccurs="unbounded">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="NamespaceReference" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *                   &lt;element name="Namespace" type="{http://www.w3.org/2001/XMLSchema}anyURI"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlRootElement(name = "ResultPackageWebdavSpecifier")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "proxy",
    "namespace"
})
public class ResultPackageWebdavSpecifier
    extends ProtectedResultPackageSpecifier
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Optional; null omits the Proxy element. It is written after the
    // ProtectedResultPackageSpecifier elements and before the Namespace entries.
    @XmlElement(name = "Proxy")
    @XmlSchemaType(name = "anyURI")
    protected String proxy;
    // Required with no upper bound, so the schema expects at least one Namespace entry, though the
    // Java list may be empty or null. Each entry is written as a Namespace element holding its own
    // NamespaceReference and Namespace children.
    @XmlElement(name = "Namespace", required = true)
    protected List<ResultPackageWebdavSpecifier.Namespace> namespace;

    /**
     * Gets the value of the proxy property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProxy() {
        // Null when Proxy was absent.
        return proxy;
    }

    /**
     * Sets the value of the proxy property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProxy(String value) {
        this.proxy = value;
    }

    /**
     * Gets the value of the namespace property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNamespace().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ResultPackageWebdavSpecifier.Namespace }
     * 
     * 
     */
    public List<ResultPackageWebdavSpecifier.Namespace> getNamespace() {
        // Never returns null. A missing list is replaced by an empty one kept in this object, so
        // adding to the result changes what is marshalled.
        if (namespace == null) {
            namespace = new ArrayList<ResultPackageWebdavSpecifier.Namespace>();
        }
        return this.namespace;
    }

    // Namespace here is the nested class, not the String field of that class. The caller's list is
    // kept, not copied.
    public void setNamespace(List<Namespace> list) {
        this.namespace = list;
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
     *         &lt;element name="NamespaceReference" type="{http://www.w3.org/2001/XMLSchema}token"/>
     *         &lt;element name="Namespace" type="{http://www.w3.org/2001/XMLSchema}anyURI"/>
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
        "namespaceReference",
        "namespace"
    })
    public static class Namespace
        implements Serializable
    {

        private final static long serialVersionUID = 1L;
        // Whitespace in a NamespaceReference read from XML is collapsed, so " ns1  a " becomes
        // "ns1 a". Values set from Java are not changed.
        @XmlElement(name = "NamespaceReference", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "token")
        protected String namespaceReference;
        // This inner Namespace element shares its name with the outer repeated element but sits
        // one level deeper inside it.
        @XmlElement(name = "Namespace", required = true)
        @XmlSchemaType(name = "anyURI")
        protected String namespace;

        /**
         * Gets the value of the namespaceReference property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getNamespaceReference() {
            return namespaceReference;
        }

        /**
         * Sets the value of the namespaceReference property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setNamespaceReference(String value) {
            this.namespaceReference = value;
        }

        /**
         * Gets the value of the namespace property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getNamespace() {
            return namespace;
        }

        /**
         * Sets the value of the namespace property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setNamespace(String value) {
            this.namespace = value;
        }

    }

}
