/*
 * Immutable record linking an id and a name to a level and a parent id.
 */
package com.evmera.industrial.cz.bean

data class Classic(val id: Int, val level: Int, val name: String, val parentId: Int)
