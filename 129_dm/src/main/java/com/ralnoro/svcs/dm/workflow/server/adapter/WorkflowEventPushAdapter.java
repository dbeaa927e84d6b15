/*
 * Messages whose body is not a WorkflowEvent are ignored. For one that is, the same message object
 * is reused with its body replaced by a flattened WorkflowTaskEvent, and that message is pushed
 * through the destination's MessageService. invoke returns null on every path.
 */
package com.ralnoro.svcs.dm.workflow.server.adapter;

import com.ralnoro.svcs.dm.workflow.client.model.WorkflowTaskEvent;
import com.ralnoro.workflow.framework.client.WorkflowEvent;

import flex.messaging.Destination;
import flex.messaging.messages.AsyncMessage;
import flex.messaging.messages.Message;
import flex.messaging.services.MessageService;
import flex.messaging.services.ServiceAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Pushes incoming workflow events to the messaging clients
 * as WorkflowTaskEvent payloads.
 */
public class WorkflowEventPushAdapter extends ServiceAdapter {
	public Object invoke(Message msg){
	    if (msg.getBody() instanceof WorkflowEvent) {
    		WorkflowEvent evt = (WorkflowEvent)msg.getBody();
    		if (evt != null){
    			Destination dest = getDestination();
				MessageService msgSvc = (MessageService) dest.getService();
    			// The incoming message is cast to AsyncMessage and reused, so only its body
    			// changes and its other fields go out unchanged.
    			AsyncMessage newMessage = (AsyncMessage)msg;
    			WorkflowTaskEvent payload = new WorkflowTaskEvent();
    			
    			// Convert fields to be WorkflowTaskEvent compatible
    			payload.eventType = evt.getEventType() != null ? evt.getEventType().name() : null;
    			payload.label = evt.getLabel();
    			payload.rootID = evt.getRootTaskId();
    			payload.taskID = evt.getTaskId();
    			payload.user = evt.getUser();
    			payload.version = evt.getVersion();
    			Set<String> tags = evt.getTags();
    			// The tag set is copied into a list, and null tags become an empty list, so
    			// payload.tags is never null.
    			List<String> tagList = new ArrayList<>();
    			if (tags != null) {
    			    for (String tag : tags) {
    			        tagList.add(tag);
    			    }
    			}
    			payload.tags = tagList;
    			
    			newMessage.setBody(payload);
    			msgSvc.pushMessageToClients(newMessage, false);
    		}
	    }
		return null;
	}
}
