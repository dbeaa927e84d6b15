package com.ralnoro.svcs.dm.businessdata.server.util;

import org.springframework.util.StringUtils;

/**
 * Abstraction that manages schema context of the current thread.
 * 
 * Allows for multiple set operations.
 * Release requires an initial set and unbalanced set-releases will result in the schema being prematurely released.
 * 
 * <pre>
 * ThreadLocalSchema.set(schema)
 * try {
 *     ...
 * } finally {
 *     ThreadLocalSchema.release(schema)
 * }
 * </pre>
 * 
 */
public class ThreadLocalSchema {

  /**
   * A shared sentinel compared by identity. Its count never changes, because set replaces it and
   * release throws on it.
   */
  private static final CountedSchema DEFAULT_COUNTED_SCHEMA = new CountedSchema("public");

  private static final ThreadLocal<CountedSchema> threadSchema = new ThreadLocal<CountedSchema>() {
    @Override
    protected CountedSchema initialValue() {
      return DEFAULT_COUNTED_SCHEMA;
    }
  };

  /**
   * Returns current schema of the thread.
   * @return current thread schema.
   */
  public String get() {
    // Returns "public" when no schema has been set on this thread.
    return threadSchema.get().schema;
  }

  /**
   * Set the current schema for the thread
   * @param schema name of backing DB schema
   */
  public void set(String schema) {
    assertSchema(schema);

    CountedSchema countedSchema = threadSchema.get();
    // The first set creates a holder with count 1. Later sets must name the same schema, or they
    // throw, and each one increments the count.
    if (countedSchema == DEFAULT_COUNTED_SCHEMA) {
      threadSchema.set(new CountedSchema(schema));
    } else {
      assertSchemaEquality(countedSchema.schema, schema);
      countedSchema.increment();
    }
  }

  /**
   * Release schema for thread
   * @param schema name of backing DB schema.
   */
  public void release(String schema) {
    assertSchema(schema);

    CountedSchema countedSchema = threadSchema.get();
    if (countedSchema == DEFAULT_COUNTED_SCHEMA) {
      throw new RuntimeException("Set never called for this schema: " + schema);
    }

    assertSchemaEquality(countedSchema.schema, schema);
    // For example, set, set, release leaves count 1, so the schema is kept. A second release
    // reaches 0 and restores the default.
    if (countedSchema.decrement() < 1) {
      threadSchema.set(DEFAULT_COUNTED_SCHEMA);
    }
  }

  private void assertSchema(String schema) {
    if (!StringUtils.hasText(schema)) {
      throw new IllegalArgumentException("Invalid Schema");
    }
  }

  private void assertSchemaEquality(String lhsSchema, String rhsSchema) {
    if (!lhsSchema.equals(rhsSchema)) {
      throw new RuntimeException("Schema mismatch. lhsSchema: " + lhsSchema + " rhsSchema: " + rhsSchema);
    }
  }

  /**
   * Simple container for keeping track of the number of times a schema has been set.
   */
  static class CountedSchema {
    final String schema;

    CountedSchema(String schema) {
      this.schema = schema;
    }

    int decrement() {
      return --count;
    }

    int increment() {
      return ++count;
    }

    /**
     * Starts at 1 to count the set that created this holder.
     */
    int count = 1;
  }
}
