package com.solverel.supplier.entity;

/** One selectable SKU attribute value (id and display name). */
public class AttributeEntity {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
