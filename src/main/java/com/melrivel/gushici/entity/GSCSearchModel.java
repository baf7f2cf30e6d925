/*
 * Search result holding poems, famous lines and authors separately.
 */
package com.melrivel.gushici.entity;

import java.util.List;

public class GSCSearchModel {
    public List<GushiEntity> gushiwens;
    public List<GushiEntity> mingjus;
    public List<GSCAuthorModel> authors;
}
