package com.melrivel.gushici.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A favourite, one row per poem or famous line.
 */
public class CollectEntity extends LitePalSupport {
    public String idnew;
    public String shiIDnew;
    public String title;
    public boolean isCollect;
    public boolean isFamous;
}
