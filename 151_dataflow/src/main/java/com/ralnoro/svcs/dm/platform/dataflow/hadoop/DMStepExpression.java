/*
 * Builds the parameter document for an expression step. The constructor parses a fixed template
 * into a DOM, and load keeps references to its INIT_EXPRESSION, EXEC_EXPRESSION and
 * TERM_EXPRESSION param elements. The three setters write expression text straight into those
 * elements, so they only work once fromXml or fromFile has run load. fromFile can swap in a
 * document read from disk, and returns false if its root class attribute is not expression_node.
 * Output fields come from the caller through setOutputFields, and per-field writing does nothing.
 */
package com.ralnoro.svcs.dm.platform.dataflow.hadoop;

import java.io.File;
import java.io.StringReader;
import java.util.LinkedHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

class DMStepExpression extends DMStepStep
{
	private Logger								mLogger						= LoggerFactory.getLogger(getClass());
	/**
	 * Parsed afresh on every fromXml call, so each instance edits its own DOM and never this
	 * string; the three expression params start empty and are the only ones this class changes.
	 */
	private static final String					mXml	=
				"<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\" ?>\n" +
				"<datafluxdocument class=\"expression_node\" version=\"1.2\">" +
				"  <step id=\"EXPRESSION\" iid=\"\">\n" +
				"     <paramset>\n"+
				"        <param dtype=\"String\" name=\"INIT_EXPRESSION\" type=\"single\"></param>\n"+
				"        <param dtype=\"String\" name=\"EXEC_EXPRESSION\" type=\"single\"></param>\n"+
				"        <param dtype=\"String\" name=\"TERM_EXPRESSION\" type=\"single\"></param>\n"+
				"        <param dtype=\"Unknown\" isnull=\"true\" name=\"GENERATE_ROWS\" type=\"single\"></param>\n"+
				"        <param dtype=\"Unknown\" isnull=\"true\" name=\"RETVAL_FIELDNAME\" type=\"single\"></param>\n"+
				"        <param dtype=\"Unknown\" isnull=\"true\" name=\"PUSHROW_FIELDNAME\" type=\"single\"></param>\n"+
				"        <param name=\"GROUP_FIELDS\" type=\"matrix\"/>\n"+
				"        <param dtype=\"String\" name=\"GROUP_INIT_EXPRESSION\" type=\"single\"></param>\n"+
				"        <param dtype=\"String\" name=\"GROUP_TERM_EXPRESSION\" type=\"single\"></param>\n"+
				"        <param dtype=\"Boolean\" name=\"ADD_LAST_VAL_FIELDS\" type=\"single\">false</param>\n"+
				"     </paramset>\n" +
				"  </step>" +
				"</datafluxdocument>";
	
	/**
	 * Null until load finds the matching param; each load that finds one reassigns it, so text set
	 * before a reload is not carried into the new document.
	 */
	private Element									mElementInitExpression;
	private Element									mElementExecExpression;
	private Element									mElementTermExpression;
	
	
	/**
	 * DMStepExpression class.
	 * @param input_fields input fields.
	 */
	public DMStepExpression(LinkedHashMap<String, DMField> input_fields)
	{
		super(input_fields);
		
		mLogger.debug("--> DMStepExpression()");
		// Parsing at construction lets the setters be used at once; no writeFields call follows,
		// in line with the empty writeField.
		fromXml(); // we load up expression xml, to jack around with
		mLogger.debug("<-- DMStepExpression()");
	}

	/**
	 * setOutputFields function.
	 * @param output_fields output fields map.
	 */
	public void setOutputFields(LinkedHashMap<String, DMField> output_fields)
	{
		mLogger.debug("--> setOutputFields(Count: {})", output_fields.size());
		// Merges rather than replaces, so fields from earlier calls stay unless a later call
		// reuses their name.
		mOutputFields.putAll(output_fields);
		mLogger.debug("<-- setOutputFields()");
	}
	/**
	 * writeField function, NOOP.
	 * @param field input field.
	 */
	@Override
	protected void writeField(DMField field)
	{
		// The expression template has no per-field matrix to fill, so an input field produces no
		// rows here.
		mLogger.debug("--> writeField()");
		// noop!
		mLogger.debug("<-- writeField()");
	}
	
