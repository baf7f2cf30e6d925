/*
 * One page of an author's poems, with currentPage and sumPage.
 */
package com.melrivel.gushici.entity;

import java.util.List;

public class GSCAuthorShiListModel {
    public int sumPage;
    public int currentPage;
    public List<GushiEntity> gushiwens;
}
