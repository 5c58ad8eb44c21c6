/*
 * Shows one drawable full screen, with the layout, title, status bar style and an optional button
 * driven by intent extras. The boolean "state" chooses between two layouts, decides whether the
 * title is set and whether the status bar is light. "image" gives the drawable id and "title" the
 * text. A specific title string shows a bottom button that opens NodeAplicationActivity.
 */
package com.evmera.industrial.cz.industrial.other;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.basic.library.base.BaseViewModel;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityOnlyImageBinding;
import com.evmera.industrial.cz.industrial.certificate.node.NodeAplicationActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OnlyImageActivity extends AppBaseActivity<ActivityOnlyImageBinding, BaseViewModel> {
    @Override
    protected void onNoDoubleClick(@NotNull View v) {
        // The button is looked up again on each click; a click from any other view does nothing.
        Button btnclick=findViewById(R.id.btnBottom);
        if (v == btnclick) {
            navigateTo(NodeAplicationActivity.class);
        }
    }

    @Override
    public int getLayoutId() {
        // A missing extra means false, which selects activity_only_image. initData and onCreate
        // use the same default, so all three places agree.
        final boolean isLay2 = getIntent().getBooleanExtra("state", false);
        return isLay2 ? R.layout.activity_only_image_2 : R.layout.activity_only_image;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    protected void initData() {
        final String title = getIntent().getStringExtra("title");
        // For example, state=true uses activity_only_image_2, sets no title and sets
        // lightStatusBar to false.
        if (!getIntent().getBooleanExtra("state", false)) {
            setTitleText(title);
        }
        setBackCommand(null);
        final ImageView imageView = findViewById(R.id.ivLong);
        // A missing image extra gives resource id 0.
        imageView.setImageResource(getIntent().getIntExtra("image", 0));
        // Comparing from the literal means a null title simply fails the match instead of
        // throwing.
        if ("标识解析".equals(title)) {
            final Button btnclick=findViewById(R.id.btnBottom);
            btnclick.setVisibility(View.VISIBLE);
            btnclick.setText("企业节点申请");
            // The activity itself listens to this button, the same view that onNoDoubleClick
            // checks for.
            btnclick.setOnClickListener(this);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // must be set before the base class applies the status bar style
        lightStatusBar = !getIntent().getBooleanExtra("state", false);
        super.onCreate(savedInstanceState);
    }

}
