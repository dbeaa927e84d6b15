/*
 * Builds READ audit records from the values returned by content and resource client get* and find*
 * methods, looking only at the return value and not at the arguments. A single ContentComponent
 * yields one record. A List whose elements are all ContentComponents yields one record per
 * element, in list order. Any other return value yields an empty list. Each record carries the
 * component's id, its type name and exactly one entry: "path" for a ContentNode, otherwise "name".
 */
package com.ralnoro.svcs.aop.auditing.content;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentNode;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ReadContentAuditAdvice extends AbstractAuditAfterReturningAdvice {

    @Override
    protected Audit createAuditRecord(Object target, Object[] arguments, Object value) {
        // This method won't be used,
        // since we override behavior to process multiple results into
        // multiple audit records in alternate method below
        return null;
    }

    @Override
    public List<Audit> createAuditRecords(Object target, Object[] arguments, Object value) {
        // A new list is built on every call, so callers always get a list and never null, even
        // when nothing is audited.
        List<Audit> audits = new ArrayList<Audit>();
        // A null return value produces no records at all.
        if (value == null) {
            return audits;
        }

        if (value instanceof ContentComponent) {
            Audit auditRecord = initAudit();
            auditRecord.setActionType(AuditableAction.READ.toString());
            auditRecord.setObjectId(((ContentComponent) value).getId());
            auditRecord.setObjectType(((ContentComponent) value).getObjectTypeName());

            AuditEntry ae = null;
            // Nodes are identified by their path; every other component by its name.
            if (value instanceof ContentNode) {
                ContentNode cn = (ContentNode) value;
                ae = new AuditEntry("path", cn.getPath());
            } else {
                ae = new AuditEntry("name", ((ContentComponent) value).getName());
            }
            List<AuditEntry> aeList = new ArrayList<AuditEntry>();
            aeList.add(ae);
            auditRecord.setAuditEntries(aeList);

            audits.add(auditRecord);
        } else if (value instanceof List<?>) {
            // check if this a contentComponent list
            if (isAContentComponent((List<?>) value)) {
                // This unchecked cast holds only because isAContentComponent has just checked
                // every element. An empty list also passes that check and simply produces no
                // records.
                List<ContentComponent> list = (List<ContentComponent>) value;
                for (ContentComponent c : list) {
                    Audit auditRecord = initAudit();
                    auditRecord.setActionType(AuditableAction.READ.toString());
                    auditRecord.setObjectId(c.getId());
                    auditRecord.setObjectType(c.getObjectTypeName());

                    AuditEntry ae = null;
                    if (c instanceof ContentNode) {
                        ContentNode cn = (ContentNode) c;
                        ae = new AuditEntry("path", cn.getPath());
                    } else {
                        ae = new AuditEntry("name", c.getName());
                    }
                    List<AuditEntry> aeList = new ArrayList<AuditEntry>();
                    aeList.add(ae);
                    auditRecord.setAuditEntries(aeList);
                    audits.add(auditRecord);
                }
            }
        }
        return audits;
    }

    // Ensure that this is a list of ContentComponents
    private boolean isAContentComponent(List<?> objects) {
        for (Object o : objects) {
            // A single element that is not a ContentComponent rejects the whole list, so a mixed
            // list such as [component, "text"] produces no records, not one.
            if (!(o instanceof ContentComponent)) {
                return false;
            }
        }
        // Also reached for an empty list, which counts as a list of components.
        return true;
    }

    /**
     * Defines the event(s) where this advice is applied for audit record generation
     */
    @Override
    @Pointcut("execution(* com.ralnoro.svcs.resource.platform..client..*.get*(..))"
            + "|| execution(* com.ralnoro.svcs.content..client..*.get*(..))"
            + "|| execution(* com.ralnoro.svcs.resource.platform..client..*.find*(..))"
            + "|| execution(* com.ralnoro.svcs.content..client..*.find*(..))")
    public void auditPointcut() {
       // Just a pointcut
    }
}
