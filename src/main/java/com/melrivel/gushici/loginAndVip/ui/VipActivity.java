package com.melrivel.gushici.loginAndVip.ui;

import com.melrivel.gushici.R;
import com.melrivel.gushici.activty.PrivacyActivity;
import com.melrivel.gushici.base.BaseActivity;

import billing.Billing;

/**
 * VIP screen: buying goes through the billing stand-in, and the purchase notes open from the link.
 */
public class VipActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.btnBuy).setOnClickListener(view -> {
            if (Billing.purchase("vip")) {
                showSuccessToast(view, "会员已开通");
            } else {
                showWarningToast(view, "支付未完成，未开通会员");
            }
        });
        findViewById(R.id.vipNotes).setOnClickListener(view -> PrivacyActivity.launch(this, 2));
    }
}
