/*
 * Models one expandable group of pictures for a multi-type list adapter: the group is the
 * top-level item, and its PictureInfo list becomes its sub items. Each constructor funnels into
 * the full one, which stores every setting and then hands getPicList() to setSubItems, so the
 * optional trailing "+" add button is in place before the adapter sees the children. The group
 * round-trips through a Parcel in a fixed order: its own fields, then each picture through
 * PictureInfo's own parceling, then the media type names. CREATOR reads them back in exactly that
 * order and rebuilds the object through the same constructor.
 */
package com.dorlalin.imageSelector.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorlalin.imageSelector.R;
import com.zhihu.matisse.MimeType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class MultiImagesInfo extends AbstractExpandableItem<PictureInfo> implements Parcelable, MultiItemEntity {

    /** 项目编号 */
    private int id;

    /** 列数 */
    private int column;

    /** 标题 */
    private String title;

    /** 提示语 */
    private String intro;

    /** 数量 */
    private int picCount;

    /** 只能拍照（无法从相册选择照片） */
    private boolean onlyCamera;

    /** item 类型 */
    private int itemType;

    /** 是否启用知乎风格 */
    private int useZhiHu;

    /** 只能选择一组 */
    private boolean oneGroup;

    /** 大项布局资源文件 */
    private int itemRess;

    private String otherTitle;

    /** 媒体类型 */
    private Set<MimeType> imageType;
    /**
     * The adapter shares this list as the sub-item list. getPicList may append a "+" entry to it
     * in place, so the placeholder also counts toward its size and is written into the parcel.
     */
    private ArrayList<PictureInfo> picList;

    /** 为-1时，getPicList 不会在列表末尾追加+号 */
    private int judgment;

    /**
     * Default group: three columns, empty title, no pictures and judgment -1, so no "+" is
     * appended. It also uses oneGroup true, the R.layout.item_pics_head layout, useZhiHu -1 and
     * image MIME types only.
     */
    public MultiImagesInfo(){
        this( 0, 3,"" ,null, 0,false,0, new ArrayList<>(), -1,true,R.layout.item_pics_head,null,-1,MimeType.ofImage());
    }

    /**
     * Uses the same defaults as the no-argument constructor apart from the six given values.
     */
    public MultiImagesInfo(int id, int column, String title, String intro, int picCount, boolean onlyCamera) {
        this(id, column, title, intro, picCount, onlyCamera, 0, new ArrayList<>(), -1, true, R.layout.item_pics_head, null, -1, MimeType.ofImage());
    }

    public MultiImagesInfo( int id, int column , String title, String intro, int picCount,boolean onlyCamera,
                            int itemType, ArrayList<PictureInfo> picList, int judgment,boolean oneGroup,int itemRess,String otherTitle,
            int useZhiHu,Set<MimeType> imageType) {
        this.id = id;
        this.column = column;
        this.title = title;
        this.intro = intro;
        this.picCount = picCount;
        this.onlyCamera = onlyCamera;
        this.itemType = itemType;
        this.picList = picList;
        this.judgment = judgment;
        this.oneGroup = oneGroup;
        this.itemRess = itemRess;
        this.otherTitle = otherTitle;
        this.useZhiHu = useZhiHu;
        this.imageType = imageType;
        // Runs after all fields are set because getPicList reads oneGroup, judgment and picCount;
        // the list it returns, possibly with a "+" added, becomes the children.
        setSubItems( getPicList() );
    }

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final int getColumn(){
        return column;
    }

    public final void setColumn(int column) {
        this.column = column;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getIntro() {
        return intro;
    }

    public final void setIntro(String intro) {
        this.intro = intro;
    }

    public final int getPicCount() {
        return picCount;
    }

    public final void setPicCount(int picCount) {
        this.picCount = picCount;
    }

    public final boolean getOnlyCamera() {
        return onlyCamera;
    }

    public final void setOnlyCamera(boolean onlyCamera) {
        this.onlyCamera = onlyCamera;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Always 0: the group sits at the top level of the expandable list.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Returns the same list object it holds and may change it. With oneGroup true and judgment
     * other than -1, a "+" entry is appended when the list is empty, or when it has fewer than
     * picCount entries and its last url is not already "+" (&& binds before ||). Example: with
     * picCount 3, two photos give three entries ending in "+", a second call adds nothing because
     * the last entry is "+", and three photos get no "+". An empty list gets a "+" even when
     * picCount is 0.
     */
    public final ArrayList<PictureInfo> getPicList() {
        if (!oneGroup) {
            return picList;
        }
        if (judgment == -1) return picList;
        // 末尾补一个+号作为添加按钮
        if (picList.isEmpty() || picList.size() < picCount && !TextUtils.equals(picList.get(picList.size() - 1).getUrl(), "+")) {
            picList.add(new PictureInfo("+"));
        }
        return picList;
    }

    /**
     * Sub items are refreshed only here and in the constructor. Set oneGroup, judgment and
     * picCount before calling this if the "+" entry should reflect them; their setters alone do
     * not add or remove it.
     */
    public void setPicList(ArrayList<PictureInfo> list) {
        this.picList = list;
        setSubItems( getPicList() );
    }

    public final int getJudgment() {
        return judgment;
    }

    public final void setJudgment(int judgment) {
        this.judgment = judgment;
    }

    public final boolean getOneGroup() {
        return oneGroup;
    }

    public final void setOneGroup(boolean oneGroup) {
        this.oneGroup = oneGroup;
    }

    public final void setItemRess(int itemRess) {
        this.itemRess = itemRess;
    }

    public final int getItemRess() {
        return itemRess;
    }

    public final String getOtherTitle() {
        return otherTitle;
    }

    public final void setOtherTitle(String otherTitle) {
        this.otherTitle = otherTitle;
    }

    public final int getUseZhiHu() {
        return useZhiHu;
    }

    public final void setUseZhiHu(int useZhiHu) {
        this.useZhiHu = useZhiHu;
    }

    public final Set<MimeType> getImageType() {
        return imageType;
    }

    public final void setImageType(Set<MimeType> imageType) {
        this.imageType = imageType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeInt(column);
        out.writeString(title);
        out.writeString(intro);
        out.writeInt( picCount );
        out.writeInt(onlyCamera ? 1 : 0);
        out.writeInt( itemType );
        // The count goes first so the reader knows how many PictureInfo records follow; every
        // field must be read back in this same order.
        out.writeInt(picList.size());
        for ( PictureInfo picture : picList ) {
            picture.writeToParcel(out, flags);
        }
        out.writeInt( judgment );
        out.writeInt(oneGroup ? 1 : 0);
        out.writeInt( itemRess );
        out.writeString(otherTitle);
        out.writeInt( useZhiHu );
        // Media types are stored by enum name and restored with MimeType.valueOf.
        out.writeInt(imageType.size());
        for (MimeType type : imageType){
            out.writeString(type.name() );
        }
    }

    public static final Creator<MultiImagesInfo> CREATOR = new Creator<MultiImagesInfo>() {
        @Override
        public MultiImagesInfo createFromParcel(Parcel in) {
            final int id = in.readInt();
            final int column = in.readInt();
            final String title = in.readString();
            final String intro = in.readString();
            final int picCount = in.readInt();
            final boolean onlyCamera = in.readInt()!=0;
            final int itemType = in.readInt();
            final int picSize = in.readInt();
            final ArrayList<PictureInfo> arrayList = new ArrayList<PictureInfo>( picSize );


            // Entries are read back as written, including any "+" placeholder. While that
            // placeholder is still the last entry, the constructor's getPicList call sees it and
            // does not add a second one.
            for (int i=0;i!=picSize;++i) {
                arrayList.add( PictureInfo.CREATOR.createFromParcel( in ) );
            }
            final int judgment = in.readInt();
            final boolean oneGroup = in.readInt()!=0;
            final int itemRess = in.readInt();
            final String otherTitle = in.readString();
            final int useZhiHu = in.readInt();

            final int typeSize = in.readInt();
            // LinkedHashSet keeps the types in the order they were written.
            final Set<MimeType> imageTypes = new LinkedHashSet<MimeType>(typeSize);
            for (int i=0;i!=typeSize;++i) {
                imageTypes.add( MimeType.valueOf(in.readString()) );
            }
            return new MultiImagesInfo( id,column, title,intro, picCount, onlyCamera, itemType, arrayList,judgment,oneGroup,itemRess,otherTitle,useZhiHu,imageTypes);
        }

        @Override
        public MultiImagesInfo[] newArray(int size) {
            return new MultiImagesInfo[size];
        }
    };

}
