/*
 * Turns the service's per-object comment summaries into CommentSummary wrappers, listed as
 * repeated summary elements.
 */
package com.ralnoro.svcs.web.data.comments;

import com.ralnoro.svcs.comments.client.ObjectCommentData;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
public class CommentSummaries {

    List<CommentSummary> summaries = new ArrayList<CommentSummary>();

    public CommentSummaries()
    {
    }

    /**
     * A null list leaves the summaries empty instead of failing. Each entry is wrapped in its
     * original order, not copied.
     */
    public CommentSummaries(List<ObjectCommentData> summaries)
    {
        if ( summaries != null )
        {
            for (ObjectCommentData objectCommentData : summaries) {
                this.summaries.add( new CommentSummary(objectCommentData) );
            }

        }
    }

    @XmlElement(name="summary")
    public List<CommentSummary> getSummaries()
    {
        return summaries;
    }


}
