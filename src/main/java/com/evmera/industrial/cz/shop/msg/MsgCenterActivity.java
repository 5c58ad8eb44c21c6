/*
 * Shows the message center screen. It uses the plain BaseViewModel bound to the layout's vm
 * variable, and initData sets the title text and the back command.
 */
package com.evmera.industrial.cz.shop.msg;

import com.basic.library.base.BaseViewModel;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityMsgCenterBinding;

/**
 * 描述 : 消息 Activity
 */
public final class MsgCenterActivity extends AppBaseActivity<ActivityMsgCenterBinding, BaseViewModel> {

    @Override
    protected void initData() {
        setTitleText("消息中心");

        setBackCommand(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_center;
    }

    @Override
    public int getVariableId() {
        return BR.vm;
    }
}