	/**
	 * setInitExpression function.
	 * @param val expression.
	 */
	public void setInitExpression(String val)
	{
		mLogger.debug("--> setInitExpression(Value: {})", val);
		try
		{
			// setTextContent removes any existing children and stores val as a single text node; a
			// null or empty val leaves the param with no content.
			mElementInitExpression.setTextContent(val);
		}
		catch (DOMException e)
		{
			mLogger.error("setInitExpression failure");
			
			throw new RuntimeException(e);
		}
		mLogger.debug("<-- setInitExpression()");
	}
	
	/**
	 * setExecExpression function.
	 * @param val expression.
	 */
	public void setExecExpression(String val)
	{
		mLogger.debug("--> setExecExpression(Value: {})", val);
		try
		{
			mElementExecExpression.setTextContent(val);
		}
		catch (DOMException e)
		{
			mLogger.error("setExecExpression failure");
			
			throw new RuntimeException(e);
		}
		mLogger.debug("<-- setExecExpression()");
	}
	
	/**
	 * setTermExpression function.
	 * @param val expression.
	 */
	public void setTermExpression(String val)
	{
		mLogger.debug("--> setTermExpression(Value: {})", val);
		try
		{
			mElementTermExpression.setTextContent(val);
		}
		catch (DOMException e)
		{
			mLogger.error("setTermExpression failure");
			
			throw new RuntimeException(e);
		}
		mLogger.debug("<-- setTermExpression()");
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
			// The template is a fixed string, so the default factory settings are used here,
			// unlike fromFile.
			DocumentBuilderFactory	docFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder			docBuilder = docFactory.newDocumentBuilder();
			Document				doc = docBuilder.parse(new InputSource(new StringReader(mXml)));
			boolean					ret_val;
	
			ret_val = load(doc);
			mLogger.debug("<-- fromXml()");
			return ret_val;
		}
		catch (Exception e) 
		{
			// Also catches the RuntimeException that load throws and wraps it again, so callers
			// never see a checked exception.
			throw new RuntimeException(e);
		}
	}
	/**
	 * loads a DMStepExpression object from a file.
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
			// The argument is read as a local file path; a missing or malformed file ends in the
			// wrapped RuntimeException, not a false return.
			Document				doc = docBuilder.parse(new File(file_str));
			boolean					ret_val;
			
			ret_val = load(doc);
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
	 * @param doc XML document.
	 * @return true for success.
	 */
	private boolean load(Document doc)
	{
		mLogger.debug("--> load()");
		try
		{
			Element					root = doc.getDocumentElement();
			
			// Exact match only; on any other class value load returns false before mStep, mId or
			// the expression elements change.
			if (root.getAttribute("class").compareTo("expression_node") != 0)
				return false;
			// Only the first step element is used; if there is none the cast yields null and the
			// getAttribute call throws into the catch.
			NodeList tmplist = root.getElementsByTagName("step");
			Node node = tmplist.item(0);
			mStep = (Element)node;
			mId = mStep.getAttribute("iid"); // instance ID is blank
			
			tmplist = mStep.getElementsByTagName("paramset");
			node = tmplist.item(0);
			// Searches every param below the step element, not only those in the first paramset.
			NodeList paramlist = mStep.getElementsByTagName("param");
			for(int i=0;i<paramlist.getLength();i++)
			{
				Element tmp = (Element) paramlist.item(i);
				String tmpstr = tmp.getAttribute("name");
				// Names match exactly; if one repeats, the last in document order wins, and other
				// names are ignored.
				if (tmpstr.equals("INIT_EXPRESSION"))
					mElementInitExpression = tmp;
				else if (tmpstr.equals("EXEC_EXPRESSION"))
					mElementExecExpression = tmp;
				else if (tmpstr.equals("TERM_EXPRESSION"))
					mElementTermExpression = tmp;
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
