/*
 * Adapts a sectioned list in which header entries carry a String label and normal entries carry
 * either a GSCAuthorModel or a GushiEntity. The caller supplies both layouts. convert writes a
 * single line of text to R.id.content, and convertHeader writes the label to R.id.type.
 */
package com.melrivel.gushici.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.gushici.R;
import com.melrivel.gushici.entity.GSCAuthorModel;
import com.melrivel.gushici.entity.GushiEntity;
import com.melrivel.gushici.entity.MySection;

import java.util.List;

/**
 * Lists sections whose payload is either an author or a poem. sectionHeadResId is the header layout,
 * separate from the item layout.
 */
public class SectionAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    public SectionAdapter(int layoutResId, int sectionHeadResId, List<MySection> data) {
        // The base constructor takes the header layout; the normal item layout is registered on
        // the next line.
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        String s;
        // Authors show just their name. Any other payload is treated as a poem and shown as
        // "title-author".
        if (item.getObject() instanceof GSCAuthorModel) {
            GSCAuthorModel model = (GSCAuthorModel) item.getObject();
            s = model.nameStr;
        } else {
            GushiEntity gushiEntity = (GushiEntity) item.getObject();
            s = gushiEntity.nameStr + "-" + gushiEntity.author;
        }
        helper.setText(R.id.content, s);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, MySection item) {
        // A header whose payload is not a String leaves the type view untouched.
        if (item.getObject() instanceof String) {
            helper.setText(R.id.type, (String) item.getObject());
        }
    }
}
