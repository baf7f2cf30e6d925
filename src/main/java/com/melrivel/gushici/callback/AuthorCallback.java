/*
 * One-method listener that receives the author model of a click.
 */
package com.melrivel.gushici.callback;

import com.melrivel.gushici.entity.GSCAuthorModel;

public interface AuthorCallback {
    void onAuthorClick(GSCAuthorModel authorModel);
}
