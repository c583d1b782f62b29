/*
 * Adds the shared text columns title, description, thumb and content to BaseEntity; thumb and
 * content start as empty strings, not null.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.annotation.Column;

/**
 * 实体基类
 */
public abstract class ContentEntity extends BaseEntity {

    @Column
    public String title;
    @Column
    public String description;
    @Column
    public String thumb   = "";
    @Column
    public String content = "";

    public static final String TITLE     = "title";
    public static final String DESC      = "description";

}
