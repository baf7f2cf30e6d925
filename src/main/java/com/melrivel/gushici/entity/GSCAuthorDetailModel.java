/*
 * Holds one author's model in the field tb_author.
 */
package com.melrivel.gushici.entity;

public class GSCAuthorDetailModel {
    public GSCAuthorModel tb_author;
}
