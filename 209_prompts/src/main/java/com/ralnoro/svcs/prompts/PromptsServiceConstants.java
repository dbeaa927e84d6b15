/*
 * Holds the string and QName constants that name the XML elements of the prompts web service: its
 * operations, its request and response parts, its fault layout and its versions. Each QName pairs
 * the single namespace URI with a local name declared above it. The private constructor keeps the
 * class from being instantiated.
 */
package com.ralnoro.svcs.prompts;

import com.ralnoro.util.UsageVersion;

import javax.xml.namespace.QName;

/**
* PromptsServiceConstants
*/
public final class PromptsServiceConstants
{
	/*
	 * Namespace URI
	 */
    public static final String PROMPTS_WEB_SERVICE_NAMESPACE_URI = "http://support.ralnoro.com/xml/namespace/prompts/PromptsService"; //$NON-NLS-1$


    /**
     * These values equal the names of the public operation methods GetPossiblePromptValues and
     * GetMaxSupportedVersion in PromptsService; renaming one side alone makes the two differ.
     */
    public static final String XML_ELEMENT_OPERATION_GET_POSSIBLE_PROMPT_VALUES = "GetPossiblePromptValues"; //$NON-NLS-1$
    public static final String XML_ELEMENT_OPERATION_GET_MAX_SUPPORTED_VERSION  = "GetMaxSupportedVersion"; //$NON-NLS-1$

    /**
     * Both versions are 1.0. PromptsService passes CURRENT_VERSION to the max-version response
     * writer, so raising it changes what that operation answers.
     */
    public final static UsageVersion INITIAL_VERSION = new UsageVersion(1,0);
    public final static UsageVersion CURRENT_VERSION = new UsageVersion(1,0);

    /**
     * Root element names of the two responses. Unlike most names here, they have no QName in this
     * class.
     */
    public static final String XML_ELEMENT_POSSIBLE_PROMPT_VALUES_RESPONSE = "GetPossiblePromptValuesResponse"; //$NON-NLS-1$
    public static final String XML_ELEMENT_GET_MAX_SUPPORTED_VERSION_RESPONSE  = "GetMaxSupportedVersionResponse"; //$NON-NLS-1$

    /**
     * Element names for the user id and the password; no QName is built for either here.
     */
    public static final String XML_ELEMENT_OMR_USER_ID  = "metauser"; //$NON-NLS-1$
    public static final String XML_ELEMENT_OMR_PASSWORD = "metapass"; //$NON-NLS-1$

    /**
     * Local names of the request and response parts. Each of these has a QName below with the same
     * suffix.
     */
    public static final String XML_ELEMENT_VERSION                      = "Version"; //$NON-NLS-1$
    public static final String XML_ELEMENT_LANG                         = "Lang"; //$NON-NLS-1$
    public static final String XML_ELEMENT_QUERY_PARAMETERS             =  "QueryParameters"; //$NON-NLS-1$
    public static final String XML_ELEMENT_PROMPT_DEFINITION_ID         = "PromptDefinitionId"; //$NON-NLS-1$
    public static final String XML_ELEMENT_PROMPT_GROUP_CONTAINER       = "PromptGroupContainer"; //$NON-NLS-1$
    public static final String XML_ELEMENT_PROMPT_VALUES_CONTAINER      = "PromptValuesContainer"; //$NON-NLS-1$
    public static final String XML_ELEMENT_SEARCH_CRITERIA_CONTAINER    = "SearchCriteriaContainer"; //$NON-NLS-1$
    public static final String XML_ELEMENT_FILTER_ITEM_ID               = "FilterItemId"; //$NON-NLS-1$
    public static final String XML_ELEMENT_QUERY_RESULT                 = "QueryResult"; //$NON-NLS-1$
    public static final String XML_ELEMENT_VALUE_ITEM_LIST_CONTAINER    = "ValueItemListContainer"; //$NON-NLS-1$
    public static final String XML_ELEMENT_MAX_VERSION                  = "MaxVersion"; //$NON-NLS-1$

