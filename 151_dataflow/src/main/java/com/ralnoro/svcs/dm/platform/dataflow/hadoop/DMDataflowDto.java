/*
 * Serializable bean holding the data for a dataflow job: the job XML, a Properties set, a skip
 * flag and output Hive types, plus a response status code, status text and error message. Each
 * accessor logs its call at debug level and reads or writes one field with no checks. Jackson
 * writes a type name under an objectType property and ignores unknown JSON properties on read. The
 * XmlRootElement annotation lets JAXB marshal it as a root element.
 */
package com.ralnoro.svcs.dm.platform.dataflow.hadoop;

import java.io.Serializable;
import java.util.Properties;

import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonTypeInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data transfer object for a dataflow job and its response status.
 */
@JsonTypeInfo (
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "objectType"
)
@JsonIgnoreProperties(ignoreUnknown=true)
@XmlRootElement
public class DMDataflowDto implements Serializable {
	private Logger mLogger = LoggerFactory.getLogger(this.getClass());
	
	// Fixed serial version for Java serialization.
	private static final long serialVersionUID = 1L;
  
    private String mResponseStatusCode;
    private String mResponseStatusText;
    private String mErrorMessage;
    private Properties mProperties;
    // Defaults to false, so getSkipExecution returns false until setSkipExecution is called; the
    // getter unboxes this Boolean.
    private Boolean mSkipExecution = false;
    private String mJobXml;
    // Output Hive types held as one string and not parsed here.
    private String mJobOutputHiveTypes;
    
	public String getResponseStatusCode() {
	    mLogger.debug("<-> getResponseStatusCode(), returning {}", mResponseStatusCode);
		return mResponseStatusCode;
	}
	public void setResponseStatusCode(String responseStatusCode) {
	    mLogger.debug("<-> setResponseStatusCode({})", responseStatusCode);
		this.mResponseStatusCode = responseStatusCode;
	}
	public String getResponseStatusText() {
	    mLogger.debug("<-> getResponseStatusText(), returning {}", mResponseStatusText);
		return mResponseStatusText;
	}
	public void setResponseStatusText(String responseStatusText) {
	    mLogger.debug("<-> setResponseStatusText({})", responseStatusText);
		this.mResponseStatusText = responseStatusText;
	}
	public String getErrorMessage() {
	    mLogger.debug("<-> getErrorMessage(), returning {}", mErrorMessage);
		return mErrorMessage;
	}
	public void setErrorMessage(String errorMessage) {
	    mLogger.debug("<-> setErrorMessage({})", errorMessage);
		this.mErrorMessage = errorMessage;
	}
    public Properties getProperties() {
        // Logs the property count, or 0 when no Properties object is set.
        mLogger.debug("<-> getErrorMessage(), returning {} properties", (mProperties != null) ? mProperties.size() : 0);
        return mProperties;
    }
    public void setProperties(Properties properties) {
        mLogger.debug("<-> setProperties(Property count: {})", (properties != null) ? properties.size() : 0);
        // Stores a reference to the given object, so later changes made through that reference
        // show through this DTO.
        this.mProperties = properties;
    }
      
    public String getJobXml() {
        mLogger.debug("<-> getJobXml()");
        return mJobXml;
    }
    public void setJobXml(String xml) {
        mLogger.debug("<-> setJobXml()");
        mJobXml = xml;
    }
	public boolean getSkipExecution() {
		mLogger.debug("<-> getSkipExecution(), returning {}", mSkipExecution);
        return mSkipExecution;
	}
    public void setSkipExecution(boolean skip) {
        mLogger.debug("<-> setSkipExecution({})", skip);
        mSkipExecution = skip;
    }
    public String getJobOutputHiveTypes() {
        mLogger.debug("<-> getJobOutputHiveTypes(), returning {}", mJobOutputHiveTypes);
        return mJobOutputHiveTypes;
    }
    public void setJobOutputHiveTypes(String xml) {
        mLogger.debug("<-> setJobOutputHiveTypes(Types: {})", xml);
        mJobOutputHiveTypes = xml;
    }
}
