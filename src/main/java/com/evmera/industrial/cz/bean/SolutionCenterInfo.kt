/*
 * Holds one named, sortable group of solution entries and builds a list adapter that shows those
 * entries with the item_menu layout, bound through the vm binding variable.
 */
package com.evmera.industrial.cz.bean

import com.basic.library.brvah.MBaseViewHolder
import com.basic.library.brvah.MyBaseQuickAdapter
import com.evmera.industrial.cz.BR
import com.evmera.industrial.cz.R

data class SolutionCenterInfo(
    //详情列表
    val detail: ArrayList<SolutionInfo>?,
    //分组名称
    val groupName: String?,
    //分组排序
    val groupSort: Int?
) {

    /**
     * The detail list is passed as the adapter's data as is, even when it is null, and convert
     * adds no per-row work.
     */
    fun getAdapter(): MyBaseQuickAdapter<SolutionInfo, MBaseViewHolder> {
        return object : MyBaseQuickAdapter<SolutionInfo, MBaseViewHolder>(R.layout.item_menu, BR.vm, detail) {
            override fun convert(helper: MBaseViewHolder, info: SolutionInfo) {


            }
        }
    }
}
