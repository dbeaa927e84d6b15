package com.ralnoro.svcs.common.query.model;

import com.sun.xml.bind.AnyTypeAdapter;
import java.util.LinkedHashMap;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * An action that produces a whole program: the generated code is framed by a structured comment
 * header and footer and carries document properties (name and value pairs).
 */
@XmlJavaTypeAdapter(AnyTypeAdapter.class)
public abstract class DocumentDto extends BaseDto implements ActionDtoInterface {

    private static final long serialVersionUID = 1L;

    private String documentHeader;
    private String documentFooter;
    private LinkedHashMap<String, String> documentProperties;

    public String getDocumentHeader() {
        return documentHeader;
    }

    public void setDocumentHeader(String documentHeader) {
        this.documentHeader = documentHeader;
    }

    public String getDocumentFooter() {
        return documentFooter;
    }

    public void setDocumentFooter(String documentFooter) {
        this.documentFooter = documentFooter;
    }

    public LinkedHashMap<String, String> getDocumentProperties() {
        return documentProperties;
    }

    public void setDocumentProperties(LinkedHashMap<String, String> documentProperties) {
        this.documentProperties = documentProperties;
    }

}
