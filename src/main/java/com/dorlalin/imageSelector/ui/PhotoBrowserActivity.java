/*
 * Shows a swipeable pager of pictures passed in through the intent and keeps the labels and action
 * buttons in step with the visible page. onCreate calls setView, which reads the "list" and
 * "position" extras, installs the adapter and registers the activity as page and click listener.
 * Each page selection then runs setText, which stores the index in current. onClick reads current
 * to pick the file, asks an optional global listener, and opens the file over HTTP or locally
 * depending on the tapped button.
 */
package com.dorlalin.imageSelector.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dorlalin.imageSelector.OpenFileUtils;
import com.dorlalin.imageSelector.R;
import com.dorlalin.imageSelector.bean.PictureInfo;

import app.util.MediaFileQuery;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.List;

public final class PhotoBrowserActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener ,View.OnClickListener {

    /**
     * Stays null when the "list" extra is missing, because setView then returns before any
     * listener is attached.
     */
    private List<PictureInfo> photoList;

    /**
     * Starts from the "position" extra (default 0) and then follows onPageSelected.
     */
    private int current;

    public final int getCurrent() {
        return current;
    }

    public final void setCurrent(int current) {
        this.current = current;
    }

    /**
     * Also stores position as current, so onClick acts on the page whose labels are shown. The count is
     * 1-based: index 2 of 5 shows "3 / 5". position must be a valid index into photoList or get throws.
     */
    private final void setText(int position) {
        setCurrent(position);
        ((TextView) findViewById(R.id.tv_count)).setText(String.valueOf(getCurrent() + 1) + " / " + photoList.size());
        ((TextView) findViewById(R.id.tvPicTitle)).setText(this.photoList.get(getCurrent()).getTitle());
        ((TextView) findViewById(R.id.tvPicTitle)).setVisibility(getIntent().getBooleanExtra("showPicTitle",false)?View.VISIBLE:View.GONE);


        String recordFile = this.photoList.get(getCurrent()).getUrl();

        if (recordFile == null) return;
        // Takes the text after the last dot: "clip.mp4" gives "mp4"; a name with no dot gives the
        // whole string.
        String suffix = CollectionsKt.last(StringsKt.split(recordFile, new String[]{"."}, false, 0));

        boolean isImageFile = ArraysKt.contains(MediaFileQuery.imageExtensions, suffix);


        TextView tvDownload = findViewById(R.id.tvDownload);
        // The download button appears only for network URLs.
        tvDownload.setVisibility(OpenFileUtils.INSTANCE.isNetUrl(recordFile) ? View.VISIBLE : View.GONE);

        TextView tvPreview = findViewById(R.id.tvPreview);
        // Preview is offered only for local files that are not images.
        if(isImageFile || OpenFileUtils.INSTANCE.isNetUrl(recordFile)){
            tvPreview.setVisibility(View.GONE);
        }else{
            tvPreview.setVisibility(View.VISIBLE);
        }

    }

    @SuppressLint("SetTextI18n")
    private final void setView() {
        List<PictureInfo> pictureInfos = getIntent().getParcelableArrayListExtra("list");
        if (pictureInfos == null) {
            return;
        }
        this.photoList = pictureInfos;
        this.current = getIntent().getIntExtra("position", 0);
        FixedViewPager fixedViewPager = findViewById(R.id.viewpager_photos);
        if (fixedViewPager != null) {
            fixedViewPager.setAdapter(new PhotoAdapter(this, photoList));
            fixedViewPager.addOnPageChangeListener(this);
            // setText below is still needed because this call may not fire onPageSelected for the
            // first page, so the labels would stay empty.
            fixedViewPager.setCurrentItem(getCurrent());
        }
        setText(this.current);
        ((TextView) findViewById(R.id.tvDownload)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvPreview)).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so the fade applies to this activity's opening.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        setContentView(R.layout.activity_photo_browser);
        setView();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the fade applies to the closing transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setText(position);
    }

    @Override
    public void onClick(View view) {
        Integer viewId = null;
        String recordFile = photoList.get(current).getUrl();

        if (recordFile == null) return;
        String suffix = CollectionsKt.last(StringsKt.split(recordFile, new String[]{"."}, false, 0));

        boolean isMP4File = ArraysKt.contains(MediaFileQuery.videoExtensions, suffix);

        // with a listener registered, the file is only opened here when the listener returns false
        boolean showVideo = true;
        // Both listener methods are called for every file, whatever its type; each decision is
        // used only for the matching type below.
        if(MultiImageSelectFragment1Kt.getShowFileListener()!=null){
            MultiImageSelectFragment1.ShowFileListener listener = MultiImageSelectFragment1Kt.getShowFileListener();
            showVideo = !(listener == null || listener.showVideo(recordFile));
        }

        boolean showFile = true;
        if(MultiImageSelectFragment1Kt.getShowFileListener()!=null) {
            MultiImageSelectFragment1.ShowFileListener listener = MultiImageSelectFragment1Kt.getShowFileListener();
            showFile = !(listener == null || listener.showOtherFile(recordFile));
        }
        // Videos are gated by showVideo and other files by showFile: for "a.pdf" with
        // showOtherFile returning true, showFile is false and nothing opens.
        if(!isMP4File && !showFile){
            return;
        }else if(isMP4File && !showVideo){
            return;
        }

        if(view!=null)
            viewId = view.getId();

        if (viewId != null) {
            // Only tvDownload and tvPreview have this listener, so any other id does nothing.
            if (viewId == R.id.tvDownload){
                OpenFileUtils.INSTANCE.openHttpFile(recordFile, this);
            }else if(viewId == R.id.tvPreview){
                OpenFileUtils.INSTANCE.openLocalFile(recordFile,this);
            }
        }
    }
}
