/*
 * Builds replacement names for transport nodes whose names clash at the target, and applies them
 * to the nodes in place. getRenamedNodes is the entry point for a batch. It first rebuilds the
 * names of nodes already marked renamed, so that a copy counter sits before the extension. It then
 * runs each node being created through the supplied NameValidator, renaming again while the name
 * is invalid or clashes with another renamed node in the same container. Candidate names come from
 * generateDefaultCopyName and are checked against a set of sibling names and then against
 * ContentValidationService.canCreate under the parent identity; they are shortened when the
 * service reports a length limit. One set of renamed nodes is shared across these steps and
 * returned in the order nodes were first added.
 */
package com.ralnoro.svcs.content.lifecycle.dao;

import com.ralnoro.svcs.common.client.ObjectIdentityUtils;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.InvalidLengthException;
import com.ralnoro.svcs.content.framework.client.NameInUseException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.lifecycle.client.Container;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.ContentValidationService;
import com.ralnoro.svcs.content.lifecycle.client.Nested;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportNode;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportUtil;
import com.ralnoro.svcs.content.logging.client.LogItem;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeUIService;
import com.ralnoro.text.Message;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Both collaborators arrive through the annotated setters, so they must be set before any rename
 * or log entry is made.
 */
@Repository
public class TransportNodeRenameUtil {
    
    /**
     * Asked by validateName whether a name can be created under a parent; which exception it
     * throws decides whether the name is accepted, shortened, skipped or the search fails.
     */
    private ContentValidationService validationService;
    
    /**
     * Used only to turn an object type name into the display type shown in log entries.
     */
    private ObjectTypeUIService objectTypeUIService;

    @Autowired
    public void setObjectTypeUIService(ObjectTypeUIService objectTypeUIService) {
        this.objectTypeUIService = objectTypeUIService;
    }
    
    @Autowired
    public void setContentValidationService(ContentValidationService validationService) {
        this.validationService = validationService;
    }
    
    /**
     * Shorthand for the first copy name, index 1, without extension handling: "report.txt" gives
     * "report.txt(1)".
     */
    public String generateDefaultCopyName(String originalName) {
        return generateDefaultCopyName(originalName, 1);
    }

    /**
     * Extensions are never split on this path, so the counter always goes at the end of the name.
     */
    public String generateDefaultCopyName(String originalName, int copyIndex) {
        return generateDefaultCopyName(originalName, copyIndex, false);
    }

    /**
     * Appends the index in parentheses, or puts it before the last dot when extensionsSupported is
     * set and the name has a dot. For "report.txt" and 2 this gives "report(2).txt", or
     * "report.txt(2)" without extension support. Negative indexes are rejected, and 0 returns the
     * name unchanged; the error path of generateNewName relies on this when renameCount is 0.
     */
    public String generateDefaultCopyName(String originalName, int copyIndex, boolean extensionsSupported) {
        if (copyIndex < 0) {
            throw new IllegalArgumentException(
                "Invalid index used to generate object's name.");
        }
        
        if (copyIndex == 0) {
            return originalName;
        }
        
        if (extensionsSupported) {
            // Only the last dot counts, so "a.tar.gz" becomes "a.tar(1).gz"; a leading dot leaves
            // an empty base, so ".cfg" becomes "(1).cfg".
            int index = originalName.lastIndexOf('.');
            if (index > -1) {
                String name = originalName.substring(0, index);
                String extension = originalName.substring(index);
                return name + '(' + copyIndex + ')' + extension;
            }
        }
        
        return originalName + '(' + copyIndex + ')'; 
    }

    /**
     * Public entry with no validator, so extensions are never split and the search starts at index
     * 1. It either returns a name accepted by both the sibling set and the validation service or
     * throws IllegalStateException.
     */
    public String generateNewName(TargetTransportNode node, Set<String> names, TargetTransportOperation<?> operation) 
        throws ValidationException {
        return generateNewName(node, names, 0, null, operation);
    }
    
