/*
 * Binds collected entries to item_collect_ui rows, showing only each entry's title. The
 * constructor passes only the layout, so the data list must be supplied later through the base
 * adapter.
 */
package com.melrivel.gushici.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.gushici.R;
import com.melrivel.gushici.entity.CollectEntity;

public class CollectAdapter extends BaseQuickAdapter<CollectEntity, BaseViewHolder> {

    public CollectAdapter() {
        super(R.layout.item_collect_ui);
    }

    /**
     * 实现此方法，用于将数据绑定到视图
     *
     * @param helper viewHolder
     * @param item   数据
     */
    @Override
    protected void convert(BaseViewHolder helper, CollectEntity item) {
        helper.setText(R.id.title, item.title);
    }
}
