/*
 * Wraps a list of Message objects in one object. The list is stored by reference and stays null
 * after the no-argument constructor.
 */
package com.ralnoro.svcs.jobmonitor.model;

import java.util.List;

/**
 * The messages of a request or reply.
 */
public class MessageList
{
    private List<Message> _messages;

    public MessageList()
    {
    }

    public MessageList(List<Message> messages)
    {
        _messages = messages;
    }

    public List<Message> getMessages()
    {
        return _messages;
    }

    public void setMessages(List<Message> messages)
    {
        _messages = messages;
    }
}
