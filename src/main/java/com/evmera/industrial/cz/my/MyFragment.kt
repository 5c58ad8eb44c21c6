/*
 * Shows the account tab and routes each tap on it to a screen, a dialog or a request. initView
 * makes this fragment the click listener for the views, and onNoDoubleClick branches on the tapped
 * view's id. Web pages open in WebActivity, which gets a page title and an address under the keys
 * title and info. The version entry and the privacy entry both call MyViewModel.checkUpdate, and
 * its string result decides whether a dialog, a toast or a page follows.
 */
package com.evmera.industrial.cz.my

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.basic.library.utils.CacheManager
import com.basic.library.utils.toast.ToastUtils
import com.google.android.material.button.MaterialButton
import com.evmera.industrial.cz.BR
import com.evmera.industrial.cz.R
import com.evmera.industrial.cz.base.AppBaseApplication
import com.evmera.industrial.cz.base.AppBaseFragment
import com.evmera.industrial.cz.base.LoginRouter
import com.evmera.industrial.cz.databinding.FragmentMyBinding
import com.evmera.industrial.cz.industrial.certificate.node.NodeAplicationActivity
import com.evmera.industrial.cz.my.certification.CertificationActivity
import com.evmera.industrial.cz.my.set.MySetActivity
import com.evmera.industrial.cz.shop.ShopFragment
import com.evmera.industrial.cz.start.PrivacyUrlStore
import com.evmera.industrial.cz.web.WebActivity

class MyFragment : AppBaseFragment<FragmentMyBinding, MyViewModel>() {
    companion object {
        //创建Fragment
        @JvmStatic
        fun createFragment(): MyFragment = MyFragment()
    }


    override fun getLayoutId(): Int = R.layout.fragment_my

    override fun getVariableId(): Int = BR.vm

    /**
     * Every listed view must exist in the layout, because each lookup is cast to a non-null type.
     * Only iv_lease uses a safe call and may be absent.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        (getView()?.findViewById<View>(R.id.btnConfirm) as MaterialButton).setOnClickListener(this)
        (getView()?.findViewById<View>(R.id.tvAbout) as TextView).setOnClickListener(this)
        (getView()?.findViewById<View>(R.id.tvVersion) as TextView).setOnClickListener(this)
        (getView()?.findViewById<View>(R.id.tvAgree) as TextView).setOnClickListener(this)
        (getView()?.findViewById<View>(R.id.tvAgree2) as TextView).setOnClickListener(this)
        (getView()?.findViewById<View>(R.id.tvClear) as TextView).setOnClickListener(this)
        (getView()?.findViewById<View>(R.id.tvSet) as TextView).setOnClickListener(this)
        (getView()?.findViewById<View>(R.id.tvLogout) as TextView).setOnClickListener(this)
        (getView()?.findViewById<View>(R.id.textView17) as TextView).setOnClickListener(this)
        (getView()?.findViewById<View>(R.id.textView18) as TextView).setOnClickListener(this)
        getView()?.findViewById<View>(R.id.iv_lease)?.setOnClickListener(this)
    }

    /**
     * Receives the views that initView registered, and ids not matched below are ignored.
     */
    override fun onNoDoubleClick(view: View?) {
        when (view?.id) {
            // These two ids and tvSet all open MySetActivity through LoginRouter. They differ only
            // in the boolean they pass.
            R.id.textView17, R.id.textView18 -> {
                LoginRouter.startActivityIfLoggedIn(activity, MySetActivity::class.java, false)
            }

            R.id.btnConfirm -> {
                // Comparing with true makes missing user info count as not certified. If isCerted
                // is true, CertificationActivity opens; if it is false or null,
                // NodeAplicationActivity opens.
                if (viewModel.getUserInfo().get()?.isCerted == true) {
                    navigateTo(CertificationActivity::class.java)
                } else {
                    navigateTo(NodeAplicationActivity::class.java)
                }
            }

            // The banner opens the shop, hosted in ContainerActivity
            R.id.iv_lease -> navigateToContainer(ShopFragment::class.java.canonicalName, null)

            R.id.tvAbout -> {
                val bundle = Bundle()
                // The About page uses a fixed address, not one read from PrivacyUrlStore.
                bundle.putString("title", "关于我们")
                bundle.putString("info", "http://www.corp.example")
                navigateToWithBundle(WebActivity::class.java, bundle)
            }

            R.id.tvAgree -> {
                // 查看隐私协议
                showPrivacyPolicy()
            }

            R.id.tvAgree2 -> {
                // 查看用户协议
                val bundle = Bundle()
                bundle.putString("title", "用户协议")
                bundle.putString("info", "http://policy.corp.example/工业常州用户协议.html")
                navigateToWithBundle(WebActivity::class.java, bundle)
            }

            R.id.tvClear -> {
                // The toast text is the cache size string from CacheManager for this context,
                // followed by the cleared message.
                ToastUtils.showAppToast(CacheManager.getTotalCacheSize(context) + "缓存已清除")
            }

            R.id.tvLogout -> {
                // The negative button has no listener, so it only closes the dialog. The positive
                // button calls logout on the application instance.
                AlertDialog.Builder(activity)
                    .setMessage("确定退出您的账号吗？")
                    .setNegativeButton("手滑了", null)
                    .setPositiveButton(
                        "退出登录"
                    ) { _, _ -> AppBaseApplication.getInstance().logout() }
                    .show()
            }

            R.id.tvSet -> {
                LoginRouter.startActivityIfLoggedIn(activity, MySetActivity::class.java, true)
            }

            R.id.tvVersion -> {
                // 先要检查自己是否为最新版本
                viewModel.checkUpdate((activity as AppCompatActivity)) {
                    // Only a result that contains the letter V is taken as the current version
                    // string and shown as the dialog title. Any other result shows nothing in this
                    // branch.
                    if (it.contains("V")) {
                        val dialog = AlertDialog.Builder(view!!.context).setTitle(it).setMessage("您已经是最新版本！")
                        dialog.show()
                    }
                }
            }
        }
    }

    /**
     * When the store already holds an address, it opens that address at once. When the store is
     * empty, it runs checkUpdate first and lets the callback string decide what happens.
     */
    private fun showPrivacyPolicy() {
        if (PrivacyUrlStore.getPrivacyUrl().isEmpty()) {
            viewModel.checkUpdate((activity as AppCompatActivity)) {
                // If the result contains V, the callback ends and nothing opens. An empty result
                // shows a failure toast. Any other result opens whatever address PrivacyUrlStore
                // returns at that moment.
                if (it.contains("V")) {
                    return@checkUpdate
                } else {
                    if (it.isEmpty()) {
                        ToastUtils.showAppToast("获取隐私协议失败")
                    } else {
                        val bundle = Bundle()
                        bundle.putString("title", "隐私协议")
                        bundle.putString("info", PrivacyUrlStore.getPrivacyUrl())
                        navigateToWithBundle(WebActivity::class.java, bundle)
                    }
                }
            }
        } else {
            val bundle = Bundle()
            bundle.putString("title", "隐私协议")
            bundle.putString("info", PrivacyUrlStore.getPrivacyUrl())
            navigateToWithBundle(WebActivity::class.java, bundle)
        }
    }

}
