/*
 * Binds the CWMBUS:RelatedVocabularyElements.element wrapper, which wraps at most one nested
 * CWMBUS:VocabularyElement held in a single JAXB-bound field.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmbusVocabularyElement" })
@XmlRootElement(name = "CWMBUS:RelatedVocabularyElements.element")
public class CWMBUSRelatedVocabularyElementsElement {

    // Null when the wrapper has no nested element. Leaving it null on marshalling writes an empty
    // wrapper.
    @XmlElement(name = "CWMBUS:VocabularyElement")
    protected CWMBUSVocabularyElement cwmbusVocabularyElement;


    public CWMBUSVocabularyElement getCWMBUSVocabularyElement() {
        return cwmbusVocabularyElement;
    }


    public void setCWMBUSVocabularyElement(CWMBUSVocabularyElement value) {
        this.cwmbusVocabularyElement = value;
    }
}