    /**
     * Names of the fault element and its four children: the code, the exception class, the message
     * and the trace. Each has a matching QName further down.
     */
    public static final String XML_ELEMENT_PROMPTS_SERVICE_FAULT                    = "PromptsServiceFault"; //$NON-NLS-1$
    public static final String XML_ELEMENT_PROMPTS_SERVICE_EXCEPTION_CODE           = "PromptsServiceExceptionCode"; //$NON-NLS-1$
    public static final String XML_ELEMENT_PROMPTS_SERVICE_EXCEPTION_CLASS          = "PromptsServiceExceptionClass"; //$NON-NLS-1$
    public static final String XML_ELEMENT_PROMPTS_SERVICE_EXCEPTION_MESSAGE        = "PromptsServiceExceptionMessage"; //$NON-NLS-1$
    public static final String XML_ELEMENT_PROMPTS_SERVICE_EXCEPTION_TRACE          = "PromptsServiceExceptionTrace"; //$NON-NLS-1$

    /**
     * These QNames use the string constants declared above. Because those are compile-time
     * constants, the QName values do not depend on declaration order. Two QNames are equal only
     * when both the namespace and the local name match; the prefix is ignored.
     */
    public static final QName QNAME_VERSION = new QName(PROMPTS_WEB_SERVICE_NAMESPACE_URI, XML_ELEMENT_VERSION);
    public static final QName QNAME_LANG = new QName(PROMPTS_WEB_SERVICE_NAMESPACE_URI, XML_ELEMENT_LANG);
    public static final QName QNAME_QUERY_PARAMETERS = new QName(PROMPTS_WEB_SERVICE_NAMESPACE_URI, XML_ELEMENT_QUERY_PARAMETERS);
    public static final QName QNAME_PROMPT_DEFINITION_ID = new QName(PROMPTS_WEB_SERVICE_NAMESPACE_URI, XML_ELEMENT_PROMPT_DEFINITION_ID);
    public static final QName QNAME_PROMPT_GROUP_CONTAINER = new QName(PROMPTS_WEB_SERVICE_NAMESPACE_URI, XML_ELEMENT_PROMPT_GROUP_CONTAINER);
    public static final QName QNAME_PROMPT_VALUES_CONTAINER = new QName(PROMPTS_WEB_SERVICE_NAMESPACE_URI, XML_ELEMENT_PROMPT_VALUES_CONTAINER);
    public static final QName QNAME_FILTER_ITEM_ID = new QName(PROMPTS_WEB_SERVICE_NAMESPACE_URI, XML_ELEMENT_FILTER_ITEM_ID);
    public static final QName QNAME_QUERY_RESULT = new QName(PROMPTS_WEB_SERVICE_NAMESPACE_URI, XML_ELEMENT_QUERY_RESULT);
    public static final QName QNAME_VALUE_ITEM_LIST_CONTAINER = new QName(PROMPTS_WEB_SERVICE_NAMESPACE_URI, XML_ELEMENT_VALUE_ITEM_LIST_CONTAINER);
    public static final QName QNAME_SEARCH_CRITERIA_CONTAINER = new QName(PROMPTS_WEB_SERVICE_NAMESPACE_URI, XML_ELEMENT_SEARCH_CRITERIA_CONTAINER);
    public static final QName QNAME_MAX_VERSION = new QName(PROMPTS_WEB_SERVICE_NAMESPACE_URI, XML_ELEMENT_MAX_VERSION);

    /**
     * The fault QNames share the service namespace, so a fault child with the same local name in
     * another namespace is not equal to them.
     */
    public static final QName QNAME_PROMPTS_SERVICE_FAULT = new QName(PROMPTS_WEB_SERVICE_NAMESPACE_URI, XML_ELEMENT_PROMPTS_SERVICE_FAULT);
    public static final QName QNAME_PROMPTS_SERVICE_EXCEPTION_CODE = new QName(PROMPTS_WEB_SERVICE_NAMESPACE_URI, XML_ELEMENT_PROMPTS_SERVICE_EXCEPTION_CODE);
    public static final QName QNAME_PROMPTS_SERVICE_EXCEPTION_CLASS = new QName(PROMPTS_WEB_SERVICE_NAMESPACE_URI, XML_ELEMENT_PROMPTS_SERVICE_EXCEPTION_CLASS);
    public static final QName QNAME_PROMPTS_SERVICE_EXCEPTION_MESSAGE = new QName(PROMPTS_WEB_SERVICE_NAMESPACE_URI, XML_ELEMENT_PROMPTS_SERVICE_EXCEPTION_MESSAGE);
    public static final QName QNAME_PROMPTS_SERVICE_EXCEPTION_TRACE = new QName(PROMPTS_WEB_SERVICE_NAMESPACE_URI, XML_ELEMENT_PROMPTS_SERVICE_EXCEPTION_TRACE);

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    /*
     * CONSTRUCTOR
     */
    private PromptsServiceConstants()
    {
    }

}
