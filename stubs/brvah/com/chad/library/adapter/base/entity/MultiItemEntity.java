// Stand-in for BRVAH 2.9.x MultiItemEntity: an item that picks its layout through its type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
