/*
 * Wraps a list of FedServerLink objects so JAXB can render them as one "collection" root, with a
 * "links" wrapper holding one "link" element per entry. Every constructor and setLinks turn null
 * into an immutable empty list, so _links is never null. Whether add and clear work depends on the
 * list behind it: the no-arg constructor gives a growable ArrayList, while null input, an array or
 * the shared EMPTY instance give lists that throw UnsupportedOperationException on change. equals
 * and hashCode both defer to the list, so two wrappers match when their links match in order.
 */
package com.ralnoro.svcs.federation.rest.model;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * This class exists to support XML rendering when there is more than one {@link FedServerLink}.
 */
@XmlRootElement(name="collection")
@XmlSeeAlso({FedServerLink.class})
public class FedServerLinks implements Serializable {
    /** serialVersionUID */
    private static final long serialVersionUID = -7205657040349624498L;

    // Only the initial capacity; the list still grows past four entries.
    private static final int LINKS_DEFAULT_SIZE = 4;

    // Shared by every emptyList() caller; its list is unmodifiable, so add or clear on it throws
    // UnsupportedOperationException.
    private static final FedServerLinks EMPTY = new FedServerLinks(Collections.unmodifiableList(new ArrayList<FedServerLink>()));

    @NonNull
    private List<FedServerLink> _links;

    public FedServerLinks() {
        this(new ArrayList<FedServerLink>(LINKS_DEFAULT_SIZE));
    }

    public FedServerLinks(@NonNull List<FedServerLink> links) {
        if(links == null) {
            _links = Collections.emptyList();
        } else {
            // Stores the caller's list itself rather than a copy, so later changes made through
            // either reference are seen by both.
            _links = links;
        }
    }

    public FedServerLinks(@NonNull FedServerLink[] links) {
        if(links == null) {
            _links = Collections.emptyList();
        } else {
            // Arrays.asList gives a fixed-size view backed by the array: add and clear throw, and
            // element changes reach the caller's array.
            _links = Arrays.asList(links);
        }
    }

    @XmlElementWrapper(name="links")
    @XmlElement(name="link")
    @NonNull
    public List<FedServerLink> getLinks() {
        return _links;
    }

    public FedServerLinks add(@NonNull FedServerLink link) {
        _links.add(link);
        return this;
    }

    public void clear() {
        _links.clear();
    }

    public int size() {
        return _links.size();
    }

    public FedServerLink get(int i) {
        return _links.get(i);
    }

    @Override
    public boolean equals(Object obj) {
        // The exact-class test means a subclass instance never equals a plain FedServerLinks,
        // which keeps equals symmetric.
        if((obj==null) || (obj.getClass() != this.getClass())){
            return false;
        }
        if(this == obj) {
            return true;
        }
        FedServerLinks rhs = (FedServerLinks)obj;
        return new EqualsBuilder().append(_links, rhs._links).isEquals();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).
            append("elements", _links).
            toString();
    }

    @Override
    public int hashCode() {
        return _links.hashCode();
    }

    public void setLinks(List<FedServerLink> links) {
        if(links == null) {
            _links = Collections.emptyList();
        } else {
            _links = links;
        }
    }

    @NonNull
    public static FedServerLinks emptyList() {
        return EMPTY;
    }
}
