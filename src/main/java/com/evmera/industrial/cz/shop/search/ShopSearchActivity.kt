/*
 * Search entry screen that keeps up to 15 recent search terms as a JSON array under the "history"
 * preference key, shows them in a flow layout, and opens CommodityListActivity when the keyboard's
 * search action fires. The field is filled from the "info" extra on start, from values posted to
 * the "KEYWORD" LiveDataBus channel, and from taps on history items. A search posts its keyword to
 * that same channel and, one second later, moves the keyword to the front of the history. Clearing
 * the history overwrites the stored array with an empty one.
 */
package com.evmera.industrial.cz.shop.search

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.basic.library.base.BaseViewModel
import com.basic.library.brvah.FlowLayoutManager
import com.basic.library.utils.LiveDataBus
import com.basic.library.utils.PreferenceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evmera.industrial.cz.BR
import com.evmera.industrial.cz.R
import com.evmera.industrial.cz.base.AppBaseActivity
import com.evmera.industrial.cz.databinding.ActivitySearchBinding
import com.evmera.industrial.cz.shop.category.list.CommodityListActivity
import java.lang.reflect.Type

class ShopSearchActivity : AppBaseActivity<ActivitySearchBinding, BaseViewModel>() {
    /**
     * Concrete subclass so Gson gets the full ArrayList<String> generic type at runtime when it
     * reads the stored history.
     */
    private class HistoryTypeToken :
        TypeToken<ArrayList<String>>()

    override fun getLayoutId(): Int = R.layout.activity_search

    private val hisAdapter = object :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_list, ArrayList<String>()) {
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.tv_search_list, item)
        }
    }

    init {
        lightStatusBar = false
    }

    override fun getVariableId(): Int {
        return BR.vm
    }

    /**
     * Keeps each term once, newest first: any existing copy is removed before inserting at index
     * 0, and when a 16th entry appears the one at index 15, the oldest, is dropped, so 15 remain.
     * The whole list is then rewritten to preferences.
     */
    private fun saveHistory(str: String) {
        hisAdapter.data.remove(str)
        hisAdapter.data.add(0, str)
        if (hisAdapter.data.size > 15) hisAdapter.data.removeAt(15)
        hisAdapter.notifyDataSetChanged()
        PreferenceUtils.putString(
            packageName,
            "history",
            Gson().toJson(hisAdapter.data)
        )
    }

    override fun initData() {
        setBackCommand(null)
        // Values posted here, including this screen's own search keyword, replace the field text
        // and put the cursor at the end; s is asserted non-null.
        LiveDataBus.instance.getTypedChannel("KEYWORD", String::class.java).observe(
            this,
            androidx.lifecycle.Observer { s ->
                findViewById<EditText>(R.id.et_search).setText(s)
                findViewById<EditText>(R.id.et_search).setSelection(s!!.length)
            }
        )
        val historyType: Type = HistoryTypeToken().getType()
        // Gson returns null for the empty default string when nothing has been saved yet.
        val list: ArrayList<String>? = Gson().fromJson<ArrayList<String>>(
            PreferenceUtils.getString(
                packageName,
                "history",
                ""
            ), historyType
        )
        hisAdapter.setNewData(list)
        findViewById<RecyclerView>(R.id.lv_search_his).layoutManager =
            FlowLayoutManager()
        findViewById<RecyclerView>(R.id.lv_search_his).adapter = hisAdapter
        // Runs 100 ms later: fills the field from the "info" extra, installs the search handler,
        // focuses the field and asks for the soft keyboard.
        findViewById<EditText>(R.id.et_search).postDelayed({
            val info = if (intent.hasExtra("info")) intent.getStringExtra("info") else ""
            findViewById<EditText>(R.id.et_search).setText(info)
            findViewById<EditText>(R.id.et_search).requestFocus()
            findViewById<EditText>(R.id.et_search).setOnEditorActionListener { v, actionId, event ->
                val keywords = findViewById<EditText>(R.id.et_search).text.toString()
                var flag = false
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    flag = true
                    val mBundle = Bundle()
                    mBundle.putString("info", keywords)
                    // An empty keyword still opens the list screen and is posted to the bus, but
                    // the length check below keeps it out of the history.
                    navigateToWithBundle(CommodityListActivity::class.java, mBundle)
                    LiveDataBus.instance.getChannel("KEYWORD")
                        .postValue(keywords)
                    if (keywords.length > 0) Handler().postDelayed(
                        { saveHistory(keywords) }, 1000
                    )
                }
                // Only IME_ACTION_SEARCH is consumed; returning false for other actions leaves
                // them to the default handling.
                flag
            }
            val imm =
                findViewById<EditText>(R.id.et_search).context.getSystemService(
                    INPUT_METHOD_SERVICE
                ) as InputMethodManager
            imm.showSoftInput(findViewById<EditText>(R.id.et_search), 0)
        }, 100)
        // Tapping a history entry only fills the field and moves the cursor to its end; the search
        // starts when the search key is pressed.
        hisAdapter.setOnItemClickListener { adapter, view, position ->
            val data = hisAdapter.data[position]
            findViewById<EditText>(R.id.et_search).setText(data)
            findViewById<EditText>(R.id.et_search).setSelection(data.length)
        }
    }

    /**
     * Back first clears a non-empty field; only a back press with empty text closes the screen.
     */
    override fun onBackPressed() {
        if (findViewById<EditText>(R.id.et_search).text.toString().length > 0)
            findViewById<EditText>(R.id.et_search).setText("") else finish()
    }

    override fun onNoDoubleClick(v: View?) {
        when (v?.id) {
            R.id.iv_clear -> findViewById<EditText>(R.id.et_search).setText("")
            R.id.historyClear -> {
                // Saving the emptied list writes an empty JSON array, so the next start restores
                // no history.
                hisAdapter.setNewData(ArrayList<String>())
                PreferenceUtils.putString(
                    packageName,
                    "history",
                    Gson().toJson(hisAdapter.data)
                )
            }
            else -> {}
        }
    }
}