    /**
     * Candidates are built from the content object's name when there is one, otherwise from the
     * node's own name. A node already renamed to "x(1)" whose content object is named "x" is
     * therefore numbered again from "x". renameCount skips indexes already used: with 2, the first
     * candidate uses index 3.
     */
    private String generateNewName(TargetTransportNode node, Set<String> names,
        int renameCount, NameValidator validator, TargetTransportOperation<?> operation)
        throws ValidationException {

        if (node == null) {
            throw new IllegalArgumentException("Illegal node name");
        }
            
        String originalName = null;
                
        ContentComponent comp = node.getContentObject();
        if (comp != null) {
            originalName = comp.getName();
        } else {
            originalName = node.getName();
        }
        
        // Computed once, so every candidate is checked under the same parent.
        ObjectIdentity parentIdentity = getParentIdentity(node, operation);
        
        String newName = null;
        boolean extensionsSupported = validator == null ? false : validator.areExtensionsSupported();

        // Try names with an index from renameCount + 1 up to 9999.
        // Keep incrementing until duplicate name not found.
        int count = 9999;
        // The bound is exclusive, so the last index tried is 9998. Each candidate may be replaced
        // by the validator's own form of it before it is checked.
        for (int index = renameCount + 1; index < count; index++) {
            newName = generateDefaultCopyName(originalName, index, extensionsSupported);
            if (validator != null) {
                String tmpName = validator.generateNewName(newName);
                if (tmpName != null) {
                    newName = tmpName;
                }
            }
            
            // A null result means the candidate is taken by a sibling, is in use at the target, or
            // is too long with no usable limit; the loop then moves to the next index.
            newName = validateName(node, names, originalName, parentIdentity, newName, validator);
            if (newName != null) {
                return newName;
            }
        }
        
        // Use original name with original extension for error message.
        if (newName == null) {
            // With renameCount 0 this is the plain original name, because index 0 returns the name
            // unchanged.
            newName = this.generateDefaultCopyName(originalName, renameCount, extensionsSupported);
        }
        
        String msg = Message.format(RB.getStringResource("TransportNodeRenameUtil.SameName.fmt.txt", operation.getLocale()), newName);
        // Running out of indexes is raised as an unchecked state error, not as a
        // ValidationException, so handlers of ValidationException do not catch it.
        throw new IllegalStateException(msg);
    }

    /**
     * Resolves where a new name would be created. A node with no container goes under the
     * operation's target container, and a node inside another transport node goes under that
     * node's target id and type. The result is null when the container is not a transport node or
     * has no target id yet, and that null is passed on to canCreate.
     */
    private ObjectIdentity getParentIdentity(TargetTransportNode node, TargetTransportOperation<?> operation) {
        ObjectIdentity parentIdentity = null; 
        Container<?> container = node.getContainer();
        if (container == null) {
        	parentIdentity = ObjectIdentityUtils.createObjectIdentity(operation.getTargetContainer());
        } else if (container instanceof TargetTransportNode) {
            TargetTransportNode tnn = (TargetTransportNode) container;
            if (tnn.getTargetId() != null) {
                parentIdentity = new ObjectIdentity();
                parentIdentity.setId(tnn.getTargetId());
                parentIdentity.setObjectType(tnn.getObjectType()); 
            }
        }
        return parentIdentity;
    }

    private String validateName(TargetTransportNode node, Set<String> names, 
        String originalName, ObjectIdentity parentIdentity, String generatedName, 
        NameValidator nameValidator) throws ValidationException {
        String newName = null;
        
        // This sibling check is case-sensitive, while duplicateNodeExists compares names ignoring
        // case.
        if (!names.contains(generatedName)) {
            try {
                validationService.canCreate(generatedName, node.getObjectType(), 
                    parentIdentity);
                newName = generatedName;
            } catch (InvalidLengthException e) {
                // Name too long, truncate the portion 
                // of the name that has repeated copies and try again.
                int maxLength = e.getMaxLength();
                // With no positive limit the candidate is dropped and null is returned, so the
                // caller moves to the next index.
                if (maxLength > 0) {
                    boolean extensionsSupported = nameValidator == null ? false : nameValidator.areExtensionsSupported();
                    generatedName = truncateName(originalName, generatedName, maxLength, extensionsSupported);
                    // The shortened name goes through both checks again and may be shortened again
                    // if the service still reports it too long.
                    newName = validateName(node, names, originalName, parentIdentity, generatedName, nameValidator);
                }
            } catch (NameInUseException e) {
                // Do nothing - name in use
            } catch (ValidationException e) {
                // Any other validation failure ends the whole search instead of trying another
                // index.
                throw e;
            }
        }

        return newName;
    }   
    
