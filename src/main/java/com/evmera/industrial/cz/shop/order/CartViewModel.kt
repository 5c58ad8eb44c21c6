/*
 * Holds the cart list and its selection state, where each MenuInfo's judge flag marks an item as
 * selected. A tap on a row flips that row's flag. The select-all command sets every flag to the
 * checked value, and both paths then redraw the whole list.
 */
package com.evmera.industrial.cz.shop.order

import android.app.Application
import android.view.View
import android.widget.ImageView
import com.basic.library.base.BaseViewModel
import com.basic.library.command.ReplyCommand
import com.basic.library.brvah.MBaseViewHolder
import com.basic.library.brvah.MSimpleClickListener
import com.basic.library.brvah.MyBaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evmera.industrial.cz.BR
import com.evmera.industrial.cz.R
import com.evmera.industrial.cz.bean.MenuInfo

class CartViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Starts with two entries that share the same image.
     */
    val adapter = object : MyBaseQuickAdapter<MenuInfo, MBaseViewHolder>(R.layout.item_cart , BR.vm, ArrayList<MenuInfo>().apply {
        add(MenuInfo("",R.drawable.image_cart_01))
        add(MenuInfo("",R.drawable.image_cart_01))
    }){
        override fun convert(helper: MBaseViewHolder, item: MenuInfo?) {
            val image = helper.getView<ImageView>(R.id.imageView16)

        }
    }

    val clickListener = object : MSimpleClickListener(){
        override fun onChildClickFiltered(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int,
        ) {

        }

        // Indexes this view model's adapter rather than the adapter parameter, so positions must
        // refer to that list; tapping position 1 turns its judge from false to true, and a second
        // tap turns it back.
        override fun onItemClickFiltered(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int,
        ) {
            (this@CartViewModel.adapter.data[position] as MenuInfo).judge = !(this@CartViewModel.adapter.data[position] as MenuInfo).judge
            // A full refresh, so the row shows the flipped flag.
            this@CartViewModel.adapter.notifyDataSetChanged()
        }

        override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        }

        override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        }

    }

    //全选
    val checkedState = ReplyCommand<Boolean> { checked ->
        adapter.data.forEach {
            // Every item takes the checkbox value, so unchecking select-all also clears selections
            // made by single taps.
            it.judge = checked

        }
        // Called once after the loop, so the list redraws once rather than once per item.
        adapter.notifyDataSetChanged()
    }

}
