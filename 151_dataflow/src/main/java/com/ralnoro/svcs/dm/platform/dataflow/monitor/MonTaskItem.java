package com.ralnoro.svcs.dm.platform.dataflow.monitor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Represents an active monitor task item.
 */
public class MonTaskItem {

    /**
     * The task id.
     */
    protected String mId;

    /**
     * The repository id.
     */
    protected String mReposId;

    /**
     * The file name.
     */
    protected String mFileName;

    /**
     * The row position for the task.
     */
    protected int mPosition;

    /**
     * The tasks field mapping collection.
     * Key is the monitor rule field name, value is the task field name.
     */
    protected HashMap<String, String> mFieldMap;

    /**
     * Starts empty so load, save and equals can use the map before any mappings exist; the other
     * fields stay null until load or direct assignment.
     */
    public MonTaskItem() {
        mFieldMap = new HashMap<String, String>();
    }

    /**
     * Two task items are equal when id, repository id, file name, position
     * and all field mappings match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof MonTaskItem)) {
            return false;
        }
        MonTaskItem taskItem = (MonTaskItem) obj;
        if (mId == null ? taskItem.mId != null : !mId.equals(taskItem.mId)) {
            return false;
        }
        if (mReposId == null ? taskItem.mReposId != null : !mReposId.equals(taskItem.mReposId)) {
            return false;
        }
        if (mFileName == null ? taskItem.mFileName != null : !mFileName.equals(taskItem.mFileName)) {
            return false;
        }
        if (mPosition != taskItem.mPosition) {
            return false;
        }
        // compare the field mappings in both directions
        for (Map.Entry<String, String> entry : mFieldMap.entrySet()) {
            String key = entry.getKey();
            // A key absent from the other map yields null there, which never equals a stored
            // value, so an extra key on either side makes the items unequal.
            if (!entry.getValue().equals(taskItem.mFieldMap.get(key))) {
                return false;
            }
        }
        for (Map.Entry<String, String> entry : taskItem.mFieldMap.entrySet()) {
            String key = entry.getKey();
            if (!entry.getValue().equals(mFieldMap.get(key))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Task items have a unique identifier, the "uuid" attribute.
     * This hashcode is formulated with this in mind.
     */
    @Override
    public int hashCode() {
        // Only the id is hashed, which stays consistent with equals because equal items always
        // share an id; items without an id all land in one bucket.
        if (mId != null) {
            return mId.hashCode();
        }
        return 42;
    }

    /**
     * Read in a monitor rule file task item node.
     */
    public boolean load(Element item) {
        //task_items
             //task
        	    	  mId = item.getAttribute("uuid");
        	    	  mFileName = item.getAttribute("file_name");
    	    	  mReposId = item.getAttribute("repos_id");
    	    	  // A missing or non-numeric position attribute makes parseInt throw
    	    	  // NumberFormatException.
    	    	  mPosition = Integer.parseInt(item.getAttribute("position"));
    	    	  
            //		  field_mappings
            //		     field_mapping
        	    	  NodeList nodelist = item.getElementsByTagName("field_mappings");
        	    	  Node node = nodelist.item(0);
            	  Element tmp = (Element)node;
            	  nodelist = tmp.getElementsByTagName("field_mapping");
            	  for (int i = 0; i < nodelist.getLength(); i++) {
            		  tmp = (Element)nodelist.item(i);
    	    		  String field_name = tmp.getAttribute("field_name");
    	    		  String task_field_name = tmp.getAttribute("task_field_name");
    	    		  // Mappings are added to the existing map without clearing it, so a repeated
    	    		  // field_name keeps the last mapping, and loading twice merges both sets.
    	    		  mFieldMap.put(field_name, task_field_name);
            	  }
            
        // Always true; malformed input surfaces as an exception instead.
        return true;
    }

    /**
     * Appends a task element under tasks, using the same element and attribute names that load
     * reads back.
     */
    public boolean save(Document doc, Element tasks) {
    	//task_items
        	  Element task = doc.createElement("task");
        	  tasks.appendChild(task);
        	  task.setAttribute("uuid", mId);
     	      task.setAttribute("file_name", mFileName);
        	  task.setAttribute("repos_id", mReposId);
        	  task.setAttribute("position", Integer.toString(mPosition));
        	  
        	//    field_mappings
        	//      field_mapping
        	  Element fields = doc.createElement("field_mappings");
        	  task.appendChild(fields);
        	  
        	  // HashMap iteration order is unspecified, so field_mapping elements may be written
        	  // in any order.
        	  Iterator<Map.Entry<String, String>> it = mFieldMap.entrySet().iterator();
        	  while (it.hasNext()) {
        		  Map.Entry<String, String> pairs = it.next();
        		  Element field = doc.createElement("field_mapping");
        		  fields.appendChild(field);
        		  field.setAttribute("field_name", pairs.getKey());
        		  field.setAttribute("task_field_name", pairs.getValue());

        	  }
        	  
        return true;
    }

}