    /**
     * Keeps the copy counter and extension whole and cuts only the base name; numChars starts as
     * the length the counter added to the original name. For example, with original "report.txt",
     * generated "report(2).txt" and limit 10, numChars is 3, plus 4 for ".txt" gives 7, and the
     * base "report" is cut to 3 characters, giving "rep(2).txt". Trailing blanks left by the cut
     * are trimmed, so the result may be shorter than the limit.
     */
    private String truncateName(String originalName, String generatedName, int maxLength, boolean extensionsSupported) {
        String copyCounter = null; 
        String extension = null;
        int numChars = generatedName.length() - originalName.length();
        
        if (extensionsSupported && generatedName.lastIndexOf('.') > -1) {
            int extensionIndex = generatedName.lastIndexOf('.');
            extension = generatedName.substring(extensionIndex);
            numChars += extension.length();
            String name = generatedName.substring(0, generatedName.length() - numChars);
            copyCounter = generatedName.substring(generatedName.length() - numChars, extensionIndex);
            generatedName = name.substring(0, maxLength - numChars).trim();
            generatedName = generatedName + copyCounter + extension;
        } else {
            // Without extensions, "report(2)" from "report" with limit 8 keeps "repor" and gives
            // "repor(2)". When both names are equal, as in the call from getRenamedNodes, the
            // counter is empty and the name is simply cut to maxLength.
            copyCounter = generatedName.substring(generatedName.length() - numChars);
            generatedName = generatedName.substring(0, maxLength - numChars).trim();
            generatedName = generatedName + copyCounter;
        }
        return generatedName;
    }
    
