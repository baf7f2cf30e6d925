/*
 * Binds GushiEntity rows to item_mingju_ui in one of two modes fixed at construction. By default,
 * nameStr fills the content view and shiName fills the title. When showShiName is false, the HTML
 * body fills the content view and nameStr moves to the title.
 */
package com.melrivel.gushici.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.gushici.R;
import com.melrivel.gushici.entity.GushiEntity;

public class MingjuAdapter extends BaseQuickAdapter<GushiEntity, BaseViewHolder> {

    private boolean showShiName = true;

    public MingjuAdapter() {
        super(R.layout.item_mingju_ui);
    }

    public MingjuAdapter(boolean showShiName) {
        super(R.layout.item_mingju_ui);
        this.showShiName = showShiName;
    }

    /**
     * 实现此方法，用于将数据绑定到视图
     *
     * @param helper viewHolder
     * @param item   数据
     */
    @Override
    protected void convert(BaseViewHolder helper, GushiEntity item) {
        // The author is set in both modes; only the content and title views change meaning.
        helper.setText(R.id.author, item.author);
        if (showShiName) {
            helper.setText(R.id.cont, item.nameStr);
            helper.setText(R.id.title, item.shiName);
        } else {
            helper.setText(R.id.cont, Html.fromHtml(item.cont));
            helper.setText(R.id.title, item.nameStr);
        }
    }
}
