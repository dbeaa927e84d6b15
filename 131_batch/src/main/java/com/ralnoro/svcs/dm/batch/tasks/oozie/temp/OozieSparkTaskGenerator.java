/*
 * Builds the spark action element of an Oozie workflow from a TemporaryOozieJavaTaskModel.
 * createActionNode creates the element named by getActionNodeName, declares the spark-action
 * namespace as its default, then appends one child per setting through addPropertyElement, which
 * drops any setting whose value is empty. createConfiguration and createPropertyElement put their
 * elements in the same namespace, so every child matches its parent.
 */
package com.ralnoro.svcs.dm.batch.tasks.oozie.temp;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Element;
import org.dom4j.Namespace;

public class OozieSparkTaskGenerator extends TemporaryOozieJavaTaskGenerator
{

    private static final String ACTION_ARG_MASTER = "master" ;
    private static final String ACTION_ARG_MODE = "mode" ;
    private static final String ACTION_ARG_CLASS = "class" ;
    private static final String ACTION_ARG_JAR = "jar" ;
    private static final String ACTION_ARG_SPARK_OPTS = "spark-opts" ;
    private static final String ACTION_ARG_DRIVERARG = "arg" ;
    private static final String WORKFLOW_ACTION_NODE_SPARK = "spark";
    private static final String SPARK_ACTION_NAMESPACE = "uri:oozie:spark-action:0.2";
    private static final String ACTION_ARG_NAME = "name";
    /**
     * Shared by the configuration and property elements so they carry the same namespace URI that
     * createActionNode declares on the action node.
     */
    private static final Namespace SPARK_NS = new Namespace("",SPARK_ACTION_NAMESPACE);
    
    @Override
    protected String getActionNodeName()
    {
        return WORKFLOW_ACTION_NODE_SPARK;
    }

        /**
     * Contains the action elements which are translated into XML
     * @param model
     */
    @Override
    protected Element createActionNode(TemporaryOozieJavaTaskModel model)
    {
        Element actionNode = createElement( getActionNodeName() );
        actionNode.addNamespace("",SPARK_ACTION_NAMESPACE) ;
        // The call order fixes the child order: master, mode, name, class, jar, spark-opts, arg. A
        // missing key yields null and the child is skipped, while a non-String value fails the
        // cast with ClassCastException.
        addPropertyElement(actionNode, ACTION_ARG_MASTER, (String) model.getArgs().get(ACTION_ARG_MASTER));
        addPropertyElement(actionNode, ACTION_ARG_MODE, (String) model.getArgs().get(ACTION_ARG_MODE));
        // Unlike the others, name comes from the model's action name, not from the args map.
        addPropertyElement(actionNode, ACTION_ARG_NAME, model.getActionName()) ;
        addPropertyElement(actionNode, ACTION_ARG_CLASS, (String) model.getArgs().get(ACTION_ARG_CLASS));
        addPropertyElement(actionNode, ACTION_ARG_JAR, (String) model.getArgs().get(ACTION_ARG_JAR));
        addPropertyElement(actionNode, ACTION_ARG_SPARK_OPTS, (String) model.getArgs().get(ACTION_ARG_SPARK_OPTS));
        // Only one arg element is written here, holding the whole value stored under "arg".
        addPropertyElement(actionNode,ACTION_ARG_DRIVERARG,(String) model.getArgs().get(ACTION_ARG_DRIVERARG));
        return actionNode;
    }
    
    @Override
    protected Element createConfiguration()
    {
        // Returned empty; nothing in this class adds properties to it.
        Element configurationElement = createElement("configuration",SPARK_NS);
        return configurationElement ;
    }
    
    @Override
    protected String getArgumentNodeName()
    {
        return ACTION_ARG_DRIVERARG ;
    }
    
 // Creates a key/value pair for the configuration properties
    private Element createPropertyElement( String key, String value ) 
    {
        Element e = createElement( key, SPARK_NS ) ;
        e.addText( value ) ;
        return e ;
    }
   // Adds a key/value pair element to a given Element
    private void addPropertyElement( Element addTo, String key, String value ) 
    {
        // StringUtils.isEmpty is true for null and "", so a null or empty value leaves the element
        // out. A value of " " is still written.
        if ( !StringUtils.isEmpty( key ) && !StringUtils.isEmpty( value ) ) 
        {
            addTo.add( createPropertyElement( key, value ) ) ;
        }
    }

}