    /**
     * Returns every node that ended up renamed, in first-seen order and without duplicates. These
     * are nodes already marked renamed, nodes renamed during validation, and renamed nested nodes
     * of created nodes. Without a validator nothing is renamed here, and only the nodes already
     * marked renamed come back.
     */
    public <T extends TargetTransportNode> List<T> getRenamedNodes(List<T> nodes, NameValidator validator, 
        TargetTransportOperation<T> operation, List<LogItem> logItems) throws ValidationException {
        Set<T> renamedNodes = new LinkedHashSet<T>();
        for (T node: nodes) {
            if (node.isRenamed()) {
                renamedNodes.add(node);

                // If a validator was supplied, validate the new name as well.
                if (validator != null) {
                    String newName = null;
                    String currentName = node.getName();
                    
                    boolean rename = false;
                    
                    // A name is rebuilt only when the validator supports extensions and the name
                    // contains a dot.
                    if (validator.areExtensionsSupported() && currentName.lastIndexOf('.') > -1) {
                        ContentComponent comp = node.getContentObject();
                        String originalName = comp == null ? currentName : comp.getName();
                        // If the original name and current name are different, then the object name must have
                        // been changed during the import and that is the
                        // name we should base our copy counter off of. If they are both the same, then 
                        // the object name has not been changed, and we should apply the counter off of
                        // the name supplied, which could be the original name or directly from import.
                        if (!originalName.equalsIgnoreCase(currentName)
                            && currentName.regionMatches(true, 0, originalName, 0, originalName.length())) {
                            // The suffix past the original name is taken as the copy counter and
                            // moved in front of the extension. For example, original "report.txt"
                            // and current "report.txt(2)" give counter "(2)", base "report" and
                            // extension ".txt", so the current name becomes "report(2).txt".
                            int numChars = currentName.length() - originalName.length();
                            String copyCounter = currentName.substring(currentName.length() - numChars);
                            String baseName = currentName.substring(0, currentName.length() - numChars);
                            int extensionIndex = baseName.lastIndexOf('.');
                            String extension = baseName.substring(extensionIndex);
                            baseName = baseName.substring(0, extensionIndex);
                            currentName = baseName + copyCounter + extension;
                            rename = true;
                        }
                    }
                    
                    // The validator may rewrite the name; a different result also forces the
                    // rename below, while null keeps the current name.
                    newName = validator.generateNewName(currentName);
                    if (newName != null && !newName.equals(currentName)) {
                        rename = true;
                    }
                    
                    if (rename) {    
                        // A new name must avoid the name of every child of the container that has
                        // the same object type.
                        Set<String> names = new HashSet<String>();
                        Container<T> container = node.getContainer();
                        if (container != null) {
                            long objectType = node.getObjectType();
                            List<T> children = container.getChildren();
                            for (T child : children) {
                                if (child.getObjectType() == objectType) {
                                    names.add(child.getName());
                                }
                            }
                        }
                        
                        // The adjusted name is kept unless a sibling or an object at the target
                        // already has it; then a new name is built from the content object's
                        // name, or the node's name, starting again at index 1.
                        String adjustedName = newName == null ? currentName : newName;
                        // adjustedName is passed as both the original and the generated name, so a
                        // length failure cuts it to the limit with no counter to keep.
                        newName = validateName(node, names, adjustedName, getParentIdentity(node, operation),
                            adjustedName, validator);
                        if (newName == null) {
                            newName = generateNewName(node, names, 0, validator, operation);
                        }
                        if (newName != null) {
                            // The node is renamed in place and is already in renamedNodes from the
                            // step above.
                            node.rename(newName);
                        }
                    }
                }
            }
        }
        
        // This pass starts only after every pre-renamed node is in the set, so duplicate checks
        // see every name fixed in the first pass.
        if (validator != null) {
            for (T nextNode : nodes) {
                if (TransportUtil.isCreating(nextNode)) {
                    validateNode(nextNode, validator, operation, renamedNodes, logItems);
                    // Nested nodes are collected after their parent is validated; they are added
                    // to the set but not validated themselves.
                    renameNestedNodes(nextNode, renamedNodes);   
                }
            }
        }

        // The copy keeps the insertion order of the LinkedHashSet.
        return new ArrayList<T>(renamedNodes);
    }
    
    /**
     * Repeats until the validator accepts the name and no other renamed node in the same container
     * has it ignoring case. Each rename raises renameCount, so a first clash gives "x(1)" and a
     * second gives "x(2)". Sibling names are read once, when first needed, and are not refreshed
     * after later renames. A log entry is added only when isValidName rejected a name, the node
     * has a content object and logItems is non-null.
     */
    private <T extends TargetTransportNode> void validateNode(T node, NameValidator validator, 
        TargetTransportOperation<T> operation, Set<T> renamedNodes, List<LogItem> logItems) 
        throws ValidationException {
        Set<String> names = null;
        
        int renameCount = 0;
        boolean failedValidation = false;
        boolean validated = false;
        while (!validated) {
            String name = node.getName();
            validated = validator.isValidName(name, node, operation);
            if (!validated) {
                // Generate new name
                if (names == null) {
                    names = getSiblingNames(node);
                }
                renameCount = renameNode(node, names, renameCount, operation, renamedNodes, validator); 
                failedValidation = true;
            } else {
                // Duplicate name with changes that have been applied?
                if (!renamedNodes.isEmpty() && duplicateNodeExists(node, renamedNodes)) {
                    if (names == null) {
                        names = getSiblingNames(node);
                    }
                    
                    int originalCount = renameCount;
                    renameCount = renameNode(node, names, renameCount, operation, renamedNodes, validator);
                    // A rename produced a new name, which must pass isValidName again, so the loop
                    // goes round once more.
                    if (renameCount > originalCount) {
                        validated = false;
                    }
                }
            }
        }

        if (failedValidation) {
            ContentComponent comp = node.getContentObject();
            if (comp != null) {
                String displayType = TransportUtil.getDisplayType(comp.getObjectTypeName(), operation.getLocale(), objectTypeUIService);
                // The content object's name is shown as the original name beside the name the node
                // now carries.
                String originalName = node.getContentObject().getName();
                String msg = Message.format(RB.getStringResource("TransportNodeRenameUtil.RenamedObjectConflict.fmt.txt", operation.getLocale()), displayType, originalName, node.getName());
                LogItem logItem = createLogItem(operation, 200, msg, comp.getObjectTypeName()); 
                if (logItems != null) {
                    logItems.add(logItem);
                }
            }
        }
    }
    
