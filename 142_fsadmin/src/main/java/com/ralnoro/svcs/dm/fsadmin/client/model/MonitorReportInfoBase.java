package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Comparator;

/**
 * What a statement of the SQL monitor and a rolled-up statement have in common, and their sorting
 * by the grid's sort columns (a field name of the info class and its direction).
 */
public class MonitorReportInfoBase implements Serializable {

	private static final long serialVersionUID = 1L;

	public String rowId;
	public long statementId;
	public String statementText;
	public String statementType;
	public boolean isStatementTextClipped;
	public String[] cachesAccessed;
	public boolean isCachesAccessed;

	/**
	 * Compares by each sort column in turn (nulls first); columns naming no field are skipped.
	 * With no sort column, the order is kept.
	 */
	protected static <T extends MonitorReportInfoBase> Comparator<T> comparator(final MonitorColumnSortInfo[] sortColl) {
		return new Comparator<T>() {
			@Override
			@SuppressWarnings({ "unchecked", "rawtypes" })
			public int compare(T a, T b) {
				if (sortColl == null) {
					return 0;
				}
				for (MonitorColumnSortInfo sort : sortColl) {
					Field field;
					try {
						field = a.getClass().getField(sort.columnName);
					} catch (NoSuchFieldException | NullPointerException e) {
						continue;
					}
					Object va;
					Object vb;
					try {
						va = field.get(a);
						vb = field.get(b);
					} catch (IllegalAccessException e) {
						continue;
					}
					int cmp;
					if (va == vb) {
						cmp = 0;
					} else if (va == null) {
						cmp = -1;
					} else if (vb == null) {
						cmp = 1;
					} else if (va instanceof Comparable) {
						cmp = ((Comparable) va).compareTo(vb);
					} else {
						cmp = 0;
					}
					if (cmp != 0) {
						return sort.ascending ? cmp : -cmp;
					}
				}
				return 0;
			}
		};
	}
}
