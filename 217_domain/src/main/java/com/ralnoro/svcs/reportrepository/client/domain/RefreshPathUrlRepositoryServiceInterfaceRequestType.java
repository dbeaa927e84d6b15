package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/** <p>Java class for RefreshPathUrlRepositoryServiceInterfaceRequestType complex type.
* <p>The following schema fragment specifies the expected content contained within this class.
*  <pre>
* &lt;complexType name="RefreshPathUrlRepositoryServiceInterfaceRequestType">
*   &lt;complexContent>
*     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
*       &lt;sequence>
*         &lt;element name="reposName" type="{http://www.w3.org/2001/XMLSchema}string"/>
*         &lt;element name="pathUrl" type="{http://www.w3.org/2001/XMLSchema}string"/>
*         &lt;element name="changeType" type="{http://www.w3.org/2001/XMLSchema}string"/>
*       &lt;/sequence>
*     &lt;/restriction>
*   &lt;/complexContent>
* &lt;/complexType>
* </pre>
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RefreshPathUrlRepositoryServiceInterfaceRequestType", propOrder = {

    "reposName",
    "pathUrl",
    "changeType"

})
public class RefreshPathUrlRepositoryServiceInterfaceRequestType implements
        Serializable {
    // The UID is fixed. Changing a field's type breaks reading of serialized requests written
    // earlier.
    private final static long serialVersionUID = 1L;

    // Fields are marshalled in propOrder order: reposName, pathUrl, changeType. Each element takes
    // its field's name, so a rename must also be made in propOrder, or the JAXB context fails to
    // build.
    @XmlElement(required = true)
    protected String reposName;
    // The required flag is a schema hint only. JAXB accepts a null here and leaves the element
    // out.
    @XmlElement(required = true)
    protected String pathUrl;
    // changeType is a free String. Nothing here limits it to particular values, so any text that
    // is set is sent as is.
    @XmlElement(required = true)
    protected String changeType;

    /** Gets the value of the reposName property.
    *
    * @return
    *     possible object is
    *     {@link String }
    *
    */
    public String getReposName() {
        return reposName;
    }

    /** Sets the value of the reposName property.
    *
    * @param value
    *     allowed object is
    *     {@link String }
    *
    */
    public void setReposName(String value) {
        this.reposName = value;
    }

    /** Gets the value of the pathUrl property.
    *
    * @return
    *     possible object is
    *     {@link String }
    *
    */
    public String getPathUrl() {
        return pathUrl;
    }

    /** Sets the value of the pathUrl property.
    *
    * @param value
    *     allowed object is
    *     {@link String }
    *
    */
    public void setPathUrl(String value) {
        this.pathUrl = value;
    }

    /** Gets the value of the changeType property.
    *
    * @return
    *     possible object is
    *     {@link String }
    *
    */
    public String getChangeType() {
        return changeType;
    }

    /** Sets the value of the changeType property.
    *
    * @param value
    *     allowed object is
    *     {@link String }
    *
    */
    public void setChangeType(String value) {
        this.changeType = value;
    }

}
