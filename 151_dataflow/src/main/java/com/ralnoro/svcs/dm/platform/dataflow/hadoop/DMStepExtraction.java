/*
 * Builds the parameter document for an extraction step that splits one field into tokens. The
 * constructor parses the template into mDoc, load records the PARSE_FIELDNAME, PARSE_DEF,
 * BF_LOCALE, PARSE_TOKENS and FIELD_MAP params, and writeFields is then called, with writeField
 * adding one input-to-output FIELD_MAP row for the field it is given. The setters write text into
 * the single-value params, while addParseToken appends a PARSE_TOKENS row and registers the
 * token's output name as a string output field. Every writer depends on load having run against
 * the current mDoc, so a later fromFile discards what was written before.
 */
package com.ralnoro.svcs.dm.platform.dataflow.hadoop;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

class DMStepExtraction extends DMStepStep
{
	private Logger							mLogger						= LoggerFactory.getLogger(getClass());
	/**
	 * Fresh copy per fromXml call; FIELD_MAP and PARSE_TOKENS start with no rows, and params other
	 * than the five load records keep these defaults because no method here changes them.
	 */
	private static final String				mXml						= 
			"<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\" ?>\n" +
			"<datafluxdocument class=\"expression_node\" version=\"1.2\">\n" +
			"   <step id=\"EXTRACTION\" iid=\"\">\n" +
			"      <paramset>\n" +
			"        <param dtype=\"String\" name=\"PARSE_FIELDNAME\" type=\"single\"></param>\n" +
			"        <param dtype=\"String\" name=\"PARSE_DEF\" type=\"single\"></param>\n" +
			"        <param name=\"PARSE_TOKENS\" type=\"matrix\"/>\n" +
			"        <param name=\"FIELD_MAP\" type=\"matrix\">\n" + 
			"        </param>\n" + 
			"        <param dtype=\"Unknown\" isnull=\"true\" name=\"BF_PATH\" type=\"single\"></param>\n" + 
			"        <param dtype=\"String\" name=\"BF_LOCALE\" type=\"single\"></param>\n" + 
			"        <param dtype=\"Boolean\" name=\"PRESERVENULL\" type=\"single\">false</param>\n" + 
			"        <param dtype=\"Boolean\" name=\"APPEND_RESULT\" type=\"single\">false</param>\n" + 
			"        <param dtype=\"String\" name=\"RESULT_FIELD\" type=\"single\"></param>\n" + 
			"        <param dtype=\"Unknown\" isnull=\"true\" name=\"LOCALE_FIELD\" type=\"single\"></param>\n" + 
			"        <param name=\"LOCALE_LIST\" type=\"matrix\"/>\n" + 
			"        <param dtype=\"Unknown\" isnull=\"true\" name=\"EXCEPTION_ACTION\" type=\"single\"></param>\n" + 
			"        <param dtype=\"Unknown\" isnull=\"true\" name=\"EXCEPTION_INFO\" type=\"single\"></param>\n" + 
			"        <param dtype=\"Unknown\" isnull=\"true\" name=\"SCORE_DEPTH\" type=\"single\"></param>\n" + 
			"        <param dtype=\"Unknown\" isnull=\"true\" name=\"RESOURCE_LEVEL\" type=\"single\"></param>\n" + 
			"        <param dtype=\"Unknown\" isnull=\"true\" name=\"PARSE_INPUT_LENGTH\" type=\"single\"></param>\n" + 
			"      </paramset>\n" + 
			"    </step>" +
			"</datafluxdocument>";
	
	/**
	 * Null until load runs; each points at a param inside mDoc and is the node its setter or
	 * writer modifies.
	 */
	private Element							mElementParseFieldName;
	private Element							mElementParseDefinition;
	private Element							mElementBlueFusionLocale;
	private Element							mElementParseTokens;
	private Element							mElementFieldMap;	

    /**
     * Immutable pair of a token name and the output field name it feeds; one is created per
     * addParseToken call.
     */
    class ParseToken
    {
    	ParseToken(String tokenName, String outputName)
    	{
    		this.mTokenName = tokenName;
    		this.mOutputName = outputName;
    	}
    	final String mTokenName;
    	final String mOutputName;
    }
    /**
     * Tokens in call order, duplicates included, matching the order of the PARSE_TOKENS rows.
     */
    private ArrayList<ParseToken>	mParseTokens = new ArrayList<ParseToken>();
	
	/**
	 * DMStepExtraction class, derived from DMStepStep.
	 * @param input_fields input fields.
	 */
	public DMStepExtraction(LinkedHashMap<String, DMField> input_fields)
	{
		super(input_fields);
		
		mLogger.debug("--> DMStepExtraction()");
		// fromXml must come before writeFields, because writeField appends to mElementFieldMap,
		// which only load assigns.
		fromXml(); // we load up extraction xml, to jack around with
		writeFields();
		mLogger.debug("<-- DMStepExtraction()");
	}

	/**
	 * setParseFieldName function.
	 * @param val field name.
	 */
	public void setParseFieldName(String val)
	{
		mLogger.debug("--> setParseFieldName(Name: {})", val);
		try
		{
			// Replaces any earlier value in PARSE_FIELDNAME; a null val leaves it empty.
			mElementParseFieldName.setTextContent(val);
		}
		catch (DOMException e)
		{
			mLogger.error("setParseFieldName failure");
			
			throw new RuntimeException(e);
		}
		mLogger.debug("<-- setParseFieldName()");
	}

