/*
 * Builds an XML job document from a fixed template and a list of steps, which it can then render
 * as text. fromXml (or fromFile) parses XML into mDoc, and load caches its jobid, page and linkage
 * elements. addStep numbers each step in the order added. build() starts again from the template,
 * adds a deep copy of each step's element to the page and chains neighbouring steps with link
 * elements. asXml() then serializes mDoc. Because build() re-parses the template, an id set with
 * setId before build is replaced by the template's id, so setId must follow build to appear in the
 * output.
 */
package com.ralnoro.svcs.dm.platform.dataflow.hadoop;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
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

class DMStepJob {
	/**
	 * Logger is per instance and named by the runtime class.
	 */
	private Logger mLogger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Starting document: job id 0, the WFINPUTS/WFOUTPUTS matrix params and an empty linkage
	 * inside page, which build() fills with links.
	 */
	private static final String mXml = 
			"<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\" ?>\n" +
			"<datafluxdocument class=\"architectjob\" version=\"1.2\">\n" +
			"   <jobid id=\"0\"/>\n" +
			"   <paramset>\n" +
			"      <param name=\"WFINPUTS\" type=\"matrix\"/>\n" +
			"      <param name=\"WFOUTPUTS\" type=\"matrix\"/>\n" +
			"   </paramset>\n" +
			"   <page>\n" +
			"      <linkage>\n" +
			"      </linkage>\n" +
			"   </page>\n" +
			"</datafluxdocument>";
	
	/**
	 * Current DOM; every cached element below belongs to it and is reset by load().
	 */
	private Document mDoc; 
	private Element mJobId;
	private String mId;
	private Element mPage;
	private Element mLinkage;

	/**
	 * Next id to hand out; starting at 0 gives the first added step id "0".
	 */
	private int mLastId = 0;
	private ArrayList<DMStepStep> mSteps = new ArrayList<DMStepStep>();
	
	
	/**
	 * Parsing here makes mJobId, mPage and mLinkage non-null before setId or build is called.
	 */
	public DMStepJob() {
		mLogger.debug("--> DMStepJob()");
		
		fromXml();
				
		mLogger.debug("--> DMStepJob()");
	}
	
	
	/**
	 * Writes to the jobid element of whatever mDoc is current when called.
	 */
	public void setId(String val) {
		mLogger.debug("--> setId(Id: {})", val);
		
		mId = val;
		mJobId.setAttribute("id", mId);
		
		mLogger.debug("<-- setId()");
	}
	
	/**
	 * Example: on an empty job the first call sets the step id "0", moves mLastId to 1 and returns
	 * 0; the next call gives "1" and returns 1.
	 */
	public int addStep(DMStepStep step) {
		mLogger.debug("--> addStep()");
		mLogger.debug("Adding Step: {}", step.getClass().getSimpleName());

		// Add step to this job.
		mSteps.add(step);
		
		// Set the steps id for future reference.
		step.setId(String.valueOf(mLastId++));
		
		mLogger.debug("<-- addStep(), returning: {}", mLastId-1);

		return mLastId-1; 
	}
	
	/**
	 * Returns the most recently added step, or null when none has been added.
	 */
	public DMStepStep getLastStep() {
		mLogger.debug("--> getLastStep()");
		if (mSteps.size() > 0) {
			mLogger.debug("<-- getLastStep()");
			return mSteps.get(mSteps.size()-1);
		} else {
			mLogger.debug("<-- getLastStep(), returning null");
			return null;
		}
	}
	
	/**
	 * Build xml document object.
	 */
	public boolean build() {
		mLogger.debug("--> build()");
			    
		// Holds the step before the current one, so each step after the first is linked to its
		// predecessor; it stays null for the first step.
		DMStepStep prevmStep = null;
		// Re-parsing the template first means repeated builds do not duplicate steps or links
		// already on the page.
		try {
			// From the initial document.
			fromXml();
			
			// For each step in mSteps
			for (DMStepStep step : mSteps) {
				
				// Add the step to this job
				Element step_element = step.getStep();
				Node new_node = step_element.cloneNode(true); // Must make a deep copy of the step, or you won't be able to use it again.
				mPage.appendChild(mDoc.adoptNode(new_node)); // Must 'adopt' the node to take ownership of it.	
			    
				// If this is not the first element. (first elements don't have any binds)
				if (prevmStep != null) {
					// Create a child link
					mLogger.debug("Linking(Parent step: {}, Child step: {})", prevmStep.getId(), step.getId());
					// Example: steps 0, 1, 2 produce two links, parent 0 to child 1 and parent 1
					// to child 2, both using slot 0 on each side.
					Element link = mDoc.createElement("link");
					link.setAttribute("child", step.getId());
					link.setAttribute("cslot", "0");
					link.setAttribute("parent", prevmStep.getId());
					link.setAttribute("pslot", "0");
					
					// Add the link to mLinkage
					mLinkage.appendChild(link);
				}
				prevmStep = step;
			}
		} catch (Exception e) {
			// Any DOM error is rethrown unchecked, so build() only ever returns true.
			mLogger.error("Failed to build the job");
			throw new RuntimeException(e);
		}
		
		mLogger.debug("<-- build()");
		return true;
	}	
	
