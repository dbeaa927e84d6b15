package com.ralnoro.svcs.dm.platform.dataflow.monitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A rule of a monitor job: its id (the "uuid" attribute), repository id, name and expression, and
 * the events it raises, written as a rule element in the job file (the form of MonTaskItem).
 */
public class MonRuleItem {

    protected String mId;
    protected String mReposId;
    protected String mName;
    protected String mExpression;
    protected List<MonEventItem> mEvents = new ArrayList<MonEventItem>();

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MonRuleItem)) {
            return false;
        }
        MonRuleItem rule = (MonRuleItem) obj;
        return Objects.equals(mId, rule.mId) && Objects.equals(mReposId, rule.mReposId)
            && Objects.equals(mName, rule.mName) && Objects.equals(mExpression, rule.mExpression)
            && mEvents.equals(rule.mEvents);
    }

    @Override
    public int hashCode() {
        return mId != null ? mId.hashCode() : 42;
    }

    /** Reads a rule element of a monitor job file. */
    public boolean load(Element item) {
        mId = item.getAttribute("uuid");
        mReposId = item.getAttribute("repos_id");
        mName = item.getAttribute("name");
        NodeList list = item.getElementsByTagName("expression");
        mExpression = list.getLength() > 0 ? list.item(0).getTextContent() : "";
        list = item.getElementsByTagName("event");
        for (int i = 0; i < list.getLength(); i++) {
            MonEventItem event = new MonEventItem();
            if (!event.load((Element) list.item(i))) {
                return false;
            }
            mEvents.add(event);
        }
        return true;
    }

    /** Appends a rule element under rules, with the names that load reads back. */
    public boolean save(Document doc, Element rules) {
        Element rule = doc.createElement("rule");
        rules.appendChild(rule);
        rule.setAttribute("uuid", mId);
        rule.setAttribute("repos_id", mReposId);
        rule.setAttribute("name", mName);
        Element expression = doc.createElement("expression");
        expression.setTextContent(mExpression);
        rule.appendChild(expression);
        Element events = doc.createElement("events");
        rule.appendChild(events);
        for (MonEventItem event : mEvents) {
            event.save(doc, events);
        }
        return true;
    }
}
