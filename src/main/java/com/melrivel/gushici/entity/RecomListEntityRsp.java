/*
 * One page of poems in gushiwens, with currentPage and sumPage.
 */
package com.melrivel.gushici.entity;

import java.util.List;

public class RecomListEntityRsp {
    public int sumPage;
    public int currentPage;
    public List<GushiEntity> gushiwens;
}