	/**
	 * Parses the built-in template with default parser settings and caches its elements through
	 * load().
	 */
	public boolean fromXml() {
		mLogger.debug("--> fromXml()");
		
		try {
			DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
			mDoc = docBuilder.parse(new InputSource(new StringReader(mXml)));			

			boolean ret_val = load();
			
			mLogger.debug("<-- fromXml()");
			return ret_val;
		} catch (Exception e) {
			mLogger.error("Failed to load job from string");
			throw new RuntimeException(e);
		}
	}

	/**
	 * The file must have the same structure as the template; a failed parse or read is rethrown as
	 * RuntimeException.
	 */
	public boolean fromFile(String file_str) {
		mLogger.debug("--> fromFile({})", file_str);
		
		try {
			DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
			// Do not resolve external entities from the file.
			docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
			mDoc = docBuilder.parse(new File(file_str));			

			boolean ret_val = load();
			
			mLogger.debug("<-- fromFile()");
			return ret_val;
		} catch (Exception e) {
			mLogger.error("Failed to load job from file");
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Caches the first jobid, page and linkage found; a missing jobid or page makes the following
	 * call throw, which is rethrown as RuntimeException.
	 */
	private boolean load() {
		mLogger.debug("--> load()");
		
		try {
			Element root = mDoc.getDocumentElement();
			
			// A missing class attribute reads as an empty string and also returns false here,
			// before any element is cached, so the cached elements are not updated for that
			// document.
			if (root.getAttribute("class").compareTo("architectjob") != 0) {
				return false;
			}
			
			NodeList tmplist = root.getElementsByTagName("jobid");
			Node node = tmplist.item(0);
			mJobId = (Element)node;
			mId = mJobId.getAttribute("id");
			
			tmplist = root.getElementsByTagName("page");
			node = tmplist.item(0);
			mPage = (Element)node;
			
			// linkage is searched only inside the cached page element.
			tmplist = mPage.getElementsByTagName("linkage");
			node = tmplist.item(0);
			mLinkage = (Element)node;			
		} catch (Exception e) {
			mLogger.error("Load failure");
			throw new RuntimeException(e);
		}

		mLogger.debug("<-- load()");
		return true;
	}
	
	
	/**
	 * Return the mDoc as xml. 
	 */
	public String asXml() {
		mLogger.debug("--> asXml()");
		
		String xml = "";
	        try{
	            //set up a transformer
	            TransformerFactory transformerFactory = TransformerFactory.newInstance();
	            // Output is indented as XML; the indent-amount key is read by the JDK's default
	            // transformer, giving 4 spaces per level.
	            Transformer transformer = transformerFactory.newTransformer();
	            transformer.setOutputProperty(OutputKeys.METHOD, "xml");
	            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
	            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");

	            //path to XML
	            DOMSource dom_source = new DOMSource(mDoc);

	            //where do you want the final result to go?
	            StringWriter outWriter = new StringWriter();
	            StreamResult result = new StreamResult( outWriter );

	            //export the mDoc to XML
		        transformer.transform(dom_source, result);

		        //turn your XML from streamResult to string
	            StringBuffer sb = outWriter.getBuffer();
	            // The XML declaration is kept in the result because OMIT_XML_DECLARATION is not
	            // set.
	            xml = sb.toString();
			} catch (TransformerException tfe) {
				mLogger.error("asXml failure");
				throw new RuntimeException(tfe);
			}
		
		mLogger.debug("<-- asXml()");
			
		return xml;
	}	
}
