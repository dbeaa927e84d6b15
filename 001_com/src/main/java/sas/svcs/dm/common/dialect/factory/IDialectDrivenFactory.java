/*
 * Builds an instance of T for a given dialect name.
 */
package sas.svcs.dm.common.dialect.factory;

public interface IDialectDrivenFactory<T> {

	public T create(String dialect);
}
