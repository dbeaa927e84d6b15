/*
 * Stores a comment attached to a profile object, identified by an object id and a numeric object
 * type, with author, subject, text, creation date and priority behind IComment. All members are
 * plain accessors except getText, which never returns null.
 */
package com.ralnoro.dm.services.profile.server.model;

import com.ralnoro.dm.services.profile.spi.model.IComment;

import java.io.Serializable;
import java.util.Date;

/**
 * This class holds a comment attached to a profile object and implements the
 * IComment interface.
 */
public class ProfileComment implements IComment, Serializable {

    private static final long    serialVersionUID       = 1L;

    private String _id;

    /**
     * Exposed as getObjectTypeId and setObjectTypeId, and 0 when never set.
     */
    private long    _objectType;

    private String    _objectId;

    private String    _author;

    private String    _subject;

    private String    _text;

    private Date      _createdOn;

    /**
     * 0 until setPriority is called.
     */
    private short     _priority;

    @Override
    public String getAuthor() {
        return this._author;
    }
    
    @Override
    public void setAuthor(String author){
        this._author=author;
    }
    

    @Override
    public String getId() {
        return this._id;
    }
    
    @Override
    public void setId(String id){
        this._id=id;
    }

    
    @Override
    public String getSubject() {
        return _subject;
    }
    
    @Override
    public void setSubject(String subject){
        this._subject = subject;
    }
    

    /**
     * Replaces a null text with "" and keeps it, so after the first read the field itself holds ""
     * rather than null.
     */
    @Override
    public String getText() {
        if (null == this._text) {
            this._text = "";
        }
        return this._text;
    }
    
    @Override
    public void setText(String text){
        this._text = text;
    }
    

    /**
     * Returns the stored Date reference itself, so any change a caller makes to that Date is seen
     * by this comment.
     */
    @Override
    public Date getCreatedOn() {
        return this._createdOn;
    }
    
    @Override
    public void setCreatedOn(Date createdOn){
        this._createdOn = createdOn;
    }
    

    @Override
    public String getObjectId() {
        return this._objectId;
    }

    @Override
    public void setObjectId(String objectId) {
        this._objectId = objectId;
    }

    @Override
    public long getObjectTypeId() {
        return this._objectType;
    }

    public void setObjectTypeId(long id) {
        this._objectType = id;
    }
    
    @Override
    public short getPriority() {
        return this._priority;
    }
    
    @Override
    public void setPriority(short priority) {
        this._priority = priority;
    }
}
