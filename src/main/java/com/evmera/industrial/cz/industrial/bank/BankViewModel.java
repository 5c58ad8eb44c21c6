/*
 * Holds five observable bank slots for the bank page and fills them from the cooperation/bank/list
 * request, sent with num 5, when onInit runs; the textView9 view id opens FinanceActivity.
 */
package com.evmera.industrial.cz.industrial.bank;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.basic.library.base.BaseViewModel;
import com.basic.library.bean.DataResultNew;
import com.basic.library.net.http.RequestClient;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.bean.BankInfo;
import com.evmera.industrial.cz.industrial.finance.FinanceActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class BankViewModel extends BaseViewModel {
    /**
     * Five slots start with empty BankInfo objects, so bindings to any index have a value before
     * the request returns; the list itself never changes size.
     */
    private ArrayList<ObservableField<BankInfo>> banks = new ArrayList<>(Arrays.asList(new ObservableField<>(new BankInfo()), new ObservableField<>(new BankInfo()), new ObservableField<>(new BankInfo()), new ObservableField<>(new BankInfo()), new ObservableField<>(new BankInfo())));

    public BankViewModel(Application application) {
        super(application);
    }

    @Override
    public void onInit() {
        loadBanks();
    }

    @Override
    public void onPageChanged(int viewId) {
        if (viewId == R.id.textView9) {
            navigateTo(FinanceActivity.class);
        }
    }

    public final ArrayList<ObservableField<BankInfo>> getBanks() {
        return this.banks;
    }

    public final void loadBanks() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("num", "5");
        RequestClient.getInstance().request(view, "cooperation/bank/list", hashMap, new RequestClient.ResponseCallback<DataResultNew<ArrayList<BankInfo>>>() {
            @Override
            public void onSuccess(DataResultNew<ArrayList<BankInfo>> dataResultNew) {
                // A null result leaves every slot as it was.
                if (dataResultNew.getData() == null) {
                    return;
                }
                ArrayList<BankInfo> data = dataResultNew.getData();
                // Index of the last returned bank
                int last = data.size() - 1;
                // Result i replaces slot i in order; with three banks returned, slots 0 to 2
                // update and slots 3 and 4 keep their earlier values.
                for (int i = 0; i <= last; i++) {
                    getBanks().get(i).set(data.get(i));
                }
            }
        });
    }
}
