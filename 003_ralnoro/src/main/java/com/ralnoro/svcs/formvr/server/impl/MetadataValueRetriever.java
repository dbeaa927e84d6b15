/*
 * Lists the metadata objects of each metadata item's type across all of the user's servers,
 * searching each server's foundation repository with a type filter. getValues reduces the found
 * objects to their names, one ColumnValueItem per item, while getValuesAsTree keeps them as id and
 * name nodes in a single flat list. Both go through find, which needs a non-null user and sorts
 * each item's results by name with the locale's collator.
 */
package com.ralnoro.svcs.formvr.server.impl;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.storage.valueprovider.ValueProviderException;
import com.ralnoro.storage.vr.dto.ColumnValueItem;
import com.ralnoro.storage.vr.dto.DynamicValueRetrieverConfiguration;
import com.ralnoro.storage.vr.dto.MetadataItem;
import com.ralnoro.storage.vr.dto.MetadataTreeNode;

import java.rmi.RemoteException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Retrieves the values of metadata items: the names of the metadata objects of each item's type
 * that the user finds in the foundation repositories of the user's metadata servers, in the order
 * of the locale.
 */
final class MetadataValueRetriever {

    private final UserContextInterface user;

    private MetadataValueRetriever(UserContextInterface user) {
        this.user = user;
    }

    /**
     * Every call returns a new instance bound to the given user.
     */
    static MetadataValueRetriever getInstance(UserContextInterface user) {
        return new MetadataValueRetriever(user);
    }

    /**
     * One item of values for each metadata item: the objects' names.
     */
    List<ColumnValueItem> getValues(Locale locale, DynamicValueRetrieverConfiguration vrConfig)
            throws ValueProviderException {
        List<ColumnValueItem> items = new ArrayList<ColumnValueItem>();
        for (MetadataItem item : vrConfig.getMetadataItems()) {
            List<Object> names = new ArrayList<Object>();
            // Names appear in the collator's order, and the same name found on two servers appears
            // twice.
            for (MetadataTreeNode node : find(locale, item)) {
                names.add(node.getName());
            }
            items.add(new ColumnValueItem(item.getVRConfigId(), names));
        }
        return items;
    }

    /**
     * A node for each object of the metadata items, with its id and name.
     */
    List<MetadataTreeNode> getValuesAsTree(Locale locale, DynamicValueRetrieverConfiguration vrConfig)
            throws ValueProviderException {
        List<MetadataTreeNode> nodes = new ArrayList<MetadataTreeNode>();
        for (MetadataItem item : vrConfig.getMetadataItems()) {
            // Each item's nodes are sorted on their own and then appended, so the combined list is
            // ordered within an item but not across items.
            nodes.addAll(find(locale, item));
        }
        return nodes;
    }

    private List<MetadataTreeNode> find(Locale locale, MetadataItem item) throws ValueProviderException {
        // A null user is rejected here, on the first item, instead of when the instance is
        // created.
        if (user == null) {
            throw new ValueProviderException("Metadata items are read in the name of the caller, and the request has none.");
        }
        Filter filter = new Filter();
        filter.setType(item.getMetadataType());
        List<MetadataTreeNode> nodes = new ArrayList<MetadataTreeNode>();
        try {
            for (Object server : user.getServers()) {
                // Every object found is cast to MetadataInterface to read its repository id and
                // name.
                for (Object found : ((ServerInterface) server).getFoundationRepository().search(filter)) {
                    MetadataInterface object = (MetadataInterface) found;
                    nodes.add(new MetadataTreeNode(object.getReposId(), object.getName()));
                }
            }
        } catch (ServiceException | RemoteException e) {
            // Remote and service failures are wrapped, and one failing server aborts the whole
            // search.
            throw VRUtil.getVPException(e, MetadataValueRetriever.class.getName());
        }
        // The collator orders names by the locale's rules instead of by plain character codes.
        Collator collator = Collator.getInstance(locale);
        nodes.sort(Comparator.comparing(MetadataTreeNode::getName, collator));
        return nodes;
    }
}
