package com.ralnoro.svcs.content.lifecycle.dao.omr;

import com.ralnoro.svcs.content.lifecycle.client.ImportNode;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Provides functionality for parsing a subset of OMR metadata for a set of import nodes.
 *
 */
abstract class AbstractTransportMetadataParser
	extends DefaultHandler 
{

	/** The parse level at which top level metadata objects appear. */
	protected static final int OBJECT_LEVEL = 1;
	/** The cache of import nodes to parse. */
	protected Map<String, ImportNode> _processingCache;
	/** The stack of base elements which state is currently being tracked. */
	protected Stack<BaseElement> _elementStack;
	/** The current ID of the transport object stating a parse request. */
	protected String _currentObjectID = null;
	/** The current parse level at any given point in time. */
	protected int _currentLevel = 0;
	/** The template to apply to the parsing operation.  */
	protected Document _template;
	/** The current template node being inspected. */
	protected Node _currentTemplateNode;
	/** Indicator of whether a parse template is applied. */
	protected boolean _parsingTemplate = false;
	
	
	/**
	 * Constructs a new instance.
	 * <p />
	 * @param importNodes The list of {@link ImportNode} instances to parse.
	 */
	public AbstractTransportMetadataParser(List<ImportNode> importNodes) 
	{
		// Keys must be in the form Id/tagName to match during parsing. An Id of X1 on a Column tag
		// gives X1/Column. A later node with the same ID replaces an earlier one. A null list
		// throws.
		super();
		_elementStack = new Stack<BaseElement>();
		_processingCache = new HashMap<String, ImportNode>( importNodes.size() );
		for ( ImportNode item : importNodes ) 
		{
			_processingCache.put( item.getId(), item );
		}
	}
	
	/**
	 * Applies the given template to the parsing operation.  
	 * <p />
	 * If the template is not <code>null</code>, the template is applied.  Otherwise the operation 
	 * parses without template knowledge.
	 *  
	 * @param template The template determining the metadata attributes to collect.
	 */
	public void applyTemplate(Document template) 
	{
		_template = template;
		// A null template means every association, object and attribute is collected.
		_parsingTemplate = (_template != null);
	}
	
	/**
	 * Creates and returns an object attribute container for the given arguments.
	 * 
	 * @param name The name of the object attribute container.
	 * @param parent The parent element this instance belongs to.
	 * @return ObjectElement
	 * @throws SAXException
	 */
	protected abstract ObjectElement createNewObjectElement(
			String name, 
			BaseElement parent) 
					throws SAXException;
	
	/**
	 * Creates and returns an object association container for the given arguments.
	 * 
	 * @param name The name of the association container.
	 * @param parent The parent element this instance belongs to.
	 * @return AssocElement
	 * @throws SAXException
	 */
	protected abstract AssocElement createNewAssocElement(
			String name, 
			BaseElement parent) 
					throws SAXException;
	
	/**
	 * Initializes the parse object based on the given arguments.
	 * 
	 * @param containerElement
	 * @param id
	 * @param name
	 * @param type
	 * @throws SAXException
	 */
	protected abstract void createTopLevelObject(
			ObjectElement containerElement,
			String id,
			String name,
			String type )
					throws SAXException;
	
	/**
	 * Initializes a secondary parse object based on the given arguments.
	 * 
	 * @param containerElement
	 * @param id
	 * @param name
	 * @param type
	 * @param linked
	 * @throws SAXException
	 */
	protected abstract void createSecondaryObject(
			ObjectElement containerElement,
			String id,
			String name,
			String type, 
			boolean linked ) 
					throws SAXException;
	
	/**
	 * Initializes an attribute collected from the template based on the given arguments.
	 * 
	 * @param element The current parse object the attribute will be assigned to.
	 * @param attrKey The name of the attribute.
	 * @param attrValue The value of the attribute.
	 * @throws SAXException
	 */
	protected abstract void addObjectAttribute(
			ObjectElement element, 
			String attrKey, 
			String attrValue) 
					throws SAXException;
	

	/**
	 * Handles the object parsing logic when starting a new element.
	 * <p />
	 * The following are supported parses:
	 * <ul>
	 * 		<li>Top level metadata object start</li>
	 * 		<li>Association tag start</li>
	 * 		<li>Object tag start</li>
	 * </ul>
	 *
	 * @param uri
	 * @param localName
	 * @param qName
	 * @param attrList
	 * @throws SAXException
	 */
	@Override
	public void startElement(
			String uri, 
			String localName, 
			String qName, 
			Attributes attrList) 
					throws SAXException 
	{
		// check the callback level, OBJECT_LEVEL equates to metadata object level
		if ( _currentLevel == OBJECT_LEVEL ) 
		{
			// ensure we always reset this -- not doing so could introduce an error condition
			_currentObjectID = null; 
			// Level 0 is the document root, so top-level metadata objects start at level 1. A tag
			// with no Id attribute builds the key "null/" followed by the tag name.
			String key = attrList.getValue("Id") + "/" + qName;
			
			// check to ensure this tag is required for parsing
			ImportNode importNode = _processingCache.get(key);
			if ( importNode != null ) 
			{
				_currentObjectID = key;
				processTopLevelObject( importNode , qName, attrList );
			}
		} else if ( _currentLevel > OBJECT_LEVEL ) { // deeper than the object level without a valid key means a non-interesting object, do nothing
			// Elements below an object that is not in the cache are skipped, though the level is
			// still counted.
			if ( _currentObjectID != null ) 
			{
				// An element with attributes is an object. An element without attributes is an
				// association wrapper.
				if ( attrList != null && attrList.getLength() != 0 ) 
				{
					processObject(qName, attrList);
				} else {
					// if no attribute list is detected, this is an association
					processAssociation( qName );
				}
			}
		}
		// The level is raised after handling, so each handler sees the element's own depth.
		// endElement lowers it first to restore that depth.
		_currentLevel++;
	}
	
	/**
	 * Processes an association element start tag.  
	 * <p />
	 * The logic will assign a new association element to the top level element
	 * on the stack.
	 * <p />
	 * This event will be handled differently based on whether or not a 
	 * parsing template is applied:
	 * <ul>
	 * 		<li>Parsing Template: The association must exist in the template before
	 * 			it will be parsed as new association element.</li>
	 * 		<li>No Template: The association is always parsed.</li>
	 * </ul>
	 * @param qName
	 */
	private void processAssociation(String qName) throws SAXException 
	{
		// The stack is never empty here, because a cached top-level object was pushed before any
		// deeper element is handled.
		BaseElement parent = _elementStack.peek();
		AssocElement elem = createNewAssocElement(qName, parent);		
		_elementStack.add(elem);
		
		if ( _parsingTemplate ) 
		{		
			if ( parent.isContainedInTemplate() ) 
			{
				String elemName = elem.getName();
				NodeList list = _currentTemplateNode.getChildNodes();
				if ( list != null && list.getLength() > 0 ) 
				{
					for ( int i = 0; i < list.getLength(); i++ ) 
					{
						Node node = list.item(i);
						// Type 1 is Node.ELEMENT_NODE, so text and whitespace nodes in the
						// template are ignored.
						if ( node.getNodeType() == 1 ) // we are looking for an association tag, an ELEMENT non-value object
						{
							// Template tag names match without regard to case. On a match the
							// template cursor moves down, and endElement moves it back up when
							// this element closes.
							if ( elemName.equalsIgnoreCase( node.getNodeName() ) ) 
							{
								elem.setContainedInTemplate(true);
								_currentTemplateNode = node;
								break;
							}
						}
					}
				}
			}
		} else {
			// no parsing template means we track no matter what
			elem.setContainedInTemplate(true);
		}
	}
	
	/**
	 * Processes an object element start tag.
	 * <p />
	 * This event will always occur AFTER an association tag is entered for a particular parsed
	 * object.
	 * <p />
	 * The logic will assign a new object element to the top level element
	 * on the stack.
	 * <p />
	 * This event will be handled differently based on whether or not a 
	 * parsing template is applied:
	 * <ul>
	 * 		<li>Parsing Template: The object must exist in the template before
	 * 			it will be parsed as new object element AND provided it has
	 * 			attributes set as a requirement of its type.</li>
	 * 		<li>No Template: The object is always parsed.</li>
	 * </ul>
	 * @param qName
	 */
	private void processObject(String qName, Attributes attrList) 
					throws SAXException 
	{
		BaseElement parent = _elementStack.peek();
		ObjectElement element = createNewObjectElement(qName, parent);
		_elementStack.add(element);
		
		if ( _parsingTemplate ) 
		{
			if ( parent.isContainedInTemplate() ) 
			{
				String elemName = element.getName();
				NodeList list = _currentTemplateNode.getChildNodes();
				if ( list != null ) 
				{
					if ( list.getLength() == 0 ) 
					{
						// the template has no children here; create the object without its attributes
						processSecondaryObject(qName, attrList, element, false);
					} else { 
						// find the template node that equates to this element...if none is found, ignore all processing the element,
						for ( int i = 0; i < list.getLength(); i++ ) 
						{
							Node node = list.item(i);
							if ( node.getNodeType() == 1 ) // we are looking for an association tag, an ELEMENT non-value object
							{
								if ( elemName.equalsIgnoreCase( node.getNodeName() ) ) 
								{
									element.setContainedInTemplate(true);
									_currentTemplateNode = node;
									processSecondaryObject(qName, attrList, element, true);
									break;
								}
							}
						}
					}
				}
			}
		} else {
			// no parsing template means we track no matter what
			element.setContainedInTemplate(true);
			// The last argument is topLevel, so the object's attributes are collected.
			processSecondaryObject(qName, attrList, element, true);
		}
	}
	
	/**
	 * Processes an incoming metadata object...this naming is really just to identify objects
	 * which are not necessarily associations to the top level incoming node.
	 */
	private void processTopLevelObject(ImportNode importNode, String qName, Attributes attrList) 
					throws SAXException 
	{
		ObjectElement parent = createNewObjectElement(qName, null);
		parent.setContainedInTemplate(true);
		_elementStack.push(parent);
		
		createTopLevelObject( parent,
				importNode.getId(), 
				importNode.getName(), 
				qName);
		
		// position the 'current node' at the first child allowing events to be generated
		if ( _parsingTemplate ) 
		{
			// The template must have the shape root element, then target object type, then
			// associations. An empty template document throws an unchecked exception.
			Node n = _template.getFirstChild(); // root
			if ( n == null ) 
			{
				throw new IllegalStateException("Invalid object template.");
			} 
			_currentTemplateNode = n.getFirstChild(); // target object type, ex: PhysicalTable
			while ( _currentTemplateNode != null && _currentTemplateNode.getNodeType() != Node.ELEMENT_NODE ) 
			{
				_currentTemplateNode = _currentTemplateNode.getNextSibling();
			}
		}
		
		// Attributes are read only after the template cursor is positioned, because the cursor's
		// attributes choose which ones to collect.
		processObjectAttributes(parent, attrList); // fire off the parent object attributes compilation
	}
	
	private void processSecondaryObject(String qName, Attributes attrList, ObjectElement element, boolean topLevel) 
					throws SAXException
	{
		BaseElement parent = element.getParent();
		// Objects are created only when directly inside an association. Any other parent yields
		// nothing.
		if ( parent instanceof AssocElement ) 
		{
			boolean objRef = false;
			// Id takes priority. ObjRef is used only when Id is absent and marks the object as
			// linked. Both can be null.
			String id = attrList.getValue("Id");
			if ( id == null ) 
			{
				id = attrList.getValue("ObjRef");
				if ( id != null ) 
				{
					objRef = true;
				}
			}
			String name = attrList.getValue("Name");
			
			createSecondaryObject(element, id, name, qName, objRef);
			// When topLevel is false, the object is created without collecting any attributes.
			if ( topLevel ) 
			{
				processObjectAttributes(element, attrList);
			}
		}
	}
	
	private void processObjectAttributes(ObjectElement element, Attributes attrList) 
					throws SAXException 
	{
		if ( _parsingTemplate ) 
		{
			// grab the tag attributes, check to see which ones are required for parsing...no list means
			// no attributes are collected for this tag
			NamedNodeMap nnm = _currentTemplateNode.getAttributes();
			if ( nnm != null && nnm.getLength() > 0 ) 
			{
				int length = nnm.getLength();
				for ( int i = 0; i < length; i++ ) 
				{
					Node n = nnm.item(i);
					String attrKey = n.getNodeName();
					String value = attrList.getValue(attrKey);
					// A template attribute missing from the element is passed as an empty string,
					// so subclasses never receive null values.
					addObjectAttribute(element, attrKey, ((value == null) ? "" : value));
				}
			}
		} else {
			// add in all attributes detected for the current object
			int length = attrList.getLength();
			for ( int i = 0; i < length; i++ ) 
			{
				String attrKey = attrList.getQName(i);
				String value = attrList.getValue(attrKey);
				addObjectAttribute(element, attrKey, ((value == null) ? "" : value));
			}
		}
	}
	
	/**
	 * SAX event handler for the end element operation.  This implementation handles the base
	 * move up the stack level logic for when a tag is fully closed.
	 * <p />
	 * This implementation fires when an object type metadata tag is closed.
	 * 
	 * @param uri
	 * @param localName
	 * @param name
	 * @throws SAXException 
	 */
	@Override
	public void endElement(String uri, String localName, String name) 
					throws SAXException
	{
		// Lowered first so the closing element is compared at the same depth it had when it
		// opened.
		_currentLevel--; 
		if ( _currentLevel == OBJECT_LEVEL ) 
		{
			// ensure cleanup of main processing cache
			if ( _currentObjectID != null ) 
			{
				// Each cached node is parsed at most once. A second element with the same key is
				// ignored.
				_processingCache.remove(_currentObjectID);
				BaseElement element = _elementStack.pop();
				
				// add in missing associations one last time as we pop off the stack
				if ( element != null && element.getParent() == null ) 
				{ 
					// The top-level element never passes through the deeper branch, so its empty
					// associations are added here.
					addMissingAssociations(element);
				}
			}
			// Cleared for every top-level element, so no state carries over to the next object.
			_elementStack.clear();
			if ( _processingCache.isEmpty() ) 
			{
				// Thrown as soon as every requested node has been parsed, so the rest of the
				// document is not read.
				throw new FinishedParsingException();
			}
		} else if ( _currentLevel > OBJECT_LEVEL ) { 
			if ( _currentObjectID != null && !_elementStack.isEmpty() ) 
			{
				BaseElement element = _elementStack.pop();
				// check to see whether or not the object needs painted
				// required elements can be ObjectElements or AssocElements, the structure will
				// not allow an ObjectElement to be painted without an Association tag, so check
				// only to see if the assoc tag is rendered -- if it is, then the painted object
				// will appear correct
				if ( element.isContainedInTemplate() ) 
				{
					// Only associations that produced a list are attached to their parent object.
					// A null list leaves the parent without that association.
					if ( element instanceof AssocElement ) 
					{
						List<?> list = ((AssocElement) element).getAssocList();
						if ( list != null ) 
						{
							BaseElement parent = element.getParent();
							if ( parent instanceof ObjectElement ) 
							{
								((ObjectElement) parent).addAssociation(element.getName(), list);
							}
						}
					} else if ( element instanceof ObjectElement ) {
						// set up all associations, even if empty...need this for proper template application
						addMissingAssociations(element);
					}
					
					// Only contained elements moved the cursor down, so only they move it back up.
					// This keeps the cursor in step with the element stack.
					if ( _currentTemplateNode != null ) 
					{
						_currentTemplateNode = _currentTemplateNode.getParentNode();
					}
				}
			}
		}
	}
	
	/**
	 * Iterates over the associations provided by the parsing template to see if any are
	 * present for the given element.  Any associations found not already present on
	 * the given object will be added to the object element missing them.
	 * <p />
	 * This is required to ensure that correct template application when rendering imported
	 * item.
	 * <p />
	 * @param element The current element being popped off the stack.
	 */
	private void addMissingAssociations(BaseElement element) 
	{
		// first check the current template node to see whether or not it references the object element
		// if it does not, then no associations should be tracked here
		if ( _currentTemplateNode != null && 
				element.getName().equals( _currentTemplateNode.getNodeName() ) ) 
		{
			// Only object elements reach here. Association elements do not call this method.
			ObjectElement objElement = (ObjectElement) element;
			NodeList list = _currentTemplateNode.getChildNodes();
			for ( int i = 0; i < list.getLength(); i++ ) 
			{
				Node n = list.item(i);
				if ( n.getNodeType() == 1 ) 
				{
					String assocName = n.getNodeName();
					if ( !objElement.containsAssociation(assocName) ) 
					{
						// add in empty association list
						objElement.addAssociation(assocName, Collections.emptyList());
					}
				}
			}
		}
	}
	
	
	/**
	 * Container to track parsed metadata elements by hierarchy, identifying a metadata object
	 * and whether it is contained by a parsing template declaration.
	 * <p />
	 * The instances created from this class act as a stack for parsing metadata which follows
	 * the graph node hierarchy of the parse structure, ie: <code>Library -> Table -> Column</code>.
	 * <p />
	 * The stack is built as each child is added to its own parent within the hierarchy.  When the 
	 * stack pop is executed during handling of the {@link DefaultHandler#endElement(String, String, String)} 
	 * event, relationships between the elements are formed by cascading down the stack.
	 * 
	 */
	protected abstract class BaseElement 
	{
		protected String _name;
		protected boolean _contained = false;
		protected BaseElement _parent;
		
		/**
		 * Constructor base initializes the parent node and element name.
		 * <p />
		 * @param name The typed metadata object name.
		 * @param parentElement The parent node beloning to this initialization.
		 */
		public BaseElement(String name, BaseElement parentElement) 
		{
			_name = name;
			_parent = parentElement;
		}
		
		/**
		 * Returns the metadata element type
		 * <p />
		 * @return String
		 */
		public String getName() 
		{
			return _name;
		}
		
		/**
		 * Returns whether or not this element has been contained in an applied template
		 * during parsing.
		 * <p />
		 * @return boolean
		 */
		public boolean isContainedInTemplate() 
		{
			return _contained;
		}
		
		/**
		 * Sets whether or not the given element has been contained in an applied template during
		 * parsing.
		 * <p />
		 * @param contained
		 */
		public void setContainedInTemplate(boolean contained) 
		{
			_contained = contained;
		}
		
		/**
		 * Returns the parent element for this node.
		 * <p />
		 * Will be <code>null</code> if the current node is a top level library element.
		 * <p />
		 * @return BaseElement
		 */
		public BaseElement getParent() 
		{
			return _parent;
		}
		
		/**
		 * Returns the current level of this parse instance.  The level
		 * depends on the logical position of the iteration of nodes in the
		 * graph:
		 * <p />
		 * <ul>
		 * 		<li>Level 0: Library</li>
		 * 		<li>Level 1: Table</li>
		 * 		<li>Level 2: Column</li>
		 * </ul>
		 * @return int
		 */
		public int getLevel() 
		{
			// The count of ancestors, so a top-level element is level 0.
			int level = 0;
			BaseElement parent = getParent();
			while ( parent != null ) 
			{
				level++;
				parent = parent.getParent();
			}
			return level;
		}
		
	}
	
	protected abstract class ObjectElement
		extends BaseElement 
	{
		/** 
		 * Constructs a new instance
		 * <p />
		 * @param elementName
		 * @param parentElement
		 */
		public ObjectElement(String elementName, BaseElement parentElement) 
		{
			super(elementName, parentElement);
		}
		
		/** 
		 * Adds a list of associations be assigned to this state element instance.  
		 * This is used to signify a metadata promotion object tracked from a parse
		 * operation should be updated with associations when or if it is
		 * provided to a metadata object writer to build a valid metadata promotion model.
		 * <p />
		 * @param name The name of association (or list) to add.
		 * @param list The list of generic associations to add to this object element.
		 */
		public abstract void addAssociation(String name, List<?> list);
		
		/**
		 * Returns <code>true</code> if the collection state manager detected that an 
		 * association was added to the object.  This is used to verify that an 
		 * association is being added to the parent object of the detected association.
		 * <p />
		 * @return boolean
		 */
		public abstract boolean containsAssociation(String name);
		
		@Override
		public String toString() 
		{
			return "Object: " + getName();
		}
	}
	
	/**
	 * Container for an association element of a parsed metadata object.
	 * 
	 * @see BaseElement
	 */
	protected abstract class AssocElement
		extends BaseElement 
	{

		/**
		 * Constructs a new instance.
		 * <p />
		 * @param name
		 * @param parentElement
		 */
		public AssocElement(String name, BaseElement parentElement) 
		{
			super(name, parentElement);
		}
		
		/**
		 * Returns the association list detected for this association element.
		 * <p />
		 * @return List
		 */
		public abstract List<?> getAssocList();
		
		@Override
		public String toString()
		{
			return "Association: " + getName();
		} 
		
	}

}
