/*
 * Plain author record with public fields and no behaviour.
 */
package com.melrivel.gushici.entity;

public class GSCAuthorModel {
    public String idnew;
    public String nameStr;
    public String cont;
    public int shiCount;
    public String pic;
}
