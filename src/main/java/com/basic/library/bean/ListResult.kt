package com.basic.library.bean

/** One page of a list reply: DataResultNew.data or DataResultNew.datas. */
data class ListResult<T>(var list: ArrayList<T>? = null)
