/*
 * One page of famous lines, with currentPage and sumPage counts.
 */
package com.melrivel.gushici.entity;

import java.util.List;

public class GSCFamousListModel {
    public int sumPage;
    public int currentPage;
    public List<GushiEntity> mingjus;
}
