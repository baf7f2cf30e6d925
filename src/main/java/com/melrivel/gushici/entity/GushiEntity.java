package com.melrivel.gushici.entity;

/**
 * A poem, or a famous line (nameStr the line, shiName and shiIDnew its poem).
 */
public class GushiEntity {
    public String idnew;
    public String nameStr;
    public String author;
    public String chaodai;
    public String cont;
    public String shiName;
    public String shiIDnew;
    /**
     * Set by the search screen: "1" for a famous line.
     */
    public String type;
}
