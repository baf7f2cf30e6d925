package com.melrivel.gushici.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A search row: a header holding its title, or a poem, famous line or author.
 */
public class MySection implements SectionEntity {
    private final boolean header;
    private final Object object;

    public MySection(boolean header, Object object) {
        this.header = header;
        this.object = object;
    }

    @Override
    public boolean isHeader() {
        return header;
    }

    public Object getObject() {
        return object;
    }
}
