package com.ralnoro.svcs.dm.businessdata.client.model;

import java.util.Date;

/**
 * Holds information associated with the term to which the note is linked.
 */
public class Note {
    /**
     * String representation of the note.
     */
    public String text;
    /**
     * The ID of the user who created the note.
     */
    public String userId;
    /**
     * The full name of the user who created the note.
     */
    public String userName;
    /**
     * The date and time the note was created.
     */
    public Date createDate;
    /**
     * The unique identifier of the note.
     */
    public int id;
    /**
     * The ID of the term to which this note will be added.
     */
    public int termID;
}
