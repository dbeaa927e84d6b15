package com.ralnoro.svcs.dm.status;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * A component's status with a message, details and how far the work has come (0 to 100).
 */
@JsonDeserialize(as = StatusDetails.class)
public interface IStatusDetails
{
    Status getStatus();

    void setStatus(Status status);

    String getMessage();

    void setMessage(String message);

    String getDetails();

    void setDetails(String details);

    int getPercentage();

    void setPercentage(int percentage);
}
