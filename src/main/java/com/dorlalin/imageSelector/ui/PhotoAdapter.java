/*
 * Pages through a list of PictureInfo entries in a ViewPager, inflating one page per entry. Each
 * page loads the entry's load URL into a PhotoView with Glide. It also picks an icon and a title
 * for the page's TextView from the text after the URL's last dot. A tap on a page finishes the
 * hosting activity, and on video pages the title opens the file through OpenFileUtils. Because
 * getItemPosition always returns POSITION_NONE, a notifyDataSetChanged after setList or setNewData
 * rebuilds every page.
 */
package com.dorlalin.imageSelector.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.dorlalin.imageSelector.OpenFileUtils;
import com.dorlalin.imageSelector.R;
import com.dorlalin.imageSelector.bean.PictureInfo;

import app.util.MediaFileQuery;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.List;

public final class PhotoAdapter extends PagerAdapter {
	private final Activity context;
	private List<PictureInfo> list;

	public PhotoAdapter(Activity context, List<PictureInfo> list) {
		super();
		this.context = context;
		this.list = list;
	}

	public final List<PictureInfo> getList() {
		return list;
	}

	/**
	 * Replaces the list without notifying the pager; notifyDataSetChanged has to follow for pages
	 * to change.
	 */
	public final void setList(List<PictureInfo> list) {
		this.list = list;
	}

	public final Activity getContext() {
		return context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key, so a page matches by view
		// equality.
		return view.equals(object);
	}

	public final void setNewData(List<PictureInfo> list) {
		this.list = list;
	}


	private final View.OnClickListener backListener = view -> getContext().finish();

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// Inflated without a parent because it is added to the container by hand below.
		View view = LayoutInflater.from(context).inflate(R.layout.is_item_photo, null);
		PhotoView photoView = view.findViewById(R.id.photo_view);
		String loadUrl = list.get(position).getLoadUrl();
		String extension = null;
		if (loadUrl != null) {
			// Takes the text after the last dot, so "dir/photo.jpg" gives "jpg"; a URL without any
			// dot yields the whole URL.
			extension = CollectionsKt.last(StringsKt.split(loadUrl, new String[]{"."}, false, 0));
		}
		int errorRes = 0;
		// The error drawable is set only for extensions in mediaExtensions; otherwise error gets
		// 0.
		if (ArraysKt.contains(MediaFileQuery.mediaExtensions, extension)) {
			errorRes = R.drawable.is_image_wrong;
		}

		SelfGlideUrlKt.loadUrl(Glide.with(context), loadUrl)
				.error(errorRes)
				.into(photoView);

		container.addView(view);

		//本地映射  文件图片
		int iconRes;
		// Images get no icon, and an extension found in none of the lists falls back to the
		// generic file icon.
		if (ArraysKt.contains(MediaFileQuery.imageExtensions, extension)) {
			iconRes = 0;
		} else if (ArraysKt.contains(MediaFileQuery.videoExtensions, extension)) {
			iconRes = R.drawable.is_icon_video;
		} else if (ArraysKt.contains(MediaFileQuery.docExtensions, extension)) {
			iconRes = R.drawable.is_icon_word;
		} else if (ArraysKt.contains(MediaFileQuery.excelExtensions, extension)) {
			iconRes = R.drawable.is_icon_excel;
		} else if (ArraysKt.contains(MediaFileQuery.pptExtensions, extension)) {
			iconRes = R.drawable.is_icon_ppt;
		} else if (ArraysKt.contains(MediaFileQuery.pdfExtensions, extension)) {
			iconRes = R.drawable.is_icon_pdf;
		} else if (ArraysKt.contains(MediaFileQuery.textExtensions, extension)) {
			iconRes = R.drawable.is_icon_txt;
		} else {
			iconRes = R.drawable.is_icon_file;
		}

		TextView tvTitle = view.findViewById(R.id.isTvTitle);
		// The chosen icon is drawn above the title text.
		tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);

		boolean isImageOrVideo;
		if (ArraysKt.contains(MediaFileQuery.imageExtensions, extension)) {
			isImageOrVideo = true;
		} else {
			isImageOrVideo = ArraysKt.contains(MediaFileQuery.videoExtensions, extension);
		}
		String title = null;
		// Images and videos get an empty title; other files show the last path segment, so
		// "docs/report.pdf" shows "report.pdf".
		if (isImageOrVideo) {
			title = "";
		} else {
			String fileUrl = list.get(position).getLoadUrl();
			if (fileUrl != null) {
				title = CollectionsKt.last(StringsKt.split(fileUrl, new String[]{"/"}, false, 0));
			}
		}

		tvTitle.setText(title);

		if (ArraysKt.contains(MediaFileQuery.videoExtensions, extension)) {
			// Only video pages make the title view tappable, opening the file at loadUrl.
			tvTitle.setOnClickListener(view1 -> {
				if (loadUrl != null) {
					OpenFileUtils.INSTANCE.openFile(getContext(), loadUrl);
				}
			});
		}

		// Both the page and the PhotoView get the listener, so a tap on the image or around it
		// closes the activity.
		view.setOnClickListener(backListener);
		photoView.setOnClickListener(backListener);

		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// object is the page view that instantiateItem returned.
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
