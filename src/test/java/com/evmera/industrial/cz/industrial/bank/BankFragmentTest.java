/*
 * Tests the bank panel of the industrial tab and the finance screens reached from it. Each test
 * taps an entry and inspects the Intent that started reports for the activity that was tapped.
 * Category 0 entries lead to OnlyImagesActivity with a title and a picture list. Category 1
 * entries lead to WebActivity with the page URL in the "info" extra. The loan entry leads through
 * ShangYunDaiActivity to InfoSubmitActivity, whose button shows a confirmation dialog.
 */
package com.evmera.industrial.cz.industrial.bank;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.industrial.IndustrialTabBase;
import com.evmera.industrial.cz.industrial.finance.FinanceActivity;
import com.evmera.industrial.cz.industrial.finance.InfoSubmitActivity;
import com.evmera.industrial.cz.industrial.finance.ShangYunDaiActivity;
import com.evmera.industrial.cz.industrial.other.OnlyImagesActivity;
import com.evmera.industrial.cz.web.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BankFragmentTest extends IndustrialTabBase {
    /**
     * The page URL that every category 1 entry is expected to pass in its "info" extra.
     */
    private static final String PAGE = "http://files.industrial.example/static/page.html";

    @Test
    public void aBankOpensItsPicturesOrItsPageByCategory() throws Exception {
        openTab();
        View panel = main.findViewById(R.id.fragmentBank);
        tap(find(panel, "中国工商银行")); // category 0
        Intent pictures = started(main);
        assertEquals(OnlyImagesActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals("中国工商银行", pictures.getStringExtra("title"));
        // The seeded bank entry carries two pictures in its "image" extra.
        assertEquals(2, pictures.getParcelableArrayListExtra("image").size());
        Thread.sleep(700); // the panel takes one tap per 600 ms
        tap(find(panel, "中国建设银行")); // category 1
        Intent page = started(main);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(PAGE, page.getStringExtra("info"));
    }

    @Test
    public void moreListsTheProductsUnderTheBannerAndAProductOpensByCategory() throws Exception {
        openTab();
        tap(find(main.findViewById(R.id.fragmentBank), "更多 >"));
        Intent intent = started(main);
        assertEquals(FinanceActivity.class.getName(), intent.getComponent().getClassName());
        // open(intent) starts the activity from the captured intent so the test can drive it.
        FinanceActivity finance = open(intent);
        // The products load after the screen opens, so the test waits for both the banner view and
        // a product row.
        idleUntil(() -> finance.findViewById(R.id.ivBanner) != null && find(finance.getWindow().getDecorView(), "中国建设银行") != null);
        RecyclerView list = listOf(find(finance.getWindow().getDecorView(), "中国建设银行"));
        // The banner is added as a header, so it is not counted among the adapter's data items.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount());
        // The six products sit in the adapter data, apart from the header.
        assertEquals(6, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        tap(find(list, "中国建设银行")); // category 1
        // started is asked about finance here, because the tap came from the finance screen and
        // not from main.
        Intent page = started(finance);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(PAGE, page.getStringExtra("info"));
        tap(find(list, "中国农业银行")); // category 0
        assertEquals(OnlyImagesActivity.class.getName(), started(finance).getComponent().getClassName());
    }

    @Test
    public void shangYunDaiLeadsToTheInformationFormWhoseButtonConfirms() throws Exception {
        openTab();
        tap(main.findViewById(R.id.fragmentBank).findViewById(R.id.ivShangYunDai));
        Intent intent = started(main);
        assertEquals(ShangYunDaiActivity.class.getName(), intent.getComponent().getClassName());
        ShangYunDaiActivity loan = open(intent);
        // A tap on frameLayout on the loan screen opens the information form.
        tap(loan.findViewById(R.id.frameLayout));
        intent = started(loan);
        assertEquals(InfoSubmitActivity.class.getName(), intent.getComponent().getClassName());
        InfoSubmitActivity form = open(intent);
        ((TextView) form.findViewById(R.id.editText2)).setText("常州精工机械有限公司");
        // The company field is filled before the submit button is tapped.
        tap(form.findViewById(R.id.button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's standard message view holds the confirmation text.
        assertEquals("您的申请已收到，平台会第一时间联系您", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