    /**
     * Asks generateNewName for a name past renameCount, applies it to the node, records the node
     * as renamed and returns the count plus one; if the search fails it throws instead.
     */
    private <T extends TargetTransportNode> int renameNode(T node, Set<String> names, int renameCount,
        TargetTransportOperation<T> operation, Set<T> renamedNodes, NameValidator validator) throws ValidationException {
        String name = generateNewName(node, names, renameCount, validator, operation);
        if (name != null) {
            node.rename(name);
            renamedNodes.add(node);
            renameCount++;
        } 
        return renameCount;
    }
    
    /**
     * Node and container are compared by reference, object type by value and name ignoring case.
     * The node itself is skipped, since renameNode puts it into the same set.
     */
    private <T extends TargetTransportNode> boolean duplicateNodeExists(T node, Set<T> renamedNodes) {
        for (T renamedNode : renamedNodes) {
            if (renamedNode != node &&
                renamedNode.getObjectType() == node.getObjectType() && 
                renamedNode.getName().equalsIgnoreCase(node.getName()) &&
                renamedNode.getContainer() == node.getContainer()) {
                
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Returns the names of every child of the node's container with the same object type; the set
     * is empty for a node with no container.
     */
    private <T extends TargetTransportNode> Set<String> getSiblingNames(T node) {
        Set<String> names = new HashSet<String>();
        Container<T> container = node.getContainer();
        if (container != null) {
            long objectType = node.getObjectType();
            List<T> children = container.getChildren();
            for (T child : children) {
                if (child.getObjectType() == objectType) {
                    names.add(child.getName());
                }
            }
        }
        return names;
    }
    
    /**
     * Walks nested nodes depth-first and adds each renamed transport node to the set. A nested
     * node that is not a TargetTransportNode is skipped together with everything below it. The
     * cast to T is unchecked, hence the suppression.
     */
    @SuppressWarnings("unchecked")
    private <T extends TargetTransportNode> void renameNestedNodes(T node, Set<T> renamedNodes) {
        List<Nested> nestedNodes = node.getNestedNodes();
        if (nestedNodes != null && !nestedNodes.isEmpty()) {
            for (Nested nestedNode: nestedNodes) {
                if ((Object) nestedNode instanceof TargetTransportNode) { 
                    if (((TargetTransportNode) (Object) nestedNode).isRenamed()) {
                        renamedNodes.add((T) (Object) nestedNode);
                    }    
                    renameNestedNodes((T) (Object) nestedNode, renamedNodes);
                } 
            }
        }
    }
    
    /**
     * Builds a log entry stamped with the current time and classified by the display type of
     * objectTypeName.
     */
    private LogItem createLogItem(ContentOperation<?> operation, int priority, String text,
        String objectTypeName) {
        String displayType = TransportUtil.getDisplayType(objectTypeName, operation.getLocale(), objectTypeUIService);
        LogItem logItem = new LogItem(null);
        logItem.setDate(new Date());
        logItem.setClassifier(displayType);
        logItem.setPriority(priority);
        logItem.setText(text);
        return logItem;
    }

}
