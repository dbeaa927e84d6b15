/*
 * Models one monitor job: its metadata, options, field names, data source, and the task and rule
 * items it holds. It converts the job to and from an XML document whose root carries class
 * monitor_job. asXml builds that DOM and serializes it to an indented string, and save writes the
 * string to a path. fromXml and fromFile parse text or a file and hand the DOM to the private
 * load, which fills this object and passes each task and rule element to MonTaskItem.load and
 * MonRuleItem.load. equals compares the whole state, while hashCode uses only the id.
 */
package com.ralnoro.svcs.dm.platform.dataflow.monitor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class MonJob 
{
    /*
     * Inner Enum 
     */
    enum source_type {unknown, avro, hcat, hdfs}
 
    
    /*
     * Variable Definitions
     */
    private Logger mLogger = LoggerFactory.getLogger(this.getClass());
            
    /**
     * Written and read as the uuid attribute of the job element; hashCode uses it and equals calls
     * equals on it, so it must be set before jobs are compared.
     */
    protected String mId;
    protected String mReposId;
    protected String mDescription;
    protected String mCreatedUser;
    protected String mCreateDate;
    protected String mDisplayName;
    protected String mModifiedUser;
    protected String mModifiedDate;
    protected String mTriggerField;
    /**
     * Option values keyed by option name; a name repeated in loaded XML or in AddOption calls
     * keeps only the last value.
     */
    protected HashMap<String, String> mOptions         = new HashMap<String, String>();
    /**
     * Field names in the order they were added or loaded; equals treats them as a set, so order
     * and repeat counts do not affect comparison.
     */
    protected ArrayList<String>       mFields          = new ArrayList<String>(); 
    protected MonSource               mSource          = new MonSource();
    /**
     * Task items keyed by their mId as load puts them; two tasks with the same id leave only the
     * later one in the map.
     */
    protected HashMap<String, MonTaskItem> mTasks      = new HashMap<String, MonTaskItem>();
    /**
     * Rule items keyed by their mId, with the same last-one-wins rule for repeated ids.
     */
    protected HashMap<String, MonRuleItem> mRules      = new HashMap<String, MonRuleItem>();

        
    /*
     * Methods
     */
    //---------- Getters ----------
    public String getId()
    {
        return mId;
    }
    
    public String getReposId()
    {
        return mReposId;
    }
    
    public String getDescription()
    {
        return mDescription;
    }
    
    public String getCreatedUser()
    {
        return mCreatedUser;
    }
    
    public String getCreateDate()
    {
        return mCreateDate;
    }
    
    public String getDisplayName()
    {
        return mDisplayName;
    }  
    
    public String getModifiedUser()
    {
        return mModifiedUser;
    } 
    
    public String getModifiedDate()
    {
        return mModifiedDate;
    } 
   
    public String getTriggerField()
    {
        return mTriggerField;
    } 
    
    /**
     * Returns the map itself, so changes made by the caller alter this job and what asXml writes.
     */
    public HashMap<String, String> getOptions()
    {
        return mOptions;
    } 
    
    /**
     * Returns the list itself, not a copy; names the caller adds are compared and written like any
     * other field.
     */
    public ArrayList<String> getFields()
    {
        return mFields;
    } 
    
    public MonSource getSource()
    {
        return mSource;
    } 
    
    
    //---------- Setters ----------    
    public void setId(final String val)
    {
        mId = val;
    }
    
    public void setReposId(final String val)
    {
        mReposId = val;
    }
    
    public void setDescription(final String val)
    {
        mDescription = val;
    }
    
    public void setCreatedUser(final String val)
    {
        mCreatedUser = val;
    }
    
    public void setCreateDate(final String val)
    {
        mCreateDate = val;
    }
    
    public void setDisplayName(final String val)
    {
        mDisplayName = val;
    }
    
    public void setModifiedUser(final String val)
    {
        mModifiedUser = val;
    } 
    
    public void setModifiedDate(final String val)
    {
        mModifiedDate = val;
    } 
    
    public void setTriggerField(final String val)
    {
        mTriggerField = val;
    } 
    
    public void AddOption(final String key, final String value)
    {
        mOptions.put(key, value);
    }
    
    /**
     * Appends even when the name is already present; duplicates are kept and asXml writes each one
     * as its own field element.
     */
    public void addField(final String field)
    {
        mFields.add(field);
    }
       
    
    @Override
    public boolean equals(final Object obj) 
    {
        if (this == obj) 
        {
            return true;
        }
        
        if (obj == null) 
        {
            return false;
        }
        
        if (!(obj instanceof MonJob)) 
        {
            return false;
        }
        
        final MonJob job = (MonJob) obj;

        // Scalar fields are compared by calling equals on this job's values, so every one of them
        // must be non-null here; a null in the other job just makes the result false.
        if (!mId.equals(job.mId)) 
        {
            return false;
        }
        
        if (!mReposId.equals(job.mReposId)) 
        {
            return false;
        }
                        
        if (!mDescription.equals(job.mDescription)) 
        {
            return false;
        }
        
        if (!mCreatedUser.equals(job.mCreatedUser)) 
        {
            return false;
        }
        
        if (!mCreateDate.equals(job.mCreateDate)) 
        {
            return false;
        }
        
        if (!mDisplayName.equals(job.mDisplayName)) 
        {
            return false;
        }
                        
        if (!mModifiedUser.equals(job.mModifiedUser)) 
        {
            return false;
        }
        
        if (!mModifiedDate.equals(job.mModifiedDate)) 
        {
            return false;
        }
        
        if (!mTriggerField.equals(job.mTriggerField)) 
        {
            return false;
        }
                
        if (!mSource.equals(job.mSource)) 
        {
            return false;
        }
        
        // Maps are checked in both directions: each entry must find an equal value under the same
        // key on the other side, so a key missing from either map is a mismatch. Example: {a=1}
        // against {a=1, b=2} passes this loop but fails the next one on b, since "2".equals(null)
        // is false.
        for (Map.Entry<String, String> elem : mOptions.entrySet()) 
        {
            final String key = elem.getKey();
            if (!elem.getValue().equals(job.mOptions.get(key))) 
            {
                return false;
            }
        }
        
        for (Map.Entry<String, String> elem : job.mOptions.entrySet()) 
        {
            final String key = elem.getKey();
            if (!elem.getValue().equals(mOptions.get(key))) 
            {
                return false;
            }
        }
        
        // Fields compare as sets, because each list only has to contain every name of the other.
        // Example: [a, a, b] equals [b, a].
        if (!mFields.containsAll(job.mFields)) 
        {
            return false;
        }
        
        if (!job.mFields.containsAll(mFields)) 
        {
            return false;
        }
        
        // Tasks and then rules get the same two-way check, with each item's own equals deciding
        // whether it matches the item under the same key.
        for (Map.Entry<String, MonTaskItem> elem : mTasks.entrySet()) 
        {
            final String key = elem.getKey();
            if (!elem.getValue().equals(job.mTasks.get(key))) 
            {
                return false;
            }
        }
        
        for (Map.Entry<String, MonTaskItem> elem : job.mTasks.entrySet()) 
        {
            final String key = elem.getKey();
            if (!elem.getValue().equals(mTasks.get(key))) 
            {
                return false;
            }
        }
        
        for (Map.Entry<String, MonRuleItem> elem : mRules.entrySet()) 
        {
            final String key = elem.getKey();
            if (!elem.getValue().equals(job.mRules.get(key))) 
            {
                return false;
            }
        }
        
        for (Map.Entry<String, MonRuleItem> elem : job.mRules.entrySet()) 
        {
            final String key = elem.getKey();
            if (!elem.getValue().equals(mRules.get(key))) 
            {
                return false;
            }
        }
                
        return true;
    }


    /**
     * Hashes only the id; jobs that are equal share an id, so this agrees with equals. A null id
     * yields a fixed constant.
     */
    @Override
    public int hashCode() 
    {
        if (null != mId)
        {
          return mId.hashCode();
        }
        
        return 0x2a;
    }
    
    
    public String asXml()
    {
        try
        {
            // Builds a new document on every call. load takes the first matching descendant for
            // each metadata tag, and writing those elements before the task and rule children
            // keeps the first match on the job's own elements even if nested items use the same
            // tag names.
            final DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            final DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
 
            // root elements
            final Document doc = docBuilder.newDocument();
            final Element root = doc.createElement("datafluxdocument");
            Element tmp;
            doc.appendChild(root);
            root.setAttribute("class", "monitor_job");
            root.setAttribute("version", "1");
         
            final Element job = doc.createElement("job");
            root.appendChild(job); 
            job.setAttribute("uuid", mId);
            job.setAttribute("repos_id", mReposId);
            
            tmp = doc.createElement("description");
            tmp.setTextContent(mDescription);
            job.appendChild(tmp);
            
            tmp = doc.createElement("created_user");
            tmp.setTextContent(mCreatedUser);
            job.appendChild(tmp);
            
            tmp = doc.createElement("created_date");
            tmp.setTextContent(mCreateDate);
            job.appendChild(tmp);
            
            tmp = doc.createElement("display_name");
            tmp.setTextContent(mDisplayName);
            job.appendChild(tmp);
            
            tmp = doc.createElement("modified_user");
            tmp.setTextContent(mModifiedUser);
            job.appendChild(tmp);
                        
            tmp = doc.createElement("modified_date");
            tmp.setTextContent(mModifiedDate);
            job.appendChild(tmp);
            
            // Options, tasks and rules are written in HashMap iteration order, which is not
            // specified, so their order in the output may differ between runs for the same
            // content.
            final Element options = doc.createElement("options");
            job.appendChild(options);
            for (Map.Entry<String, String> elem : mOptions.entrySet()) 
            {
                tmp = doc.createElement("option");
                options.appendChild(tmp);
                tmp.setAttribute("name", elem.getKey());
                tmp.setTextContent(elem.getValue());
            }
            
            final Element source = doc.createElement("source");
            job.appendChild(source);
            // The source type decides which children follow. avro writes one avro element, hcat
            // writes a database and a table, and hdfs writes an hdfs path and a layout_file. Any
            // other value writes only type unknown, which load later turns into a call to
            // mSource.clear().
            switch (mSource.mSourceType)
            {
                case avro:
                    source.setAttribute("type", "avro");
                    tmp = doc.createElement("avro");
                    source.appendChild(tmp);
                    tmp.setTextContent(mSource.getAvroFile());
                    break;
                case hcat:
                    source.setAttribute("type", "hcat");
                    tmp = doc.createElement("database");
                    source.appendChild(tmp);
                    tmp.setTextContent(mSource.getHCatDatabase());
                    tmp = doc.createElement("table");
                    source.appendChild(tmp);
                    tmp.setTextContent(mSource.getHCatTable());
                    break;
                case hdfs:
                    source.setAttribute("type", "hdfs");
                    tmp = doc.createElement("hdfs");
                    source.appendChild(tmp);
                    tmp.setTextContent(mSource.getHDFSFile());
                    tmp = doc.createElement("layout_file");
                    source.appendChild(tmp);
                    tmp.setTextContent(mSource.getHDFSLayoutFile());
                    break;
                default:
                    source.setAttribute("type", "unknown");
                    break;   
            }
            
            final Element fields = doc.createElement("fields");
            job.appendChild(fields);
            for (String name : mFields)
            {
                tmp = doc.createElement("field");
                fields.appendChild(tmp);
                tmp.setAttribute("name", name);
            }
            
            tmp = doc.createElement("trigger_field");
            tmp.setTextContent(mTriggerField);
            job.appendChild(tmp);
            
            final Element tasks = doc.createElement("tasks");
            job.appendChild(tasks);
            // Each task item appends its own element under tasks through its save method, and the
            // rule loop below does the same under rules, so the layout of those children is set by
            // MonTaskItem and MonRuleItem.
            for (Map.Entry<String, MonTaskItem> elem : mTasks.entrySet()) 
            {
                final MonTaskItem task = elem.getValue();
                task.save(doc, tasks);
            }
            
            final Element rules = doc.createElement("rules");
            job.appendChild(rules);
            for (Map.Entry<String, MonRuleItem> elem : mRules.entrySet()) 
            {
                final MonRuleItem rule = elem.getValue();
                rule.save(doc, rules);
            }
            
            // Now output the XML
            final TransformerFactory transformerFactory = TransformerFactory.newInstance();
            // The output is XML with indentation turned on; the Apache indent-amount property asks
            // transformers that support it for four spaces per level.
            final Transformer transformer = transformerFactory.newTransformer();
            transformer.setOutputProperty(OutputKeys.METHOD, "xml");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
            final DOMSource dom_source = new DOMSource(doc);
            final StringWriter outWriter = new StringWriter();
            final StreamResult result = new StreamResult(outWriter);
            transformer.transform(dom_source, result);
            // The StringWriter holds the whole serialized document, so the string returned is the
            // full text, including the XML declaration the transformer writes by default.
            final StringBuffer sb = outWriter.getBuffer(); 
            return sb.toString();
        }
        catch (ParserConfigurationException pce)
        {   
            mLogger.error("Parse configuration exception during asXML() for Monitor Job", pce);
        }
        catch (TransformerException tfe)
        {
            mLogger.error("Transformer exception during asXML() for Monitor Job", tfe);
        }
        
        // Reached only after a parser-configuration or transformer error has been logged; the
        // caller then gets an empty string instead of an exception, and save writes that empty
        // text to the file.
        return new String();
    }
    
    
    /**
     * Writes the asXml result to the given path. FileOutputStream opens without append, so any
     * earlier contents of the file are replaced.
     */
    public boolean save(final String file_str)
    {
    	FileOutputStream fop = null;
        
    	try
    	{
    	    final String xml = asXml();
    	    final File file  = new File(file_str);
    	    fop = new FileOutputStream(file);
    				 
    	    // if file doesnt exists, then create it
    	    if (!file.exists()) 
    	    {
    		file.createNewFile();
    	    }

    	    // get the content in bytes
    	    final byte[] bytexml = xml.getBytes();
    	    fop.write(bytexml);
    	    fop.flush();
    	    fop.close();
    	} 
        catch (Exception e)
    	{
            // Any failure here, such as a missing parent directory, is only logged. The method
            // returns true on every path, so the result does not show whether the write happened.
            mLogger.error("Save failed for Monitor Job", e);
    	} 
        
        return true;
    }

    
    /**
     * Fills this object from a parsed document. It adds to the existing maps and list rather than
     * replacing them, so loading into a job that already holds fields appends to them, and options
     * or items with the same key overwrite the old ones.
     */
    private boolean load(final Document doc)
    {
        try
        {
            final Element root = doc.getDocumentElement();

            // Checks the root class attribute before any field is touched, so a document of
            // another class leaves this job unchanged and returns false.
            if (root.getAttribute("class").compareTo("monitor_job") != 0)
            {
                return false;
            }

            // Only the first job element is read. If there is none, item(0) returns null, and the
            // NullPointerException from the first getAttribute call is caught and logged below.
            NodeList nodelist = root.getElementsByTagName("job");
            Node node = nodelist.item(0);
            Element tmp;
            Element job = (Element) node;
            mId = job.getAttribute("uuid");
            mReposId = job.getAttribute("repos_id");
            
            // getElementsByTagName searches all descendants, so each of these takes the first
            // match in document order. Each tag must be present, or item(0) is null and the load
            // stops at the catch with the earlier fields already set.
            mDescription = job.getElementsByTagName("description").item(0).getTextContent();
            mCreatedUser = job.getElementsByTagName("created_user").item(0).getTextContent();
            mCreateDate = job.getElementsByTagName("created_date").item(0).getTextContent();
            mDisplayName = job.getElementsByTagName("display_name").item(0).getTextContent();
            mModifiedUser = job.getElementsByTagName("modified_user").item(0).getTextContent();
            mModifiedDate = job.getElementsByTagName("modified_date").item(0).getTextContent();
            mTriggerField = job.getElementsByTagName("trigger_field").item(0).getTextContent();
        
            
            node = job.getElementsByTagName("source").item(0);
            tmp = (Element) node;
            final String source = tmp.getAttribute("type");
            // For avro, mSource is left unchanged when the avro child is missing. The hcat and
            // hdfs branches instead pass empty text for any missing child, so their setters always
            // run.
            if (source.compareTo("avro") == 0)
            {                 
                NodeList sublist = tmp.getElementsByTagName("avro");
                if (sublist.getLength() > 0)
                    mSource.setAvro(sublist.item(0).getTextContent());
            }
            else if (source.compareTo("hcat") == 0)
            {                
                NodeList sublist = tmp.getElementsByTagName("database"); 
                String tmp_str;
                if (sublist.getLength() > 0)
                    tmp_str = sublist.item(0).getTextContent();
                else
                    tmp_str = "";
                
                sublist = tmp.getElementsByTagName("table");
                String tmp_str2;
                if (sublist.getLength() > 0)
                    tmp_str2 = sublist.item(0).getTextContent();  
                else
                    tmp_str2 = "";
                
                mSource.setHCat(tmp_str, tmp_str2);
                
            }
            else if (source.compareTo("hdfs") == 0)
            {
                NodeList sublist = tmp.getElementsByTagName("hdfs");
                String tmp_str;
                if (sublist.getLength() > 0)
                    tmp_str = sublist.item(0).getTextContent();
                else
                    tmp_str = "";
                
                sublist = tmp.getElementsByTagName("layout_file");
                String tmp_str2;
                if (sublist.getLength() > 0)
                    tmp_str2 = sublist.item(0).getTextContent();  
                else
                    tmp_str2 = "";
                
                mSource.setHDFS(tmp_str, tmp_str2);
            }
            else
            {
                // Any other type attribute, including the unknown that asXml writes, leads to
                // mSource.clear().
                mSource.clear();
            }
            
            // Options, fields, tasks and rules are each read from under the first element with
            // their container name. A missing container makes item(0) null and ends the load in
            // the catch.
            nodelist = job.getElementsByTagName("options");
            node = nodelist.item(0);
            tmp = (Element)node;
            nodelist = tmp.getElementsByTagName("option");
            for (int i = 0; i<nodelist.getLength(); ++i)
            {
                tmp = (Element)nodelist.item(i);
                final String key   = tmp.getAttribute("name");
                final String value = tmp.getTextContent();
                mOptions.put(key, value);
            }
            
            nodelist = job.getElementsByTagName("fields");
            node = nodelist.item(0);
            tmp = (Element)node;
            nodelist = tmp.getElementsByTagName("field");
            for (int i = 0; i<nodelist.getLength(); ++i)
            {
                tmp = (Element)nodelist.item(i);
                final String name = tmp.getAttribute("name");
                mFields.add(name);
            }
            
            nodelist = job.getElementsByTagName("tasks");
            node = nodelist.item(0);
            tmp = (Element)node;
            nodelist = tmp.getElementsByTagName("task");
            MonTaskItem task;
            // A task or rule whose load returns false stops the whole load with false, leaving the
            // metadata and items read so far in place.
            for (int i = 0; i<nodelist.getLength(); ++i)
            {
                tmp = (Element)nodelist.item(i);
                task = new MonTaskItem();
                if (!task.load(tmp))
                {
                    return false;
                }
                mTasks.put(task.mId, task);
            } 
            
            nodelist = job.getElementsByTagName("rules");
            node = nodelist.item(0);
            tmp = (Element)node;
            nodelist = tmp.getElementsByTagName("rule");
            MonRuleItem rule;
            for (int i = 0; i<nodelist.getLength(); ++i)
            {
                tmp = (Element)nodelist.item(i);
                rule = new MonRuleItem();
                if (!rule.load(tmp))
                {
                    return false;
                }
                mRules.put(rule.mId, rule);
            }   
            
            return true;
        }
        catch (Exception e)
        {
            // Errors such as a missing required element are logged here, and the method then
            // returns true.
            mLogger.error("Load failed for Monitor Job", e);
        }
        
        return true;
    }
    
    
    /**
     * Parses the string and returns load's result when parsing succeeds. A parse or configuration
     * error is logged instead, and true is returned.
     */
    public boolean fromXml(final String xml)
    {
        try
        {
            final DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            // Do not resolve external entities or DTDs
            docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            docFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            docFactory.setExpandEntityReferences(false);
            // The features are set on the factory before newDocumentBuilder, because a builder
            // takes its configuration from the factory when it is created. If the parser does not
            // support one of them, setFeature throws and the catch below logs it.
            final DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
            final Document doc = docBuilder.parse (new InputSource(new StringReader(xml)));
            return load(doc);
        }
        catch (Exception e)
        {
            mLogger.error("fromXML failed for Monitor Job", e);
        }
        
        return true;
    }
    
    
    /**
     * Does the same as fromXml but parses the file at the given path, resolving a relative path
     * against the working directory. A missing or unreadable file is logged, and true is returned.
     */
    public boolean fromFile(final String file_str)
    {
        try
        {
            final DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            // Do not resolve external entities or DTDs
            docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            docFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            docFactory.setExpandEntityReferences(false);
            final DocumentBuilder docBuilder        = docFactory.newDocumentBuilder();
            final Document doc                      = docBuilder.parse(new File(file_str));
            return load(doc);
        }
        catch (Exception e)
        {
            mLogger.error("fromFile failed for Monitor Job", e);
        }
        
        return true;
    }
}
