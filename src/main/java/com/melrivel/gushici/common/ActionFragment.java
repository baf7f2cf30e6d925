package com.melrivel.gushici.common;

import com.melrivel.gushici.base.BaseFragment;

/**
 * BaseFragment with the ad hooks of the list pages. Ads are a service not rebuilt here: this
 * stand-in shows nothing, and triggerAction goes straight on to openAuthorWorks, as a closed ad
 * would.
 */
public abstract class ActionFragment extends BaseFragment {

    protected void triggerAction() {
        openAuthorWorks();
    }

    protected abstract void openAuthorWorks();

    protected abstract void onPageHidden();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onPageHidden();
        }
    }
}
