/*
 * Binds author models to list rows showing the name, a work count and a circular avatar that Glide
 * loads from a remote image. Tapping the count view passes that row's model to the callback
 * registered through setOnAuthorClickListener. If no callback is registered, the tap does nothing.
 */
package com.melrivel.gushici.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.gushici.R;
import com.melrivel.gushici.callback.AuthorCallback;
import com.melrivel.gushici.entity.GSCAuthorModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuthorAdapter extends BaseQuickAdapter<GSCAuthorModel, BaseViewHolder> {

    private AuthorCallback listener;

    public AuthorAdapter() {
        super(R.layout.fragmet_auther_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GSCAuthorModel item) {
        helper.setText(R.id.auther, item.nameStr);
        helper.setText(R.id.count, "作品" + item.shiCount + "篇");
        // The image URL is a fixed path with item.pic and a .jpg suffix appended, so pic must hold
        // only the file's base name.
        Glide.with(helper.itemView).load("https://song.gushiwen.cn/authorImg/" + item.pic + ".jpg").into((CircleImageView) helper.findView(R.id.iv));
        // Only the count view is clickable. The listener is set again on every bind, so a recycled
        // row always reports the item it currently shows.
        helper.findView(R.id.count).setOnClickListener(v -> {
            onAuthorClick(item, v);
        });
    }

    private void onAuthorClick(GSCAuthorModel item, View view) {
        if (listener != null) {
            listener.onAuthorClick(item);
        }
    }

    public void setOnAuthorClickListener(AuthorCallback listener) {
        this.listener = listener;
    }
}
