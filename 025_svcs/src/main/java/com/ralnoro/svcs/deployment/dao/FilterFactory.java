/*
 * Builds metadata search filters whose clauses are ANDed equal-to tests, each stamped with the
 * same fixed flag mask. One kind comes from a component type's class identifier and metadata type,
 * the other from arbitrary attribute-value pairs.
 */
package com.ralnoro.svcs.deployment.dao;

import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.FilterInterface;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class FilterFactory {


    /**
     * Bitwise OR of four flags, applied to every filter built here.
     */
    private int DEF_FLGS = (1 | 128
            | 2048 | 16384);

    public FilterInterface getClassIdFilter(DeploymentDiscoveryDAO.ComponentType componentType) {
        Filter filter = new Filter();
        FilterComponent fc = new FilterComponent();
        fc.setAggregation(1); //and
        // An empty class identifier adds no clause, so the filter selects on metadata type alone.
        if (!"".equals(componentType.classId())) {
            fc.addComponent(new FilterComponent("ClassIdentifier", 0, componentType.classId()));
        }
        filter.setType(componentType.metadataType());
        filter.setOMRFlags(DEF_FLGS);
        filter.setFilterComponent(fc);
        return filter;
    }

    /**
     * Type, flags and component are set inside the loop, so a null or empty map returns a Filter
     * with none of them set.
     */
    public FilterInterface getAnyofFilter(final String type, Map<String, String> filterComponents) {

        Filter filter = new Filter();
        if (filterComponents != null) {
            FilterComponent fc = new FilterComponent();
            fc.setAggregation(1); // AND

            for (String key : filterComponents.keySet()) {
                // 0 for EqualTo
                fc.addComponent(new FilterComponent(key, 0, filterComponents.get(key)));
                filter.setType(type);
                filter.setOMRFlags(DEF_FLGS);
                filter.setFilterComponent(fc);
            }

        }
        return filter;

    }

}
