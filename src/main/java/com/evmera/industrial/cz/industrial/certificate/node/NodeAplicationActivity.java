/*
 * Company verification screen that puts the three-slot picker from ImageListProvider into
 * frame_pic and uploads its images from the title bar's 提交 action. The fragment is made once per
 * activity through a lazy. That one instance is shown in the layout, asked to upload and handed
 * activity results.
 */
package com.evmera.industrial.cz.industrial.certificate.node;

import android.content.Intent;

import com.basic.library.base.BaseViewModel;
import com.basic.library.command.ReplyCommand;
import com.basic.library.utils.toast.ToastUtils;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityNodeAplicationBinding;
import com.dorlalin.imageSelector.bean.MultiImagesInfo;
import com.dorlalin.imageSelector.ui.MultiImageSelectFragment1;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class NodeAplicationActivity extends AppBaseActivity<ActivityNodeAplicationBinding, BaseViewModel> {

    /**
     * The lazy runs ImageListProvider on its first read in initData and returns the same fragment
     * after that. The upload and forwarded results therefore reach the instance that is on screen.
     */
    private final Lazy<MultiImageSelectFragment1> imageFragmentLazy = LazyKt.lazy(ImageListProvider.FACTORY);
    private MultiImageSelectFragment1 getImageFragment() {
        return imageFragmentLazy.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_node_aplication;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    protected void initData() {
        setTitleText("企业认证");
        setBackCommand(null);
        // 提交 uploads the three pictures to the object store
        setTitleAction(0, "提交", new ReplyCommand(() -> getImageFragment().upLoadImages(new MultiImageSelectFragment1.GetImagesListener() {
            @Override
            public void onGetImageUrl(ArrayList<MultiImagesInfo> serverImagesUrl) {
                // Only success is reported, and the returned URL list is not kept.
                ToastUtils.showAppToast("上传成功");
            }
        }, null, "public-read")));

        // commit() schedules the replace rather than running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_pic, getImageFragment()).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the picker fragment after the default handling, whatever its
        // request code.
        getImageFragment().onActivityResult(requestCode, resultCode, data);
    }
}
