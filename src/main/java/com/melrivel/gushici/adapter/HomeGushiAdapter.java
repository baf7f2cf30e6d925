/*
 * Binds poems to the home list. Each row shows the title, then the dynasty and author joined by a
 * full-width colon, then the body parsed as HTML so its markup shows as styled text instead of raw
 * tags. The list is passed in at construction.
 */
package com.melrivel.gushici.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.gushici.R;
import com.melrivel.gushici.entity.GushiEntity;

import java.util.List;

public class HomeGushiAdapter extends BaseQuickAdapter<GushiEntity, BaseViewHolder> {

    public HomeGushiAdapter(List<GushiEntity> data) {
        super(R.layout.fragmet_home_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GushiEntity item) {
        helper.setText(R.id.title, item.nameStr);
        helper.setText(R.id.author, item.chaodai + "：" + item.author);
        // Html.fromHtml turns the stored markup into a Spanned, so tags such as line breaks render
        // rather than appear literally.
        helper.setText(R.id.cont, Html.fromHtml(item.cont));
    }
}
