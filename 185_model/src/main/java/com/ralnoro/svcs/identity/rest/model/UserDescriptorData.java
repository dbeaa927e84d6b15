/*
 * Summary XML view of a User that exposes title and state alongside the AbstractIdentityData base,
 * keeping a typed user reference for subclasses.
 */
package com.ralnoro.svcs.identity.rest.model;

import com.ralnoro.svcs.identity.client.User;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Encapsulates information for a {@link User}
 */
@XmlRootElement(name = "userSummary")
public class UserDescriptorData extends AbstractIdentityData {

    protected User user;

    public UserDescriptorData() {
        super(new User());
        // user is read back from the base class's identity field after super runs, so both names
        // refer to one object.
        user = (User)identity;
    }

    public UserDescriptorData(User user) {
        super(user);
        this.user = (User)identity;
    }

    @XmlElement
    public String getTitle() {
        return user.getTitle();
    }

    public void setTitle(String title) {
        user.setTitle(title);
    }


    @XmlElement(name = "userState")
    public String getState() {
        // A missing state yields null; otherwise the result is the state's value() string.
        return (user.getState() == null) ? null : user.getState().value();
    }

}
