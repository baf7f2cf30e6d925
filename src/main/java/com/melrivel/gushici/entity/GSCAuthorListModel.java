/*
 * One page of authors, with currentPage and sumPage counts.
 */
package com.melrivel.gushici.entity;

import java.util.List;

public class GSCAuthorListModel {
    public int sumPage;
    public int currentPage;
    public List<GSCAuthorModel> authors;
}
