/*
 * Builds the parameter document for an external data provider step, which lists the columns it
 * expects. The constructor fixes the maximum text length, parses the template into mDoc, lets load
 * find the EXPECTED matrix param, and then calls writeFields. writeField, the hook this class
 * supplies, appends one row with NAME, TYPE and LENGTH columns under EXPECTED for the field it is
 * given. That order matters: writeField needs mDoc and the EXPECTED element to exist, and default
 * string lengths come from mMaxTextLength.
 */
package com.ralnoro.svcs.dm.platform.dataflow.hadoop;

import java.io.File;
import java.io.StringReader;
import java.util.LinkedHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

class DMStepExternalDataProvider extends DMStepStep
{
	private Logger								mLogger						= LoggerFactory.getLogger(getClass());
	private static final String					mXml	= 
				"<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\" ?>\n" +
				"<datafluxdocument class=\"edp_node\" version=\"1.2\">" +
				"   <step id=\"EXT_PROVIDER\" iid=\"\">\n"+
				"      <paramset>\n"+
				"         <param name=\"EXPECTED\" type=\"matrix\"></param>\n"+
				"         <param dtype=\"Unknown\" isnull=\"true\" name=\"MAX_OUTPUT_ROWS\" type=\"single\"></param>\n"+
				"         <param dtype=\"Integer\" name=\"STRING_BYTESPERCHAR\" type=\"single\">4</param>\n"+
				"      </paramset>\n" + 
				"   </step>"+
				"</datafluxdocument>";
	
	private Element								mElementFields;
	/**
	 * Fallback LENGTH for string fields with no positive length; always positive, because
	 * setMaxTextLength replaces any value <= 0 with 4096.
	 */
	private int									mMaxTextLength				= 4096;		
	
	/**
	 * DMStepExternalDataProvider class, derived from DMStepStep.
	 * @param input_fields input fields.
	 * @param max_len max text length.
	 */
	public DMStepExternalDataProvider(LinkedHashMap<String, DMField> input_fields, int max_len)
	{
		super(input_fields);
		
		mLogger.debug("--> DMStepExternalDataProvider()");
		// Set before writeFields so default string lengths in the rows use max_len rather than the
		// initial 4096.
		setMaxTextLength(max_len);
		fromXml();
		writeFields();
		mLogger.debug("<-- DMStepExternalDataProvider()");
	}

	/**
	 * setMaxTextLength function.
	 * @param len max text length.
	 */
	public void setMaxTextLength(int len)
	{
		mLogger.debug("--> setMaxTextLength(Length: {})", len);
		// Example: 0 or -5 gives 4096, 100 gives 100. Rows already written keep their old lengths;
		// only fields written afterwards see the new value.
		if (len <= 0)
		{
			mLogger.info("Invalid Length: {}, Length <= 0, using default: {})", len, 4096);
			mMaxTextLength = 4096;
		}
		else
			mMaxTextLength = len;
		mLogger.debug("<-- setMaxTextLength()");
	}
	
	/**
	 * writeField function.
	 * @param field input field.
	 */
	@Override
	protected void writeField(DMField field)
	{
		mLogger.debug("--> writeField(Input Name: {}, Type: {})", field.mInputName, field.mType.getTypeName());

		// Every call appends a new row, so writing the same field twice lists it twice, in call
		// order.
		Element row = mDoc.createElement("row");
		mElementFields.appendChild(row);
		addColumn(row, DfbType.STRING, "NAME", field.mInputName);
		addColumn(row, DfbType.STRING, "TYPE", field.mType.getTypeName());

		if (DfbType.STRING == field.mType)
		{
			 if (field.mLength <= 0)
			{
				mLogger.info("String Length: {} =< 0, using default max text length: {})", field.mLength, mMaxTextLength);
				// Writes back into the caller's DMField, so the adjusted length stays on the
				// field. Example: length 0 with mMaxTextLength 4096 gives LENGTH 4096; length
				// 2147483647 is cut to 2147483646.
				field.mLength = mMaxTextLength;
			}
			else if (field.mLength > 2147483646)
			{
				mLogger.info("String Length: {} > max integer length, using max int length: {})", field.mLength, 2147483646);
				field.mLength = 2147483646;				
			}
			addColumn(row, DfbType.STRING, "LENGTH", String.valueOf(field.mLength));
		}
		else
			addColumn(row, DfbType.UNKNOWN, "LENGTH", null);	
		mLogger.debug("<-- writeField()");
	}

	/**
	 * fromXml function
	 * @return true for success, false for failure.
	 */
	@Override
	public boolean fromXml()
	{
		mLogger.debug("--> fromXml()");
		try
		{
			DocumentBuilderFactory	docFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder			docBuilder = docFactory.newDocumentBuilder();
			
			// Kept in mDoc rather than a local because writeField creates its row elements from
			// this same document.
			mDoc = docBuilder.parse(new InputSource(new StringReader(mXml)));
			boolean					ret_val;
	
			ret_val = load();
			mLogger.debug("<-- fromXml()");
			return ret_val;
		}
		catch (Exception e) 
		{
			throw new RuntimeException(e);
		}
	}
	/**
	 * loads a DMStepExternalDataProvider object from a file.
	 * @param file_str xml document.
	 * @return true for success, false for failure.
	 */
	@Override
	public boolean fromFile(String file_str)
	{
		mLogger.debug("--> fromFile({})", file_str);
		try
		{
			DocumentBuilderFactory	docFactory = DocumentBuilderFactory.newInstance();
			// no external entities or DTDs from the file
			docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder			docBuilder = docFactory.newDocumentBuilder();
						
			// Replaces mDoc, so rows added to the earlier document are dropped and later rows go
			// into the file's document.
			mDoc = docBuilder.parse(new File(file_str));
			boolean					ret_val;
			
			ret_val = load();
			mLogger.debug("<-- fromFile()");
			return ret_val;		
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
		
	}

	/**
	 * load function.
	 * @return true for success.
	 */
	private boolean load()
	{
		mLogger.debug("--> load()");
		try
		{
			Element					root = mDoc.getDocumentElement();
			
			// The root's class attribute is not examined; load only needs a step element.
			NodeList tmplist = root.getElementsByTagName("step");
			Node node = tmplist.item(0);
			mStep = (Element)node;
			mId = mStep.getAttribute("iid"); // instance ID is blank
			NodeList paramlist = mStep.getElementsByTagName("paramset");
			node = paramlist.item(0);
			
			Element tmp = (Element) node;
			// Looks only inside the first paramset; if EXPECTED repeats the last one wins, and if
			// it is absent mElementFields keeps its earlier value.
			paramlist = tmp.getElementsByTagName("param");
			for(int i=0;i<paramlist.getLength();i++)
			{
				tmp = (Element) paramlist.item(i);
				String tmpstr = tmp.getAttribute("name");
				if (tmpstr.equals("EXPECTED"))
					mElementFields = tmp;
			}
		}
		catch(Exception e)
		{
			mLogger.error("load failure");
			throw new RuntimeException(e);
		}
		
		mLogger.debug("<-- load()");
		return true;
	}
}
