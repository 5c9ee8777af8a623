/*
 * Private fields with getters only and no constructor, so the values can come only from reflective
 * deserialisation; otherwise both getters return null.
 */
package com.jalvovia.ui.viewmodel;

/**
 * A category of categories.json: its name and the asset file that lists its videos.
 */
public class Category {
    private String name;
    private String file_name;

    public String getName() {
        return name;
    }

    public String getFile_name() {
        return file_name;
    }
}
