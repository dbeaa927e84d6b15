package com.ralnoro.svcs.common.query.model;

/**
 * Base of the query model's objects: the name, and the builder pattern the model's classes share.
 * A builder's WHAT is the object it builds and HOW its own concrete type, so chained calls keep the
 * subclass builder's methods.
 */
public abstract class BaseDto implements BaseDtoInterface {

    private static final long serialVersionUID = 1L;

    /**
     * A builder whose build() returns any model object.
     */
    public static abstract class Builder extends _Builder<BaseDto, Builder> {
    }

    protected static abstract class _Builder<WHAT extends BaseDto, HOW extends _Builder<?, ?>> {

        protected String name;

        @SuppressWarnings("unchecked")
        public HOW name(String name) {
            this.name = name;
            return (HOW) this;
        }

        public abstract WHAT build();
    }

    private String name;

    public BaseDto() {
    }

    public BaseDto(_Builder<?, ?> builder) {
        this.name = builder.name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }
}
