/*
 * Binds the CWMBUS:RelatedVocabularyElements.relatedElement wrapper, which wraps at most one
 * nested CWMBUS:VocabularyElement stored in a single field that JAXB fills directly.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmbusVocabularyElement" })
@XmlRootElement(name = "CWMBUS:RelatedVocabularyElements.relatedElement")
public class CWMBUSRelatedVocabularyElementsRelatedElement {

    // Stays null if the wrapper arrives empty, and setting null produces a wrapper with no nested
    // vocabulary element.
    @XmlElement(name = "CWMBUS:VocabularyElement")
    protected CWMBUSVocabularyElement cwmbusVocabularyElement;


    public CWMBUSVocabularyElement getCWMBUSVocabularyElement() {
        return cwmbusVocabularyElement;
    }


    public void setCWMBUSVocabularyElement(CWMBUSVocabularyElement value) {
        this.cwmbusVocabularyElement = value;
    }
}
