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

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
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
	public boolean isViewFromObject(View p0, Object p1) {
		// instantiateItem returns the page view itself as the key, so an equality check is enough.
		return p0.equals(p1);
	}

	/**
	 * Does not notify. Callers must call notifyDataSetChanged for the pages to refresh.
	 */
	public final void setNewData(List<PictureInfo> list) {
		this.list = list;
	}


	private final Function1<View, Unit> backListener = new Function1<View, Unit>() {
		@Override
		public Unit invoke(View view) {
			getContext().finish();
			return Unit.INSTANCE;
		}
	};

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		View view = LayoutInflater.from(context).inflate(R.layout.is_item_photo, null);
		PhotoView photoView = view.findViewById(R.id.photo_view);
		String loadUrl = list.get(position).getLoadUrl();
		String extension = null;
		// A null URL leaves the extension null.
		if (loadUrl != null) {
			extension = (String) CollectionsKt.last(StringsKt.split(loadUrl, new String[]{"."}, false, 0));
		}
		// Only media extensions get the broken-image placeholder. Other files pass 0.
		int errorRes = 0;
		String[] MediaTypes = MediaFileQuery.mediaExtensions;
		if (ArraysKt.contains(MediaTypes, extension)) {
			errorRes = R.drawable.is_image_wrong;
		}

		SelfGlideUrlKt.loadUrl(Glide.with(context), loadUrl)
				.error(errorRes)
				.into(photoView);

		container.addView(view);

		//本地映射  文件图片
		int iconRes;
		// Images get no icon. Otherwise the first matching list picks the icon, and the generic
		// file icon is the fallback.
		String[] ImageTypes = MediaFileQuery.imageExtensions;
		if (ArraysKt.contains(ImageTypes, extension)) {
			iconRes = 0;
		} else {
			String[] VideoTypes = MediaFileQuery.videoExtensions;
			if (ArraysKt.contains(VideoTypes, extension)) {
				iconRes = R.drawable.is_icon_video;
			} else {
				String[] WordTypes = MediaFileQuery.docExtensions;
				if (ArraysKt.contains(WordTypes, extension)) {
					iconRes = R.drawable.is_icon_word;
				} else {
					String[] EXCELTypes = MediaFileQuery.excelExtensions;
					if (ArraysKt.contains(EXCELTypes, extension)) {
						iconRes = R.drawable.is_icon_excel;
					} else {
						String[] PPTTypes = MediaFileQuery.pptExtensions;
						if (ArraysKt.contains(PPTTypes, extension)) {
							iconRes = R.drawable.is_icon_ppt;
						} else {
							String[] PDFTypes = MediaFileQuery.pdfExtensions;
							if (ArraysKt.contains(PDFTypes, extension)) {
								iconRes = R.drawable.is_icon_pdf;
							} else {
								String[] TXTTYPES = MediaFileQuery.textExtensions;
								if (ArraysKt.contains(TXTTYPES, extension)) {
									iconRes = R.drawable.is_icon_txt;
								} else {
									iconRes = R.drawable.is_icon_file;
								}
							}
						}
					}
				}
			}
		}

		TextView tvTitle = view.findViewById(R.id.isTvTitle);
		tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);

		boolean checkSuffix;
		String[] ImageTypesCheck = MediaFileQuery.imageExtensions;
		if (ArraysKt.contains(ImageTypesCheck, extension)) {
			checkSuffix = true;
		} else {
			String[] VideoTypesCheck = MediaFileQuery.videoExtensions;
			checkSuffix = ArraysKt.contains(VideoTypesCheck, extension);
		}
		// Images and videos show no title. Other files take their title from the URL split on "/".
		String title = null;
		if (checkSuffix) {
			title = "";
		} else {
			String fileUrl = list.get(position).getLoadUrl();
			if (fileUrl != null) {
				title = (String) CollectionsKt.last(StringsKt.split(fileUrl, new String[]{"/"}, false, 0));
			}
		}

		tvTitle.setText(title);

		String[] VideoTypes = MediaFileQuery.videoExtensions;

		// Only videos open in an external handler when the title is tapped.
		if (ArraysKt.contains(VideoTypes, extension)) {
			tvTitle.setOnClickListener(view1 -> {
				if (loadUrl != null) {
					OpenFileUtils.INSTANCE.openFile(getContext(), loadUrl);
				}
			});
		}

		// Both the page and the photo get the listener, so a tap on either closes the screen.
		view.setOnClickListener(v -> backListener.invoke(v));
		photoView.setOnClickListener(v -> backListener.invoke(v));

		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object any) {
		container.removeView((View) any);
	}

	@Override
	public int getItemPosition(Object object) {
		// Makes ViewPager rebuild every page on notifyDataSetChanged, so a replaced list is always
		// redrawn.
		return POSITION_NONE;
	}
}