	/**
	 * setParseDefinition function.
	 * @param val definition.
	 */
	public void setParseDefinition(String val)
	{
		mLogger.debug("--> setParseDefinition(Definition: {})", val);
		try
		{
			mElementParseDefinition.setTextContent(val);
		}
		catch (DOMException e)
		{
			mLogger.error("setParseDefinition failure");
			
			throw new RuntimeException(e);
		}
		mLogger.debug("<-- setParseDefinition()");
	}

	/**
	 * setBlueFusionLocale function.
	 * @param val BlueFusion locale.
	 */
	public void setBlueFusionLocale(String val)
	{
		mLogger.debug("--> setBlueFusionLocale(Locale: {})", val);
		try
		{
			mElementBlueFusionLocale.setTextContent(val);
		}
		catch (DOMException e)
		{
			mLogger.error("setBlueFusionLocale failure");
			
			throw new RuntimeException(e);
		}
		mLogger.debug("<-- setBlueFusionLocale()");
	}
	
	/**
	 * addParseToken function.
	 * @param tokenName token name.
	 * @param outputName output name.
	 */
	public void addParseToken(String tokenName, String outputName)
	{
		mLogger.debug("--> addParseToken(Token Name: {}, Output Name: {})", tokenName, outputName);
		try
		{
			// Three effects in order: list entry, output field, XML row. The output field is
			// STRING with length 0; a repeated outputName replaces the earlier DMField in
			// mOutputFields, while the list and PARSE_TOKENS each gain another entry.
			ParseToken item = new ParseToken(tokenName, outputName);
			mParseTokens.add(item);
			mOutputFields.put(outputName, new DMField(outputName, DfbType.STRING, 0));
			writeParseToken(item);
		}
		catch (Exception e)
		{
			// If writeParseToken fails, for example with mElementParseTokens still null, the list
			// and output map already hold the token when this wraps the error.
			throw new RuntimeException(e);
		}
		mLogger.debug("<-- addParseToken()");
	}
	
	/**
	 * writeParseToken function.
	 * @param item parse token.
	 */
	private void writeParseToken(ParseToken item)
	{
		mLogger.debug("--> writeParseToken(Token name: {}, Output Name: {})", item.mTokenName, item.mOutputName);

		// The row must come from mDoc, the document that owns mElementParseTokens; DOM appendChild
		// rejects a node created by another document.
		Element row = mDoc.createElement("row");
		mElementParseTokens.appendChild(row);
		// Example: addParseToken("GIVEN", "FIRST_NAME") yields a row whose TOKEN_NAME column holds
		// GIVEN and whose OUTPUTNAME column holds FIRST_NAME.
		addColumn(row, DfbType.STRING, "TOKEN_NAME", item.mTokenName);
		addColumn(row, DfbType.STRING, "OUTPUTNAME", item.mOutputName);
		
		mLogger.debug("<-- writeParseToken()");
	}

	/**
	 * writeField function.
	 * @param field input field.
	 */
	@Override
	public void writeField(DMField field)
	{
		mLogger.debug("--> writeField(Input Name: {}, Output Name: {})", field.mInputName, field.mOutputName);
		
		// One FIELD_MAP row per call with the field's input and output names; duplicates and null
		// names pass through unchecked.
		Element row = mDoc.createElement("row");
		mElementFieldMap.appendChild(row);
		addColumn(row, DfbType.STRING, "INPUTNAME", field.mInputName);
		addColumn(row, DfbType.STRING, "OUTPUTNAME", field.mOutputName);
		
		mLogger.debug("<-- writeField()");
	}
	/**
	 * fromXml function.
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
	 * loads a DMStepExtraction object from a file.
	 * @param file_str xml document.
	 * @return true for success, false for failure.
	 */
	@Override
	public boolean fromFile(String file_str)
	{
		try
		{
			DocumentBuilderFactory	docFactory = DocumentBuilderFactory.newInstance();
			// no external entities or DTDs from the file
			docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder			docBuilder = docFactory.newDocumentBuilder();
			
			// Replaces mDoc, dropping rows and text written to the template document; load then
			// reassigns references for the params the file contains.
			mDoc = docBuilder.parse(new File(file_str));
			boolean					ret_val;
	
			ret_val = load();
			mLogger.debug("<-- fromFile()");
			return ret_val;
		}
		catch (Exception e) 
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

			NodeList tmplist = root.getElementsByTagName("step");
			Node node = tmplist.item(0);
			mStep = (Element)node;
			mId = mStep.getAttribute("iid"); // instance ID is blank
			
			tmplist = mStep.getElementsByTagName("paramset");
			node = tmplist.item(0);
			// Collects every param below the step element, not only those in the first paramset; a
			// repeated name means the last one wins.
			NodeList paramlist = mStep.getElementsByTagName("param");
			for(int i=0;i<paramlist.getLength();i++)
			{
				Element tmp = (Element) paramlist.item(i);
				String tmpstr = tmp.getAttribute("name");
				// Params with other names, such as the locale list and exception ones, are left
				// exactly as loaded.
				if (tmpstr.equals("PARSE_TOKENS"))
					mElementParseTokens = tmp;
				else if (tmpstr.equals("FIELD_MAP"))
					mElementFieldMap = tmp;
				else if (tmpstr.equals("PARSE_FIELDNAME"))
					mElementParseFieldName = tmp;
				else if (tmpstr.equals("PARSE_DEF"))
					mElementParseDefinition = tmp;
				else if (tmpstr.equals("BF_LOCALE"))
					mElementBlueFusionLocale = tmp;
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
