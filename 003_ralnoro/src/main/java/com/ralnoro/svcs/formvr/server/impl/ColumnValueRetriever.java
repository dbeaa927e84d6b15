/*
 * Reads the distinct values of table columns over JDBC, running one query per query item. Each
 * query opens its own connection to the data source's location with the user's primary identity as
 * login, quotes the column and every dotted part of the table name, and may add a search
 * condition. Results come back sorted by the column, as one ColumnValueItem per query item in the
 * items' order. SQL and remote failures are wrapped through VRUtil.getVPException.
 */
package com.ralnoro.svcs.formvr.server.impl;

import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.storage.valueprovider.ValueProviderException;
import com.ralnoro.storage.valueretriever.SearchValueRetriever;
import com.ralnoro.storage.vr.dto.ColumnValueItem;
import com.ralnoro.storage.vr.dto.DataSource;
import com.ralnoro.storage.vr.dto.QueryItem;
import com.ralnoro.storage.vr.dto.QueryProperty;
import com.ralnoro.storage.vr.dto.Search;
import com.ralnoro.storage.vr.dto.SearchOperatorEnum;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Retrieves the values of columns of tables: for each query item, the distinct values of the
 * column it names, in the table that its data source names, on the server of the data source's
 * JDBC URL, connected as the user's primary identity.
 */
final class ColumnValueRetriever implements SearchValueRetriever {

    /**
     * Source of the login identity for every query; a null user makes every call fail in
     * primaryIdentity.
     */
    private final UserContextInterface user;

    private final List<QueryItem> queryItems;

    /**
     * The query properties are accepted but not kept.
     */
    ColumnValueRetriever(UserContextInterface user, List<QueryItem> queryItems, List<QueryProperty> queryProperties) {
        this.user = user;
        this.queryItems = queryItems;
    }

    public List<ColumnValueItem> getValuesAsList(Locale locale, int index, int count) throws ValueProviderException {
        // Without a search, no WHERE clause is added, so all values of each column are returned.
        return getSearchValuesAsList(locale, null, index, count);
    }

    /**
     * The values that compare to the search's value by its operator (all values without a search),
     * from the index-th on, at most count of them (all for a count under 1).
     */
    public List<ColumnValueItem> getSearchValuesAsList(Locale locale, Search search, int index, int count)
            throws ValueProviderException {
        List<ColumnValueItem> items = new ArrayList<ColumnValueItem>();
        for (QueryItem item : queryItems) {
            // Each item gets its own connection and query, and a failure on any item aborts the
            // whole list.
            items.add(new ColumnValueItem(item.getVRConfigId(), values(item, search, index, count)));
        }
        return items;
    }

    private List<Object> values(QueryItem item, Search search, int index, int count) throws ValueProviderException {
        DataSource ds = item.getDataSource();
        UserIdentityInterface identity = primaryIdentity();
        try (Connection connection = DriverManager.getConnection(ds.getLocation(),
                String.valueOf(identity.getPrincipal()), String.valueOf(identity.getCredential()))) {
            // The driver's identifier quote is trimmed before use, so a driver reporting a single
            // space leaves identifiers unquoted.
            String quote = connection.getMetaData().getIdentifierQuoteString().trim();
            String column = quote(item.getName(), quote);
            StringBuilder sql = new StringBuilder("SELECT DISTINCT ").append(column).append(" FROM ");
            // A dotted table name such as schema.table is quoted part by part, giving
            // "schema"."table" with a double-quote driver.
            String[] table = ds.getName().split("\\.");
            for (int i = 0; i < table.length; i++) {
                sql.append(i == 0 ? "" : ".").append(quote(table[i], quote));
            }
            if (search != null) {
                // EQUALS compares exactly; every other operator uses LIKE with backslash as the
                // escape character, matching how pattern escapes the value.
                sql.append(" WHERE ").append(column).append(search.getOperator() == SearchOperatorEnum.EQUALS ? " = ?" : " LIKE ? ESCAPE '\\'");
            }
            sql.append(" ORDER BY ").append(column);
            try (PreparedStatement statement = connection.prepareStatement(sql.toString())) {
                if (search != null) {
                    statement.setString(1, pattern(search));
                }
                if (count > 0) {
                    // The driver stops after index + count rows, and the loop below drops the
                    // first index rows; for example, index 10 and count 5 fetch 15 rows and keep
                    // rows 10 to 14.
                    statement.setMaxRows(index + count);
                }
                List<Object> values = new ArrayList<Object>();
                try (ResultSet rs = statement.executeQuery()) {
                    // Rows are counted from 0, so index 0 keeps every fetched row.
                    for (int row = 0; rs.next(); row++) {
                        if (row >= index) {
                            values.add(rs.getObject(1));
                        }
                    }
                }
                return values;
            }
        } catch (SQLException e) {
            // Connection, statement and result set are all closed by try-with-resources before the
            // wrapped exception leaves.
            throw VRUtil.getVPException(e, ColumnValueRetriever.class.getName());
        }
    }

    private UserIdentityInterface primaryIdentity() throws ValueProviderException {
        try {
            if (user != null) {
                for (Object identity : user.getIdentities()) {
                    // The first identity marked primary is used, even if others are also marked
                    // primary.
                    if (((UserIdentityInterface) identity).isPrimary()) {
                        return (UserIdentityInterface) identity;
                    }
                }
            }
        } catch (RemoteException e) {
            throw VRUtil.getVPException(e, ColumnValueRetriever.class.getName());
        }
        throw new ValueProviderException("Columns are read with the caller's primary identity, and the request has none.");
    }

    private static String quote(String identifier, String quote) {
        // A quote character inside the name is doubled, so my"col becomes "my""col" when the quote
        // is a double quote.
        return quote + identifier.replace(quote, quote + quote) + quote;
    }

    private static String pattern(Search search) {
        String value = search.getValue();
        if (search.getOperator() == SearchOperatorEnum.EQUALS) {
            return value;
        }
        // Backslash is escaped first so that the escapes added for % and _ are not escaped again;
        // for example, CONTAINS with a_b gives %a\_b%.
        String escaped = value.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
        // Only CONTAINS gets a leading wildcard; any other non-EQUALS operator matches values that
        // begin with the search value.
        return (search.getOperator() == SearchOperatorEnum.CONTAINS ? "%" : "") + escaped + "%";
    }
}
